// Stand-in for a kotlin-reflect internal as the tree names it (R8-renamed library internal; no public API).
// The default lookups of an annotation container (kotlin-reflect's Annotations.DefaultImpls).
package app.defaults

import app.annotations.AnnotationContainer
import app.annotations.AnnotationInfo
import app.names.QualifiedName

object AnnotationDefaults {
    @JvmStatic
    fun findAnnotation(container: AnnotationContainer, fqName: QualifiedName): AnnotationInfo? =
        container.firstOrNull { it.fqName == fqName }

    @JvmStatic
    fun hasAnnotation(container: AnnotationContainer, fqName: QualifiedName): Boolean = findAnnotation(container, fqName) != null
}
