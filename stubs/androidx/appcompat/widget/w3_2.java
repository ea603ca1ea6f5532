// Stand-in for appcompat's Toolbar.OnMenuItemClickListener (obfuscated library internal named by the tree).
package androidx.appcompat.widget;

public interface w3_2 {
}
