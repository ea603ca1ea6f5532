// Stands in for kotlin-reflect's KotlinType (internal): a classifier with type arguments, equal by both.
package types;

import java.util.List;

import descriptors.ClassifierDescriptor;

public class KotlinType {
    public final TypeConstructor constructor;
    public final List arguments;

    public KotlinType(ClassifierDescriptor classifier, List arguments) {
        this.constructor = new TypeConstructor(classifier);
        this.arguments = arguments;
    }

    public TypeConstructor getConstructor() {
        return constructor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KotlinType
                && ((KotlinType) other).constructor.getDeclarationDescriptor().equals(constructor.getDeclarationDescriptor())
                && ((KotlinType) other).arguments.equals(arguments);
    }

    @Override
    public int hashCode() {
        return constructor.getDeclarationDescriptor().hashCode() * 31 + arguments.hashCode();
    }

    @Override
    public String toString() {
        return constructor.getDeclarationDescriptor() + (arguments.isEmpty() ? "" : "<" + arguments + ">");
    }
}
