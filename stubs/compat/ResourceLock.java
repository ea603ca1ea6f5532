// Stand-in for androidx.core's ContextCompat lock (a private static of the library that R8 inlined into the
// caller): the object resource lookups synchronise on.
package compat;

public final class ResourceLock {
    public static final Object LOCK = new Object();

    private ResourceLock() {
    }
}
