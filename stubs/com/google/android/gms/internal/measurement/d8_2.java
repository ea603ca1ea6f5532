// Stand-in for measurement's memoized supplier of the boolean flag holder (obfuscated library internal named by the tree).
package com.google.android.gms.internal.measurement;

public class d8_2 {
    public static final class Supplier {
        private final f8_2 holder = new f8_2();

        public Object zza() {
            return holder;
        }
    }

    public static final d8_2 b = new d8_2();
    public final Supplier a = new Supplier();
}
