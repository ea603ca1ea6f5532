/*
 * Runs one of many unrelated one-argument bodies from a single function object: the constructor
 * stores a receiver and an integer code, and invoke switches on that code, casting receiver and
 * argument to the types that branch expects. Branches cover self-aware element printing,
 * navigation checks and controller restoration, a cache failure flag, Play services callbacks,
 * Koin startup, feedback image handling, menu and promotion navigation, HTTP client plugin setup
 * and timeout wrapping, hex output and type rendering. Branches that take a Throwable forward to
 * the Throwable overload, which switches on the same code again, so both switches must stay in
 * step. A receiver or argument of the wrong type throws at its cast.
 */
package app.support

import newmenu.MainActivityAction
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import io.ktor.util.Attributes as AttributeStore
import builtins.BuiltInTypes
import callbacks.SelectorAction
import calls.TaskCallBuilder
import client.ClientConfig
import client.ClientCore
import collections.BaseMap
import com.google.gson.Gson
import com.lorenzo.android.R
import com.nguyenhoanglam.imagepicker.model.Image
import com.ixravel.base.BaseApplication
import com.ixravel.feedback.FeedbackActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.newmenu.views.NewMenuHomePageFragment
import com.ixravel.promotions.views.PromotionsFragment
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.OrderType
import connect.ConnectionClient
import connectimpl.ConnectionClientImpl
import kotlinx.coroutines.Job as CancellableJob
import kotlinx.coroutines.DisposableHandle as DisposableRef
import coroutines.SharedHelpers
import descriptors.ClassSymbol
import descriptors.MemberDescriptor
import descriptors.MemberKind
import descriptors.ModuleSymbol
import di.CoreModule
import di.FeatureModule
import directions.CampaignDetailsDirection
import diskcache.JournalCache
import encoding.HexDigits
import io.ktor.client.engine.HttpClientEngine as ClientEngine
import errors.SocketTimeoutError
import factories.AttributesFactory
import features.ApiFeatures
import listeners.FailureForwarder
import mapping.ClassMapping
import naming.DescriptorNames
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import platform.ListenerCallback
import platform.ResultListener
import platform.VersionedService
import plugins.ClientPlugin
import plugins.DefaultResponseValidator
import plugins.PluginKeys
import io.ktor.client.plugins.HttpTimeoutConfig as TimeoutConfig
import plugins.ValidatorConfig
import preferences.AppPreferences
import kotlin.reflect.KVariance as ProjectionVariance
import kotlin.reflect.KTypeProjection as TypeProjection
import io.ktor.client.request.HttpRequestData as RequestData
import requests.VersionedRequest
import states.Defaults
import types.TypeVariance
import app.order.FragmentExtensions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException

