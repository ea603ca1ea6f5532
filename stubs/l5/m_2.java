// Stand-in for the Facebook SDK's AccessToken (obfuscated l5.m_2; the SDK is not in this build): the current token, active until it expires.
package l5;

public final class m_2 {
    private static m_2 current;

    public final String e;
    private final long expiresAt;

    public m_2(String token, long expiresAt) {
        this.e = token;
        this.expiresAt = expiresAt;
    }

    public static m_2 m() {
        return current;
    }

    public static boolean s() {
        return current != null && System.currentTimeMillis() < current.expiresAt;
    }
}
