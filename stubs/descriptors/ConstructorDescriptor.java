// Stands in for kotlin-reflect's ClassConstructorDescriptor (internal).
package descriptors;

public interface ConstructorDescriptor {
}