// Holds many one-argument function bodies; [arity] selects which one runs.
class DispatchingLambda(
    @JvmField
    val receiver: Any?,
    @JvmField
    val arity: Int,
) : kotlin.jvm.internal.p_2(1), (Any?) -> Any? {

    /**
     * Renders one element for collection output. An element that is the receiver itself, compared
     * by identity and not equals, prints as a placeholder, so a collection holding itself does not
     * recurse. Anything else, including null, goes through toString. Codes 0 and 1 print (this),
     * and every other code prints (this Collection).
     */
    fun elementToString(p1: Any?): CharSequence {
        return when (arity) {
            0 -> {
                if (p1 === receiver) {
                    "(this)"
                } else {
                    p1.toString()
                }
            }

            1 -> {
                if (p1 === receiver) {
                    "(this)"
                } else {
                    p1.toString()
                }
            }

            else -> {
                if (p1 === receiver) {
                    "(this Collection)"
                } else {
                    p1.toString()
                }
            }
        }
    }

    /**
     * Most side-effect branches return Unit. Codes 0 to 5, 17, 24, 25, 27 and 28 return computed
     * values. Any code without its own branch reaches the final branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                return elementToString(p1)
            }

            1 -> {
                return elementToString(p1)
            }

            2 -> {
                val entry = p1 as Map.Entry<*, *>
                val names = receiver as Collection<*>
                val view = entry.value as View
                // Returns true when the entry's View has a transition name found in the receiver
                // collection. A view with no transition name is looked up as null.
                return names.contains(androidx.core.view.ViewCompat.getTransitionName(view))
            }

            3 -> {
                val key = p1 as String
                val navState = receiver as androidx.navigation.i0_2
                val pending = navState.d
                // Gathers three values from the receiver into one list and returns true only when
                // key is absent from all of them. Only membership is tested, so the order of
                // concatenation does not matter.
                val collected = ArrayList<Any?>()
                for (backStack in (navState.h.value as Map<*, *>).values) {
                    collected.addAll((backStack as androidx.navigation.f0_2).b)
                }
                val withPending = collected + pending
                return !((navState.k.value as List<*>) + withPending).contains(key)
            }

            4 -> {
                val startDestination = p1 as androidx.navigation.NavDestination
                // Maps each argument name of the start destination to its NavType and passes that
                // map, with the receiver, to SharedHelpers.withArgumentTypes. A destination with
                // no arguments gives an empty map.
                val argumentTypes = startDestination.arguments.toMap()
                    .mapValues { (it.value as androidx.navigation.NavArgument).type }
                return SharedHelpers.withArgumentTypes(receiver, argumentTypes)
            }

            5 -> {
                val bundle = p1 as Bundle?
                val navController = androidx.navigation.NavHostController(receiver as Context)
                navController.restoreState(bundle)
                return navController
            }

            6 -> {
                // The exception itself is not read. Any call, even with null, only sets the
                // cache's journalWriteFailed flag.
                p1 as IOException?
                (receiver as JournalCache).journalWriteFailed = true
                return Unit
            }

            7 -> {
                val listener = p1 as ResultListener
                val service = receiver as VersionedService
                val registry = service.registry
                val callback = ListenerCallback(listener, 0)
                val version = service.version
                // Runs the request synchronously. On failure the callback still gets
                // Defaults.fallback before the failure is handed on, so the listener always
                // receives a value.
                val failure = SharedHelpers.blockingResult(
                    VersionedRequest(registry, callback, callback, version, 1)
                ).exceptionOrNull()
                if (failure != null) {
                    callback.invoke(Defaults.fallback)
                    kotlin.jvm.internal.n_2.f(failure)
                }
                return Unit
            }

            8 -> {
                val listener = p1 as ResultListener
                val client = receiver as ConnectionClient?
                val api: com.google.android.gms.common.api.g_2 = client!! as ConnectionClientImpl
                val call = TaskCallBuilder()
                call.features = ApiFeatures.required
                call.methodKey = 2414
                val task = api.c(0, call.build())!!
                val callback = ListenerCallback(listener, 1)
                // Success results go to the callback on the main-thread executor. Failures go
                // straight to the listener through FailureForwarder, with no explicit executor.
                task.addOnSuccessListener(
                    com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD,
                    androidx.compose.ui.graphics.colorspace.a_2(callback, 0)
                )
                task.addOnFailureListener(FailureForwarder(listener, 0))
                return Unit
            }

            9 -> {
                val application = p1 as KoinApplication
                // The Android context is registered before the modules are loaded.
                application.androidContext(receiver as BaseApplication)
                application.modules(listOf(CoreModule.module, FeatureModule.module))
                return Unit
            }

            10 -> {
                val images = p1 as ArrayList<*>
                // Only the first picked image is used, and an empty list changes nothing.
                if (images.isNotEmpty()) {
                    val activity = receiver as FeedbackActivity
                    // ImageDecoder exists from API 28, so older devices use MediaStore.getBitmap
                    // instead.
                    val bitmap = if (Build.VERSION.SDK_INT >= 28) {
                        ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(activity.contentResolver, (images[0] as Image).uri)
                        )
                    } else {
                        MediaStore.Images.Media.getBitmap(activity.contentResolver, (images[0] as Image).uri)
                    }

                    // Each call makes a new IMG_-prefixed file in the cache directory, and
                    // imageUri then refers to the newest one.
                    val file = File.createTempFile("IMG_", ".jpg", activity.cacheDir)
                    activity.imageUri = file

                    // Writes JPEG at quality 30 of 100. use closes the stream even if compress
                    // throws.
                    FileOutputStream(file).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream)
                    }

                    // The bitmap is recycled only after it is compressed. The preview then reloads
                    // the original URI through Glide instead of reusing the bitmap.
                    bitmap.recycle()
                    val requestManager = com.bumptech.glide.Glide.with(activity)
                    val uri: Uri = (images[0] as Image).uri
                    val request = requestManager.`as`(Drawable::class.java).load(uri)
                    request.into(activity.binding.ivImage)
                    // Shows the preview and hides the add-image control.
                    activity.binding.ivImage.visibility = View.VISIBLE
                    activity.binding.llAddImage.visibility = View.GONE
                }

                return Unit
            }

            12 -> {
                val orderType = p1 as OrderType
                val fragment = receiver as NewMenuHomePageFragment
                // The returning flag and the current store id are set before navigation starts.
                fragment.returningFromNav = true
                fragment.lastStoreId = AppPreferences.getStoreId()
                val activity: FragmentActivity? = fragment.activity
                if (activity != null) {
                    // MainActivityAction(2) runs only when the host is a MainActivity. Other hosts
                    // skip it, but the intent is still built.
                    val mainActivity = activity as? MainActivity
                    val action = MainActivityAction(2)
                    if (mainActivity != null) {
                        action.invoke(mainActivity)
                    }
                }

                // The delivery address is kept only when the session order type is elvetro.
                if (AppPreferences.getInstance().orderType != OrderType.ELVETRO) {
                    AppPreferences.getInstance().setDeliveryAddress(null)
                }

                val storeId = AppPreferences.getStoreId() ?: ""
                val intent = Intent(fragment.activity, NavigationActivity::class.java)
                // The extras carry the chosen order type value and the store id, with fromCart and
                // checkout both false.
                intent.putExtra("navigation", R.id.nav_order_type)
                intent.putExtra("selectedOrderType", orderType.getValue())
                intent.putExtra("fromCart", false)
                intent.putExtra("checkout", false)
                intent.putExtra("storeId", storeId)
                fragment.activity?.startActivity(intent)
                return Unit
            }

            13 -> {
                val campaign = p1 as Campaign
                val fragment = receiver as PromotionsFragment
                // Runs SelectorAction code 3 through withActivity before navigating. The campaign
                // reaches the details direction as Gson JSON.
                FragmentExtensions.withActivity(fragment, SelectorAction(3, fragment, campaign))
                val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                val json = Gson().toJson(campaign)
                navController.navigate(CampaignDetailsDirection(json))
                return Unit
            }

            14 -> {
                // Codes 14, 16, 19, 20, 22 and 23 all delegate to the Throwable overload and
                // return Unit whatever it does.
                invoke(p1 as Throwable?)
                return Unit
            }

            15 -> {
                val client = p1 as ClientCore
                // Fetches the client's store of installed plugins, creating it on first use.
                val installed = client.attributes.computeIfAbsent(
                    PluginKeys.installed,
                    AttributesFactory.instance
                ) as AttributeStore
                val configurations = client.config.pluginConfigurations
                val plugin = receiver as ClientPlugin
                // The plugin must have a configuration under its key. If none exists, this throws
                // before anything is installed.
                val configure = configurations[plugin.getKey()]!!
                val instance = plugin.prepare(configure as Function1<Any?, Any?>)
                plugin.install(instance, client)
                // The plugin is recorded only after install returns, so one whose install throws
                // is never listed.
                installed.put(plugin.getKey(), instance)
                return Unit
            }

            16 -> {
                invoke(p1 as Throwable?)
                return Unit
            }

            17 -> {
                // Walks the cause chain to its deepest Throwable. For example, an IOException
                // caused by a SocketTimeoutException yields the SocketTimeoutException.
                var error = p1 as Throwable?
                var rootCause: Throwable? = null
                if (error != null) {
                    var cause: Throwable = error
                    while (cause.cause != null) {
                        cause = cause.cause!!
                    }
                    rootCause = cause
                }
                // Only a root socket timeout is wrapped. Any other error, or null, is returned
                // unchanged.
                if (rootCause is SocketTimeoutException) {
                    val request = receiver as RequestData
                    val message = StringBuilder("Socket timeout has expired [url=")
                        .append(request.url)
                        .append(", socket_timeout=")
                    val timeout = request.getCapabilityOrNull(io.ktor.client.plugins.HttpTimeoutCapability) as TimeoutConfig?
                    val socketTimeout: Any = timeout?.socketTimeoutMillis ?: "unknown"
                    // The new error's cause is the original error, not the root cause.
                    error = SocketTimeoutError(message.append(socketTimeout).append("] ms").toString(), error)
                }
                return error
            }

            18 -> {
                val validation = p1 as ValidatorConfig
                // Copies expectSuccess from the client config and appends the default validator
                // after any validators already present.
                validation.expectSuccess = (receiver as ClientConfig).expectSuccess
                validation.validators.add(DefaultResponseValidator(null))
                return Unit
            }

            19 -> {
                invoke(p1 as Throwable?)
                return Unit
            }

            20 -> {
                invoke(p1 as Throwable?)
                return Unit
            }

            21 -> {
                // Narrows the number to a byte, so 300 becomes 44, then appends its HexDigits form
                // to the receiver builder.
                val byteVal = (p1 as Number).toByte()
                (receiver as StringBuilder).append(HexDigits.format(byteVal))
                return Unit
            }

            22 -> {
                invoke(p1 as Throwable?)
                return Unit
            }

            23 -> {
                invoke(p1 as Throwable?)
                return Unit
            }

            24 -> {
                // Prints through elementToString's last case, so the receiver appears as (this
                // Collection).
                return elementToString(p1)
            }

            25 -> {
                val entry = p1 as Map.Entry<*, *>
                // Formats one entry with BaseMap's entry formatter for the receiver map.
                return BaseMap.`_access$toString`(receiver as BaseMap, entry)
            }

            26 -> {
                val name = p1 as String
                val missingCallbacks = receiver as ArrayList<String?>
                // Appends the name to the receiver list, and duplicates are kept.
                missingCallbacks.add(name)
                return Unit
            }

            27 -> {
                val projection = p1 as TypeProjection
                val variance = projection.variance
                // A null variance marks a star projection, which is rendered as *.
                if (variance == null) {
                    return "*"
                }
                val type = projection.type
                // Uses g(true) when the type is an m0_2 and toString otherwise. An IN projection
                // of a type rendered T then yields "in T".
                val text = (type as? kotlin.jvm.internal.m0_2)?.g(true) ?: type.toString()
                return when (variance) {
                    ProjectionVariance.INVARIANT -> {
                        text
                    }

                    ProjectionVariance.IN -> {
                        "in $text"
                    }

                    ProjectionVariance.OUT -> {
                        "out $text"
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            28 -> {
                val descriptor = p1 as MemberDescriptor
                var matches = false
                // Matches only declaration-kind members whose containing class's fully qualified
                // name is a key in ClassMapping.mappedNames. Other kinds never match.
                if (descriptor.kind() == MemberKind.DECLARATION) {
                    val owner = descriptor.containingDeclaration() as ClassSymbol
                    if (ClassMapping.mappedNames.containsKey(DescriptorNames.fqNameOf(owner))) {
                        matches = true
                    }
                }
                return matches
            }

            else -> {
                // Asks the module's built-ins for an invariant array type whose element is the
                // receiver's default type.
                val module = p1 as ModuleSymbol
                return module.builtIns().arrayTypeOf(
                    (receiver as BuiltInTypes).defaultType(),
                    TypeVariance.INVARIANT
                )
            }
        }
    }

    /**
     * Handles the Throwable-taking bodies reached from invoke. A code without its own case here
     * falls to the last branch, which is where code 23 lands.
     */
    operator fun invoke(p1: Throwable?) {
        when (arity) {
            14 -> {
                // Cancels the client's job only when a failure is given. Completion with null
                // leaves the job running.
                if (p1 != null) {
                    (receiver as ClientCore).job.cancel(null)
                }
            }

            // Closes the engine whether or not a failure occurred.
            16 -> (receiver as ClientEngine).close()

            // Disposes the handle on any completion, normal or failed.
            19 -> (receiver as DisposableRef).dispose()

            // Cancels the job with no cause on any completion, including a normal one.
            20 -> (receiver as CancellableJob).cancel(null)

            22 -> (receiver as io.ktor.utils.io.o_2).a(p1)

            else -> {
                // Only a non-null failure is forwarded, as a failed Result. Null does nothing.
                if (p1 != null) {
                    (receiver as io.ktor.utils.io.jvm.javaio.c_2)
                        .b
                        .resumeWith(Result.failure(p1))
                }
            }
        }
    }
}
