// Stands in for kotlin-reflect's Java class origin kind (internal).
package javamodel;

public enum ClassOrigin {
    SOURCE
}
