// Stand-in for Glide's ByteArrayLoader.Converter (obfuscated library internal named by the tree).
package n4;

public interface e_2 {
    Class a();

    Object l(byte[] model);
}
