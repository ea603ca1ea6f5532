package com.bumptech.glide;

import android.util.Log;

/** Stand-in for an obfuscated, R8-merged utility class named by the tree (no public Glide counterpart). */
public final class e_2 {
    private e_2() {
    }

    /** Debug trace of a response text. */
    public static void c0(String text) {
        Log.d("Solo", text);
    }

    /** GMS maps' BitmapDescriptorFactory.fromBitmap: the bitmap as a marker icon. */
    public static objectwrap.WrappedObject t(android.graphics.Bitmap bitmap) {
        return new objectwrap.WrappedObject(bitmap);
    }

    /** The datatransport runtime's event database name provider. */
    public static final di.InstanceSupplier j = () -> "com.google.android.datatransport.events";

    /** emoji2's font-request config for the context; null, as this host has no downloadable-font provider. */
    public static app.dispatch.h_2 l(android.content.Context context) {
        return null;
    }
}
