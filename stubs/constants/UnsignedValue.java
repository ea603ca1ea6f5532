// Stands in for kotlin-reflect's UByteValue, UShortValue, UIntValue and ULongValue (internal): the signed bits
// kept, the unsigned type following their width.
package constants;

import descriptors.ModuleDescriptor;
import types.KotlinType;

public class UnsignedValue extends ConstantValue {
    public UnsignedValue(byte value) {
        super(value);
    }

    public UnsignedValue(short value) {
        super(value);
    }

    public UnsignedValue(int value) {
        super(value);
    }

    public UnsignedValue(long value) {
        super(value);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        String name = value.getClass().getSimpleName();
        return module.getBuiltIns().getBuiltInType("U" + (name.equals("Integer") ? "Int" : name));
    }
}
