// Stands in for kotlin-reflect's ConstantValue (internal): a compile-time constant and its type in a module.
package constants;

import descriptors.ModuleDescriptor;
import types.KotlinType;

public abstract class ConstantValue {
    public final Object value;

    protected ConstantValue(Object value) {
        this.value = value;
    }

    public abstract KotlinType getType(ModuleDescriptor module);

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
