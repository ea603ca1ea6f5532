// Stands in for kotlin-reflect's signature-mapping context (internal).
package signaturemapping;

public class MappingContext {
}
