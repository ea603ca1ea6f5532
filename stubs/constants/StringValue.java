// Stands in for kotlin-reflect's StringValue (internal).
package constants;

import descriptors.ModuleDescriptor;
import types.KotlinType;

public class StringValue extends ConstantValue {
    public StringValue(String value) {
        super(value);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        return module.getBuiltIns().getBuiltInType("String");
    }
}
