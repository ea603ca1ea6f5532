// Stands in for kotlin-reflect's LongValue (internal).
package constants;

import descriptors.ModuleDescriptor;
import types.KotlinType;

public class LongValue extends ConstantValue {
    public LongValue(long value) {
        super(value);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        return module.getBuiltIns().getBuiltInType("Long");
    }
}
