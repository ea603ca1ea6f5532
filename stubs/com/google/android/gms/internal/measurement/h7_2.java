// Stand-in for measurement's phenotype flag holder (obfuscated library internal named by the tree): a flag reads its
// override, else its default.
package com.google.android.gms.internal.measurement;

import app.parcel.FlagRegistry;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class h7_2 {
    public static final class Flag {
        public static final Map<String, Object> overrides = new ConcurrentHashMap<>();
        public final String name;
        private final Object defaultValue;

        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
            FlagRegistry.flags.add(this);
        }

        public Object b() {
            Object value = overrides.get(name);
            return value != null ? value : defaultValue;
        }
    }

    public static final Flag I = new Flag("h7.I", "");
}
