// Stands in for kotlin-reflect's ArrayValue (internal): constant elements with the array's type.
package constants;

import java.util.List;

import descriptors.ModuleDescriptor;
import types.KotlinType;

public class ArrayValue extends ConstantValue {
    public final KotlinType type;

    public ArrayValue(List value, KotlinType type) {
        super(value);
        this.type = type;
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        return type;
    }
}
