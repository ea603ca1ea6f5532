// Stands in for kotlin-reflect's ReflectJavaClass (internal): a Java class read by reflection.
package reflection;

import javamodel.JavaClassModel;
import naming.QualifiedName;

public class ReflectedClass implements JavaClassModel {
    public final Class klass;

    public ReflectedClass(Class klass) {
        this.klass = klass;
    }

    public QualifiedName getFqName() {
        return new QualifiedName(klass.getName().replace('$', '.'));
    }
}
