// Stands in for kotlin-reflect's ShortValue (internal).
package constants;

import descriptors.ModuleDescriptor;
import types.KotlinType;

public class ShortValue extends ConstantValue {
    public ShortValue(short value) {
        super(value);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        return module.getBuiltIns().getBuiltInType("Short");
    }
}
