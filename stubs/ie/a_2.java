// Stand-in for Firebase In-App Messaging's display (obfuscated library internal named by the tree).
package ie;

public class a_2 {
}
