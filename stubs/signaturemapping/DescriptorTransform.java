// Stands in for kotlin-reflect's SignatureBuildingComponents' class-name escape (internal): a one-letter
// primitive descriptor as it is, a class's internal name as "L<name>;".
package signaturemapping;

import functions.DispatchTarget;

public final class DescriptorTransform implements DispatchTarget {
    public static final DescriptorTransform INSTANCE = new DescriptorTransform();

    private DescriptorTransform() {
    }

    @Override
    public Object invoke(Object value) {
        String name = (String) value;
        return name.length() > 1 ? "L" + name + ";" : name;
    }
}
