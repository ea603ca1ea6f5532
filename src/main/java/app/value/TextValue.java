/*
 * Holds one string and returns it unchanged as the tag.
 */
package app.value;

import app.resource.AndroidUtils;

public final class TextValue extends AndroidUtils {
    public final String value;

    public TextValue(String value) {
        // No null check here, so a null value reaches getTag as is.
        this.value = value;
    }

    @Override
    public String getTag() {
        return value;
    }
}
