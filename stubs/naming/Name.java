// Stands in for kotlin-reflect's Name (internal): an identifier.
package naming;

/**
 * Only plain identifiers can be made here, while kotlin-reflect's Name also has special names,
 * which this stub lacks.
 */
public final class Name {
    public final String text;

    private Name(String text) {
        this.text = text;
    }

    public static Name identifier(String text) {
        return new Name(text);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Name && ((Name) other).text.equals(text);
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
