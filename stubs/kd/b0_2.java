// Stand-in for Firebase Performance's PerfMetric.Builder (obfuscated library internal named by the tree).
package kd;

public class b0_2 {
    public c0_2 b = new c0_2();

    /** Copies the message before a change, so a metric already built is not changed. */
    public void i() {
        c0_2 copy = new c0_2();
        copy.trace = b.trace;
        copy.network = b.network;
        copy.gauge = b.gauge;
        copy.appState = b.appState;
        b = copy;
    }
}
