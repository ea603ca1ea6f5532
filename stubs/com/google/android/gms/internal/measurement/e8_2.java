// Stand-in for measurement's flag-holder interface (obfuscated library internal named by the tree).
package com.google.android.gms.internal.measurement;

public interface e8_2 {
}
