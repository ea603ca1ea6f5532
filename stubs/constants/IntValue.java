// Stands in for kotlin-reflect's IntValue (internal).
package constants;

import descriptors.ModuleDescriptor;
import types.KotlinType;

public class IntValue extends ConstantValue {
    public IntValue(int value) {
        super(value);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        return module.getBuiltIns().getBuiltInType("Int");
    }
}
