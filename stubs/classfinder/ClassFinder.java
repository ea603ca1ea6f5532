// Stands in for kotlin-reflect's findNonGenericClassAcrossDependencies (internal): a module's class, or the
// not-found class of that id.
package classfinder;

import descriptors.ClassDescriptor;
import descriptors.ModuleDescriptor;
import naming.ClassId;
import stubs.NotFoundClasses;

public final class ClassFinder {
    private ClassFinder() {
    }

    public static ClassDescriptor findClass(ModuleDescriptor module, ClassId classId, NotFoundClasses notFoundClasses) {
        ClassDescriptor found = module.classes.get(classId);
        return found != null ? found : notFoundClasses.getClass(classId);
    }
}
