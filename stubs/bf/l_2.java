// Stand-in for Firebase In-App Messaging's display callback (obfuscated library internal named by the tree).
package bf;

public interface l_2 {
    void a(ie.a_2 display);
}
