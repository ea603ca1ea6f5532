/*
 * Supplies a boolean flag value: get loads FlagRegistry.flags, null-checks through getClass the
 * instance that d8_2.b.a.zza() returns, then unboxes the Boolean returned by f8_2.a.b().
 */
package app.parcel;

import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.f8_2;

import java.util.List;

public final class BooleanFlagSupplier implements FlagSupplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();
    @Override
    public Object get() {
        List list = FlagRegistry.flags;
        ((f8_2) ((e8_2) d8_2.b.a.zza())).getClass();
        return ((Boolean) f8_2.a.b()).booleanValue();
    }
}
