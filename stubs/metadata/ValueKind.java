// Stands in for kotlin-reflect's ProtoBuf.Annotation.Argument.Value.Type (internal).
package metadata;

public enum ValueKind {
    BYTE, CHAR, SHORT, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, CLASS, ENUM, ANNOTATION, ARRAY
}
