// Stand-in for a merged precondition helper (checkNotNull) (obfuscated library internal named by the tree).
package com.google.crypto.tink.internal;

public class w_2 {
    public static Object j(Object reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    /** checkNotNull with a message. */
    public static Object i(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

    /** checkNotEmpty: the string, or an exception with the message when it is null or empty. */
    public static String g(String message, String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(message);
        return value;
    }

    /** The datatransport runtime's executor provider. */
    public static final di.InstanceSupplier c = () -> java.util.concurrent.Executors.newSingleThreadExecutor();

    /** The datatransport runtime's event store configuration provider (its defaults). */
    public static final di.InstanceSupplier e = () -> new store.EventStoreConfig();
}
