// Stands in for the R8-outlined read of a metadata boolean flag (kotlin-reflect internal).
package flagutil;

import deserialization.Flags;
import runtime.RuntimeHelpers;

public final class FlagReader {
    private FlagReader() {
    }

    public static boolean readBoolean(Flags.BooleanFlag flag, int flags, String message) {
        Boolean value = flag.get(flags);
        RuntimeHelpers.checkValueNotNull(value, message);
        return value;
    }
}
