// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor (obfuscated library internal named by the tree).
package l0;

public interface n_2 {
    int m(Object font);

    boolean o(Object font);
}
