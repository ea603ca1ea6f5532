// Stand-in for the Facebook SDK's ProfileManager (obfuscated k5.t0_2): holds the current profile and, when asked, its cached copy.
package k5;

public final class t0_2 {
    public static final Companion e = new Companion();
    private static final t0_2 instance = new t0_2();

    private Object current;
    private Object cached;

    public void a(Object profile, boolean writeToCache) {
        current = profile;
        if (writeToCache) {
            cached = profile;
        }
    }

    public static final class Companion {
        public t0_2 D() {
            return instance;
        }
    }
}
