// Stand-in for measurement's memoized flag-holder supplier (obfuscated library internal named by the tree).
package com.google.android.gms.internal.measurement;

public class f7_2 {
    public static final f7_2 b = new f7_2();
    private final h7_2 holder = new h7_2();

    public Object zza() {
        return holder;
    }
}
