// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener (obfuscated library internal named by the tree).
package androidx.appcompat.widget;

public interface q_2 {
}
