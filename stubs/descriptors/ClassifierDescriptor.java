// Stands in for kotlin-reflect's ClassifierDescriptor (internal): what a type is made from.
package descriptors;

public interface ClassifierDescriptor {
}
