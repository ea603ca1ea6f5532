// Stand-in for appcompat's MenuItemImpl (obfuscated library internal named by the tree).
package m;

public class q_2 {
}
