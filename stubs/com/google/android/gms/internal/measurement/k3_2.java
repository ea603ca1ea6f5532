// Stand-in for the Gservices cache observer (obfuscated library internal named by the tree): a change marks the cache reset.
package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;

public final class k3_2 extends ContentObserver {
    public k3_2(int kind) {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        l3_2.d.set(true);
    }
}
