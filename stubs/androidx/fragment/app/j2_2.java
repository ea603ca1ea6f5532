// Stand-in for fragment's SpecialEffectsController.Operation (obfuscated library internal named by the tree).
package androidx.fragment.app;

public class j2_2 {
    /** The operation's completion, run once its container change is done. */
    public Runnable complete;
}
