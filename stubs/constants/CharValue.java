// Stands in for kotlin-reflect's CharValue (internal).
package constants;

import descriptors.ModuleDescriptor;
import types.KotlinType;

public class CharValue extends ConstantValue {
    public CharValue(char value) {
        super(value);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        return module.getBuiltIns().getBuiltInType("Char");
    }
}
