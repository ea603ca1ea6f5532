// Stands in for the R8 switch map over kotlin-reflect's annotation argument kinds (internal): BYTE is 1 ... ARRAY 13.
package mapping;

import metadata.ValueKind;

public final class ValueKindMapping {
    public static final int[] INDICES = new int[ValueKind.values().length];

    static {
        for (ValueKind kind : ValueKind.values()) {
            INDICES[kind.ordinal()] = kind.ordinal() + 1;
        }
    }

    private ValueKindMapping() {
    }
}
