// Stand-in for Firebase's AnalyticsConnectorImpl (obfuscated library internal named by the tree): keeps the events it logs.
package ob;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class c_2 implements b_2 {
    public final List<String> events = new ArrayList<>();

    public void a(String origin, String name, Bundle params) {
        events.add(origin + ":" + name);
    }
}
