// Stand-in for fragment's AnimationInfo (obfuscated library internal named by the tree).
package androidx.fragment.app;

public class h_2 extends i_2 {
    public h_2(j2_2 operation) {
        super(operation);
    }
}
