// Stands in for kotlin-reflect's signature-mapping entry (internal).
package signaturemapping;

public class MappingEntry {
}
