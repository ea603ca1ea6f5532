// Stand-in for measurement's AppMeasurementSdk client (obfuscated library internal named by the tree).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class k1_2 {
    public interface Service {
        void registerOnMeasurementEventListener(g1_2 listener);
    }

    public final ArrayList c = new ArrayList();
    public Service f;

    public void b(Runnable task) {
        task.run();
    }
}
