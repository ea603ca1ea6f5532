// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// Annotation descriptors and their container (kotlin-reflect's AnnotationDescriptor, Annotations).
package app.annotations

import app.names.QualifiedName

open class AnnotationInfo(@JvmField val fqName: QualifiedName?)

interface AnnotationContainer : Iterable<AnnotationInfo> {
    fun isEmpty(): Boolean
    fun findAnnotation(fqName: QualifiedName): AnnotationInfo?
    fun hasAnnotation(fqName: QualifiedName): Boolean
}
