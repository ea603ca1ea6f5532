// Stand-in for appcompat's MenuBuilder (obfuscated library internal named by the tree).
package m;

public class o_2 {
}
