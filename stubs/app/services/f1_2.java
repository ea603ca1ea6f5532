// Stand-in for the Facebook SDK's WebDialog (obfuscated app.services.f1_2): its default theme.
package app.services;

public final class f1_2 {
    public static int r;

    private f1_2() {
    }
}
