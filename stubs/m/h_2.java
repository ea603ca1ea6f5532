// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (obfuscated library internal named by the tree).
package m;

public class h_2 {
    public o_2 b;
}
