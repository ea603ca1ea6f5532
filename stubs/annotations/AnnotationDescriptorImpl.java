// Stands in for kotlin-reflect's AnnotationDescriptorImpl (internal): an annotation's type, arguments and source.
package annotations;

import java.util.Map;

import descriptors.SourceElement;
import types.SimpleType;

public class AnnotationDescriptorImpl {
    public final SimpleType type;
    public final Map arguments;
    public final SourceElement source;

    public AnnotationDescriptorImpl(SimpleType type, Map arguments, SourceElement source) {
        this.type = type;
        this.arguments = arguments;
        this.source = source;
    }
}
