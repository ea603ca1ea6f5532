// Stand-in for the Gservices flag loader (obfuscated library internal named by the tree): the context it reads with.
package com.google.android.gms.internal.measurement;

public final class p3_2 {
    public final Object b;

    public p3_2(Object context) {
        this.b = context;
    }
}
