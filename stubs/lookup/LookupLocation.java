// Stands in for kotlin-reflect's NoLookupLocation (internal).
package lookup;

public enum LookupLocation {
    FROM_JAVA_LOADER
}
