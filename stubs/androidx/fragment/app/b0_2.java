// Stand-in for an R8-merged runtime exception class (JSON data error; obfuscated library internal named by the tree).
package androidx.fragment.app;

public class b0_2 extends RuntimeException {
    public b0_2(String message) {
        super(message);
    }
}
