// Stand-in for Firebase In-App Messaging's listener dispatcher (obfuscated library internal named by the tree).
package he;

public class a_2 {
}
