// Stand-in for measurement's queued client task (obfuscated library internal named by the tree).
package com.google.android.gms.internal.measurement;

public class w0_2 implements Runnable {
    private final k1_2 client;
    private final g1_2 listener;

    public w0_2(k1_2 client, g1_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (client.f != null) client.f.registerOnMeasurementEventListener(listener);
    }
}
