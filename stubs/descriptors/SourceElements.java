// Stands in for kotlin-reflect's SourceElement.NO_SOURCE (internal).
package descriptors;

public final class SourceElements {
    public static final SourceElement NO_SOURCE = new SourceElement() {
    };

    private SourceElements() {
    }
}
