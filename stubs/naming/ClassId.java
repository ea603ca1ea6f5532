// Stands in for kotlin-reflect's ClassId (internal): a class by its qualified name.
package naming;

public final class ClassId {
    public final QualifiedName fqName;

    public ClassId(QualifiedName fqName) {
        this.fqName = fqName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassId && ((ClassId) other).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName.toString();
    }
}
