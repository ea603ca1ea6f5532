// Stands in for kotlin-reflect's StandardNames (internal): the qualified name of KClass.
package builtins;

import naming.QualifiedName;

public final class StandardNames {
    public static final QualifiedName KCLASS = new QualifiedName("kotlin.reflect.KClass");

    private StandardNames() {
    }
}
