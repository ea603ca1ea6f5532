// Stand-in for profileinstaller's ProfileInstaller.DiagnosticsCallback (obfuscated library internal named by the tree).
package y1;

public interface d_2 {
    void h();

    void i(int code, Object data);
}
