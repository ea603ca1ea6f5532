/*
 * Wraps a string that must not be null and hands it back unchanged as the tag.
 */
package app.value;

import app.resource.AndroidUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NonNullTextValue extends AndroidUtils {
    public final String value;

    public NonNullTextValue(String value) {
        // Throws NullPointerException on a null argument, so getTag never returns null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public String getTag() {
        return value;
    }
}
