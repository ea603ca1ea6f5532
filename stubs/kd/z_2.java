// Stand-in for Firebase Performance's NetworkRequestMetric (obfuscated library internal named by the tree).
package kd;

public class z_2 {
    public String name;
}
