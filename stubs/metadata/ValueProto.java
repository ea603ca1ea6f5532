// Stands in for kotlin-reflect's ProtoBuf.Annotation.Argument.Value (internal): an argument value's fields.
package metadata;

import java.util.ArrayList;
import java.util.List;

public class ValueProto {
    /**
     * This stays null until it is set, whereas the protobuf message defaults to BYTE.
     */
    public ValueKind type;
    public int flags;
    public long intValue;
    public float floatValue;
    public double doubleValue;
    public int stringValue;
    public int classIdIndex;
    public int enumValueIndex;
    public int arrayDimensions;
    public AnnotationProto annotation;
    public List arrayElementList = new ArrayList<>();
}
