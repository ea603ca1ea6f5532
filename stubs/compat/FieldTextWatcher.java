// Stands in for androidx.core's ContextCompat lock object (its private sLock), which decompiled code reads
// before resolving a colour; it has no public name in the served androidx.core.
package compat;

public final class FieldTextWatcher {
    public static final Object LOCK = new Object();

    private FieldTextWatcher() {
    }
}
