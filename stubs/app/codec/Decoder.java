// Stand-in for a library's decoder interface (only an empty array of it is made in the tree).
package app.codec;

public interface Decoder {
}
