// Stand-in for Firebase Performance's TransportManager (obfuscated library internal named by the tree): keeps the metrics it is given.
package jd;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public static final dd.a_2 C = new dd.a_2();
    public final List<kd.c0_2> sent = new ArrayList<>();

    public void c(kd.b0_2 builder, kd.k_2 appState) {
        builder.b.appState = appState;
        sent.add(builder.b);
    }
}
