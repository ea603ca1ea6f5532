// Stand-in for Firebase Performance's GaugeMetric (obfuscated library internal named by the tree).
package kd;

public class t_2 {
    public String name;
}
