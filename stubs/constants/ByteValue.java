// Stands in for kotlin-reflect's ByteValue (internal).
package constants;

import descriptors.ModuleDescriptor;
import types.KotlinType;

public class ByteValue extends ConstantValue {
    public ByteValue(byte value) {
        super(value);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        return module.getBuiltIns().getBuiltInType("Byte");
    }
}
