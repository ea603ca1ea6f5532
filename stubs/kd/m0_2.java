// Stand-in for Firebase Performance's TraceMetric (obfuscated library internal named by the tree).
package kd;

public class m0_2 {
    public String name;
}
