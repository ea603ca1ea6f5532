// Stand-in for measurement's event listener proxy (obfuscated library internal named by the tree).
package com.google.android.gms.internal.measurement;

public class g1_2 {
    public final pb.b_2 a;

    public g1_2(pb.b_2 listener) {
        a = listener;
    }
}
