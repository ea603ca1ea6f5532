// Stands in for kotlin-reflect's KClassValue (internal): a class literal (an array class when dimensions > 0),
// typed KClass of that class.
package constants;

import java.util.Collections;

import builtins.StandardNames;
import classfinder.ClassFinder;
import descriptors.ClassDescriptor;
import descriptors.ClassKind;
import descriptors.ModuleDescriptor;
import naming.ClassId;
import stubs.NotFoundClasses;
import types.KotlinType;
import types.SimpleType;

public class ClassLiteralValue extends ConstantValue {
    public final int arrayDimensions;

    public ClassLiteralValue(ClassId classId, int arrayDimensions) {
        super(classId);
        this.arrayDimensions = arrayDimensions;
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        KotlinType type = ClassFinder.findClass(module, (ClassId) value, new NotFoundClasses()).getDefaultType();
        for (int i = 0; i < arrayDimensions; i++) {
            type = new SimpleType(module.getBuiltIns().getBuiltInType("Array").getConstructor().getDeclarationDescriptor(),
                    Collections.singletonList(type));
        }
        // This stub builds a fresh KClass descriptor on each call; kotlin-reflect instead takes
        // KClass from the module's built-ins.
        ClassDescriptor kClass = new ClassDescriptor(new ClassId(StandardNames.KCLASS), ClassKind.CLASS);
        return new SimpleType(kClass, Collections.singletonList(type));
    }
}
