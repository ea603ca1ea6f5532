// Stand-in for a play-services service proxy (obfuscated library internal named by the tree).
package i8;

public class a_2 extends r8.a_2 {
}
