// Stands in for the R8-merged statics the tree names here: kotlin's Intrinsics null checks and equality, and
// kotlin-reflect's NameResolver helpers (a class id and a name by index).
package runtime;

import deserialization.NameResolver;
import naming.ClassId;
import naming.Name;
import naming.QualifiedName;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static ClassId getClassId(NameResolver nameResolver, int index) {
        return new ClassId(new QualifiedName(nameResolver.getQualifiedClassName(index).replace('/', '.')));
    }

    public static Name getName(NameResolver nameResolver, int index) {
        return Name.identifier(nameResolver.getString(index));
    }
}
