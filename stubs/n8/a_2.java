// Stand-in for a play-services source object (obfuscated library internal named by the tree).
package n8;

public class a_2 {
}
