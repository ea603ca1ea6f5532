// Stands in for kotlin-reflect's ValueDescriptor (internal): a named value with a type.
package descriptorimpl;

import types.KotlinType;

public interface VariableDescriptor extends NamedDescriptor {
    KotlinType getType();
}
