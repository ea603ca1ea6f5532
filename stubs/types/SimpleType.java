// Stands in for kotlin-reflect's SimpleType (internal).
package types;

import java.util.List;

import descriptors.ClassifierDescriptor;

public class SimpleType extends KotlinType {
    public SimpleType(ClassifierDescriptor classifier, List arguments) {
        super(classifier, arguments);
    }
}
