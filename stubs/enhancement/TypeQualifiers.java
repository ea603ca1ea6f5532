// Stands in for kotlin-reflect's JavaTypeQualifiers (internal): a type's nullability qualifiers.
package enhancement;

public class TypeQualifiers {
}
