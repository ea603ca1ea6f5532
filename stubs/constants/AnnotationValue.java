// Stands in for kotlin-reflect's AnnotationValue (internal): a nested annotation, typed by its annotation class.
package constants;

import annotations.AnnotationDescriptorImpl;
import descriptors.ModuleDescriptor;
import types.KotlinType;

public class AnnotationValue extends ConstantValue {
    public AnnotationValue(AnnotationDescriptorImpl value) {
        super(value);
    }

    @Override
    public KotlinType getType(ModuleDescriptor module) {
        return ((AnnotationDescriptorImpl) value).type;
    }
}
