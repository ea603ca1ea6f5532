// Stands in for kotlin-reflect's ValueParameterDescriptor (internal).
package descriptors;

import descriptorimpl.VariableDescriptor;

public interface ValueParameterDescriptor extends VariableDescriptor {
}
