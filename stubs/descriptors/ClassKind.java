// Stands in for kotlin-reflect's ClassKind (internal).
package descriptors;

public enum ClassKind {
    CLASS, ANNOTATION_CLASS
}
