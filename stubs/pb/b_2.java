// Stand-in for measurement's AppMeasurementSdk.OnEventListener (obfuscated library internal named by the tree).
package pb;

public interface b_2 {
}
