// Stand-in for GMS's client library version constant (obfuscated library internal named by the tree).
package gmsinfo;

public final class GmsVersion {
    public static final int version = 12451000;

    private GmsVersion() {
    }
}
