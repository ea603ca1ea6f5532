// Stands in for an obfuscated library arithmetic helper (the decompiler named it TextTranslations): linear interpolation.
package i;

public final class TextTranslations {
    private TextTranslations() {
    }

    /** (to - from) * fraction + start. */
    public static float interpolate(float to, float from, float fraction, float start) {
        return (to - from) * fraction + start;
    }
}
