// Stands in for kotlin-reflect's TypeConstructor (internal): the classifier a type is made from.
package types;

import descriptors.ClassifierDescriptor;

public class TypeConstructor {
    private final ClassifierDescriptor declarationDescriptor;

    public TypeConstructor(ClassifierDescriptor declarationDescriptor) {
        this.declarationDescriptor = declarationDescriptor;
    }

    public ClassifierDescriptor getDeclarationDescriptor() {
        return declarationDescriptor;
    }
}
