// Stands in for kotlin-reflect's LazyJavaPackageScope (internal): the package's classes by simple name.
package javapackages;

import java.util.HashMap;
import java.util.Map;

import descriptors.ClassDescriptor;
import javamodel.JavaClassModel;
import naming.Name;

public class JavaPackageScope {
    public final Map<Name, ClassDescriptor> classes = new HashMap<>();

    public ClassDescriptor findClass(Name name, JavaClassModel javaClass) {
        return classes.get(name);
    }
}
