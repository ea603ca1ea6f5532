// Stand-in for GMS's parcel helper (obfuscated library internal named by the tree): writes an interface's binder.
package app.parcel;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeStrongBinder(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
