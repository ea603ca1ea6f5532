// Stands in for kotlin-reflect's NameResolver (internal): the metadata's string table and qualified class names
// ("a/b/C", nested classes after a dot).
package deserialization;

public interface NameResolver {
    String getString(int index);

    String getQualifiedClassName(int index);
}
