// Stands in for kotlin-reflect's KotlinBuiltIns class checks (internal): whether a class is the named one.
package builtins;

import descriptors.ClassDescriptor;
import naming.QualifiedName;

public final class BuiltInChecks {
    private BuiltInChecks() {
    }

    public static boolean isClassOf(ClassDescriptor descriptor, QualifiedName fqName) {
        return descriptor.classId.fqName.equals(fqName);
    }
}
