// Stands in for kotlin-reflect's JavaClass (internal): a Java class as the resolver sees it.
package javamodel;

public interface JavaClassModel {
}
