// Stands in for kotlin-reflect's NotFoundClasses (internal): a plain class for each id no module has, made once.
package stubs;

import java.util.HashMap;
import java.util.Map;

import descriptors.ClassDescriptor;
import descriptors.ClassKind;
import naming.ClassId;

public class NotFoundClasses {
    private final Map<ClassId, ClassDescriptor> classes = new HashMap<>();

    public ClassDescriptor getClass(ClassId classId) {
        return classes.computeIfAbsent(classId, id -> new ClassDescriptor(id, ClassKind.CLASS));
    }
}
