// Stand-in for Firebase In-App Messaging's message (obfuscated library internal named by the tree).
package bf;

public class k_2 {
}
