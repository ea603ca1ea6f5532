// Stands in for kotlin-reflect's metadata Flags (internal): the IS_UNSIGNED bit of an annotation argument's flags.
package deserialization;

public final class Flags {
    public static final BooleanFlag IS_UNSIGNED = new BooleanFlag(0);

    private Flags() {
    }

    public static final class BooleanFlag {
        public final int offset;

        public BooleanFlag(int offset) {
            this.offset = offset;
        }

        public Boolean get(int flags) {
            return (flags & (1 << offset)) != 0;
        }
    }
}
