// Stand-in for Firebase Performance's PerfSession (obfuscated library internal named by the tree).
package hd;

public class a_2 {
    public final String sessionId = java.util.UUID.randomUUID().toString();
}
