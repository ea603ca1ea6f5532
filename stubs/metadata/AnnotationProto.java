// Stands in for kotlin-reflect's ProtoBuf.Annotation (internal): the class index and arguments.
package metadata;

import java.util.ArrayList;
import java.util.List;

public class AnnotationProto {
    public int classIdIndex;
    public List argumentList = new ArrayList<>();
}
