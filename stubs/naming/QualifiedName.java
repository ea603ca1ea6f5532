// Stands in for kotlin-reflect's FqName (internal): a dotted name and its parent (the root's parent is the root).
package naming;

public final class QualifiedName {
    public final String text;

    public QualifiedName(String text) {
        this.text = text;
    }

    public QualifiedName parent() {
        int dot = text.lastIndexOf('.');
        return new QualifiedName(dot < 0 ? "" : text.substring(0, dot));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QualifiedName && ((QualifiedName) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
