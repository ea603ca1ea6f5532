// Stands in for kotlin-reflect's DescriptorUtils.isKindOf (internal).
package resolution;

import descriptors.ClassDescriptor;
import descriptors.ClassKind;

public final class DescriptorChecks {
    private DescriptorChecks() {
    }

    public static boolean isKind(ClassDescriptor descriptor, ClassKind kind) {
        return descriptor != null && descriptor.kind == kind;
    }
}
