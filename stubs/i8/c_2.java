// Stand-in for a play-services GmsClient subclass (obfuscated library internal named by the tree).
package i8;

public class c_2 extends g8.e_2 implements parcelable.j_2 {
}
