/*
 * Sets DEFAULT_LEVEL to zero; class loading builds one TypedEntry and discards it.
 */
package app.logging;

import app.common.TypedEntry;

public abstract class LogDefaults {
    public static final int DEFAULT_LEVEL = 0;

    static {
        new TypedEntry(19, 0);
    }
}
