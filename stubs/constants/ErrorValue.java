// Stands in for kotlin-reflect's ErrorValue (internal): an argument that could not be read, with its message.
package constants;

import descriptors.ModuleDescriptor;
import errors.ErrorTypes;
import types.KotlinType;

public class ErrorValue extends ConstantValue {
    public ErrorValue(String message) {
        super(message);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        return ErrorTypes.ERROR_CLASS.getDefaultType();
    }
}
