/*
 * Supplies a string flag value: get loads FlagRegistry.flags, null-checks through getClass the
 * instance returned by f7_2.b.zza(), then returns h7_2.I.b() cast to String.
 */
package app.parcel;

import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.h7_2;

import java.util.List;

public final class StringFlagSupplier implements FlagSupplier {
    public static final StringFlagSupplier INSTANCE = new StringFlagSupplier();
    @Override
    public Object get() {
        List list = FlagRegistry.flags;
        ((h7_2) f7_2.b.zza()).getClass();
        return (String) h7_2.I.b();
    }
}
