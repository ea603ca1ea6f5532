// Stands in for kotlin-reflect's SourceElement (internal): where a declaration came from.
package descriptors;

public interface SourceElement {
}
