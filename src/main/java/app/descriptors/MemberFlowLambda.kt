/*
 * A thunk whose result depends on kind. Kind 0 yields null; any other kind returns a lazy nullable
 * value backed by the owner's storage.
 */
package app.descriptors

import app.declarations.PropertyDescriptor
import app.functions.ThunkSupplier
import app.reflection.JavaField
import app.storage.LazyNullableValue
import app.storage.LockingValueStore
import kotlin.jvm.internal.Lambda

internal class MemberFlowLambda(
    private val owner: SoloSdk,
    private val field: JavaField,
    private val descriptor: PropertyDescriptor,
    private val kind: Int
    ): Lambda<Any?>(0), ThunkSupplier {
    override fun invoke(): Any? =
        when (kind) {
            0 -> null
            else -> {
                val store = owner.context.storage()
                // The initializer copies owner, field and descriptor but uses kind 0, so the lazy
                // value always computes null.
                val initializer = MemberFlowLambda(owner, field, descriptor, 0)
                LazyNullableValue(store as LockingValueStore, initializer)
            }
        }
}
