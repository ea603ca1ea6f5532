// Stands in for kotlin-reflect's ModuleDescriptor (internal): its built-in types and the classes it holds by id.
package descriptors;

import java.util.HashMap;
import java.util.Map;

import builtins.KotlinBuiltIns;
import naming.ClassId;

public class ModuleDescriptor {
    public final KotlinBuiltIns builtIns = new KotlinBuiltIns();
    public final Map<ClassId, ClassDescriptor> classes = new HashMap<>();

    public KotlinBuiltIns getBuiltIns() {
        return builtIns;
    }
}
