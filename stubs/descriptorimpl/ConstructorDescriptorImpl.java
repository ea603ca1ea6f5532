// Stands in for kotlin-reflect's ClassConstructorDescriptorImpl (internal): a constructor's value parameters.
package descriptorimpl;

import java.util.ArrayList;
import java.util.List;

import descriptors.ConstructorDescriptor;

public class ConstructorDescriptorImpl implements ConstructorDescriptor {
    public final List valueParameters = new ArrayList<>();

    public List getValueParameters() {
        return valueParameters;
    }
}
