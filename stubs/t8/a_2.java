// Stand-in for play-services' parcel Codecs holder (obfuscated library internal named by the tree).
package t8;

public class a_2 {
    public static int a;
}
