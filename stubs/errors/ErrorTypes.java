// Stands in for kotlin-reflect's ErrorUtils (internal): the class that stands for what could not be resolved.
package errors;

import descriptors.ClassDescriptor;
import descriptors.ClassKind;
import naming.ClassId;
import naming.QualifiedName;

public final class ErrorTypes {
    public static final ClassDescriptor ERROR_CLASS =
            new ClassDescriptor(new ClassId(new QualifiedName("<ERROR CLASS>")), ClassKind.CLASS);

    private ErrorTypes() {
    }

    public static boolean isError(ClassDescriptor descriptor) {
        return descriptor == null || descriptor == ERROR_CLASS;
    }
}
