// Stands in for kotlin-reflect's EnumValue (internal): an enum entry, typed by its enum class.
package constants;

import classfinder.ClassFinder;
import descriptors.ModuleDescriptor;
import naming.ClassId;
import naming.Name;
import stubs.NotFoundClasses;
import types.KotlinType;

public class EnumValue extends ConstantValue {
    public final Name entryName;

    public EnumValue(ClassId enumClassId, Name entryName) {
        super(enumClassId);
        this.entryName = entryName;
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        return ClassFinder.findClass(module, (ClassId) value, new NotFoundClasses()).getDefaultType();
    }

    @Override
    public String toString() {
        return value + "." + entryName;
    }
}
