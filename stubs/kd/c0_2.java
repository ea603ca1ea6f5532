// Stand-in for Firebase Performance's PerfMetric (obfuscated library internal named by the tree): one of a trace, network or gauge metric.
package kd;

public class c0_2 {
    public m0_2 trace;
    public z_2 network;
    public t_2 gauge;
    public k_2 appState;

    public static b0_2 x() {
        return new b0_2();
    }

    public static void t(c0_2 metric, m0_2 trace) {
        metric.trace = trace;
    }

    public static void u(c0_2 metric, z_2 network) {
        metric.network = network;
    }

    public static void s(c0_2 metric, t_2 gauge) {
        metric.gauge = gauge;
    }
}
