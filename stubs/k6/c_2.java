// Stand-in for profileinstaller's ProfileInstaller (obfuscated library internal named by the tree).
package k6;

public class c_2 {
    public static y1.d_2 n;
}
