// Stand-in for Glide's ByteArrayLoader (obfuscated library internal named by the tree).
package l4;

public class e_2 {
    public final n4.e_2 a;

    public e_2(n4.e_2 converter) {
        a = converter;
    }
}
