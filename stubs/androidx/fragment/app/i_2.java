// Stand-in for fragment's SpecialEffectsInfo (obfuscated library internal named by the tree): completes its operation.
package androidx.fragment.app;

public class i_2 {
    public final j2_2 operation;

    public i_2(j2_2 operation) {
        this.operation = operation;
    }

    public void a() {
        m_2.a(operation);
    }
}
