// Stands in for kotlin-reflect's ProtoBuf.Annotation.Argument (internal): a name index and a value.
package metadata;

public class ArgumentProto {
    public int nameIndex;
    public ValueProto value;
}
