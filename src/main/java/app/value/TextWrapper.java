/*
 * Holds one string and returns it unchanged as the tag.
 */
package app.value;

import app.resource.AndroidUtils;

public final class TextWrapper extends AndroidUtils {
    public final String value;

    public TextWrapper(String value) {
        // Null is accepted without a check and returned from getTag.
        this.value = value;
    }

    @Override
    public String getTag() {
        return value;
    }
}
