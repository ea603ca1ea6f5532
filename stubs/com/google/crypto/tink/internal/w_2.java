// Stand-in for a merged precondition helper (checkNotNull) (obfuscated library internal named by the tree).
package com.google.crypto.tink.internal;

public class w_2 {
    public static Object j(Object reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
