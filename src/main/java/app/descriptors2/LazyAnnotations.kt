/*
 * Holds a list of annotations that is computed on first use through a lazy value bound to the
 * given storage manager, and serves iteration and emptiness checks from that list. Lookups by
 * qualified name are handed to shared default helpers with this container itself.
 */
package app.descriptors2

import app.annotations.AnnotationContainer
import app.annotations.AnnotationInfo
import app.defaults.AnnotationDefaults
import app.delegates.getValue
import app.names.QualifiedName
import app.storage.LazyValue
import app.storage.LockBasedStorage
import app.storage.StorageManager

open class LazyAnnotations(storageManager: StorageManager, computation: () -> List<AnnotationInfo>) : AnnotationContainer {

    /**
     * The cast means the storage manager passed in must be a LockBasedStorage; any other
     * implementation fails with ClassCastException at construction.
     */
    private val annotationsLazy = LazyValue(storageManager as LockBasedStorage, computation)

    private val annotations: List<AnnotationInfo> by annotationsLazy

    final override fun findAnnotation(fqName: QualifiedName): AnnotationInfo? = AnnotationDefaults.findAnnotation(this, fqName)
    final override fun hasAnnotation(fqName: QualifiedName): Boolean = AnnotationDefaults.hasAnnotation(this, fqName)
    override fun isEmpty(): Boolean = annotations.isEmpty()
    final override fun iterator(): Iterator<AnnotationInfo> = annotations.iterator()
}
