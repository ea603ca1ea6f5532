// Stands in for kotlin-reflect's FloatValue, DoubleValue and BooleanValue (internal): the type follows
// the boxed value.
package constants;

import descriptors.ModuleDescriptor;
import types.KotlinType;

public class ScalarValue extends ConstantValue {
    public ScalarValue(Object value) {
        super(value);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        return module.getBuiltIns().getBuiltInType(value.getClass().getSimpleName());
    }
}
