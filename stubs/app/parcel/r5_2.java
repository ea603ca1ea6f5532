// Stand-in for emoji2's font-request metadata loader (obfuscated library internal named by the tree): the context it loads with.
package app.parcel;

import android.content.Context;

public class r5_2 {
    public final Context a;

    public r5_2(Context context) {
        this.a = context;
    }
}
