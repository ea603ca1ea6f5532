/*
 * Runs one of six unrelated jobs chosen by kind, reading its inputs from three untyped slots that
 * each branch casts to the types it needs. Kind 0 writes bytes to a file in a cache directory.
 * Kind 1 dismisses a dialog on an order screen. Kind 2 finds the Java generic supertype that
 * matches a model type. Kind 3 parses a stream. Kind 4 and all other kinds clean a certificate
 * chain. A slot of the wrong type fails only when invoke runs, not at construction.
 */
package app.fetch

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.net.ConnectionAddress
import app.net.HandshakeInfo
import app.net.PinningCheck
import app.reflect.components.ComponentHolder
import app.reflect.descriptors.ClassModel
import app.reflect.errors.ReflectionFailure
import app.reflect.loading.ResourceLoader
import app.reflect.loading.StreamParser
import app.reflect.runtime.ClassRef
import app.reflect.runtime.JavaClassMapping
import app.reflect.runtime.TypeRef
import app.reflect.settings.DeserializationSettings
import app.reflect.types.TypeModel
import com.ixravel.base.BaseActivity
import com.ixravel.order.views.OrderTypeFragment
import com.ixravel.solosdk.api.models.objects.Address
import java.io.ByteArrayInputStream
import java.io.File
import java.lang.reflect.Type
import java.security.cert.Certificate
import java.security.cert.X509Certificate

class MultiTaskRunner : () -> Any? {

    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * This constructor stores the string in second and the list in third, the reverse of their
     * parameter order, because kind 4 reads them in that order.
     */
    constructor(check: PinningCheck, list: List<*>, s: String) {
        this.kind = 4
        this.first = check
        this.second = s
        this.third = list
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val t = first as CacheFileLocator
                // The directory is created first, so that createNewFile does not fail on a missing
                // parent. writeBytes then replaces any existing content.
                File(t.path).run { if (!exists()) mkdirs() }
                File("${t.path}/${second as String}").apply { if (!exists()) createNewFile() }.writeBytes(third as ByteArray)
            }
            1 -> {
                val view: Activity = first as FragmentActivity
                // The dialog is touched only while the host activity is still live, because work
                // on a finishing or destroyed activity can crash.
                if (!view.isDestroyed && !view.isFinishing) {
                    val fragment = second as OrderTypeFragment
                    fragment.bookmarkAddressDialog?.dismissAllowingStateLoss()
                    val addr = fragment.activity
                    if (addr != null) {
                        val chosen = third as Address
                        // When the fragment's activity is not a BaseActivity, the action is built
                        // but never invoked.
                        val baseActivity = addr as? BaseActivity
                        val action = androidx.navigation.z_2(9, fragment, chosen)
                        if (baseActivity != null) {
                            action.invoke(baseActivity)
                        }
                    }
                }
                Unit
            }
            2 -> {
                val classifier = (first as TypeModel).typeConstructor().classifier()
                if (classifier !is ClassModel) {
                    throw ReflectionFailure("Supertype not a class: $classifier")
                }
                val superClass = JavaClassMapping.toJavaClass(classifier)
                    ?: throw ReflectionFailure("Unsupported superclass of ${second as TypeRef}: $classifier")
                val owner = third as ClassRef
                val jClass = owner.jClass
                // Supertypes declared through the superclass are read from genericSuperclass. For
                // interfaces, getInterfaces and getGenericInterfaces list the same types in the
                // same order, so the index found in one array selects the matching generic type in
                // the other. For example, index 1 of interfaces maps to genericInterfaces[1].
                val genericSuperclass: Type = if (jClass.superclass == superClass) {
                    jClass.genericSuperclass
                } else {
                    val index = jClass.interfaces.indexOf(superClass)
                    if (index < 0) {
                        throw ReflectionFailure("No superclass of ${second as TypeRef} in Java reflection for $classifier")
                    }
                    jClass.genericInterfaces[index]
                }
                genericSuperclass
            }
            3 -> {
                val loader = first as ResourceLoader
                val stream = second as ByteArrayInputStream
                val registry = ((third as ComponentHolder).components.settings as DeserializationSettings).registry
                (loader as StreamParser).parse(stream, registry)
            }
            // When chainCleaner is null, or clean returns null, the original list is used. Every
            // certificate must be an X509Certificate, or the cast in map throws.
            4 -> {
                val cleaner = (first as PinningCheck).chainCleaner
                val cleaned = cleaner?.clean(second as String, third as List<Certificate>)
                val raw = cleaned ?: (third as List<Certificate>)
                raw.map { it as X509Certificate }
            }
            else -> {
                // The !! throws if no chainCleaner is set. The host of the connection URL
                // identifies which chain is being cleaned.
                val cleaner = (first as PinningCheck).chainCleaner!!
                val named = (second as HandshakeInfo).peerCertificates()
                cleaner.clean((third as ConnectionAddress).url.host, named)
            }
        }
    }
}
