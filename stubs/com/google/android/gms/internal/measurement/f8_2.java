// Stand-in for measurement's boolean flag holder (obfuscated library internal named by the tree).
package com.google.android.gms.internal.measurement;

public class f8_2 implements e8_2 {
    public static final h7_2.Flag a = new h7_2.Flag("f8.a", Boolean.FALSE);
}
