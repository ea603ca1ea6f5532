/*
 * Holds state for several unrelated jobs in one class, where kind, set by the constructor used,
 * decides which methods make sense and what value and target hold. The jobs are: binder calls to a
 * map delegate, registering location updates or an SMS retriever request over binder, a
 * tree-walking statement interpreter, discovering transport backends from manifest metadata,
 * caching availability checks, caching content-provider strings, and chaining an RPC retry. Each
 * method casts value or target to the type its own constructor stored, so calling a method on an
 * instance built for another kind fails with ClassCastException. Some methods fill value lazily on
 * first use and return the cached object on later calls, so those fields change after
 * construction.
 */
package app.services

import android.app.AlertDialog
import android.app.Dialog
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.database.Cursor
import android.location.Location
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Messenger
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.SparseIntArray

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.measurement.a0
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.b_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.o5_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.v
import com.google.android.gms.internal.measurement.w5_2
import com.google.android.gms.internal.measurement.w_2
import com.google.android.gms.internal.measurement.x
import com.google.android.gms.internal.measurement.y_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.CameraPosition
import com.lorenzo.android.R

import argcheck.ArgChecks
import com.google.android.gms.common.Feature as ApiFeature
import availability.AvailabilityChecker
import availability.DefaultAvailability
import binderproxy.BaseProxy
import callables.IndexedCallable
import callbackwrap.CallbackWrapper
import continuations.RpcContinuations
import exceptionmap.ExceptionMapper
import gmsapi.HeldListener
import gmsapi.PendingConnection
import gmsapi.RegistrationData
import gmsapi.RemoteOperation
import gmsclient.ApiClient
import gmsclient.ServiceClient
import interpreter.Scope
import lambdas.SwitchLambda
import lazies.Lazies
import listutil.EmptyItems
import locationclient.CallbackTransport
import locationclient.InternalLocationRequest
import locationclient.ListenerRegistration
import locationclient.LocationClient
import locationclient.LocationServiceProxy
import locationclient.LocationUpdateRequest
import locationclient.ParcelWriter
import locationclient.StatusCallback
import locationclient.TransportResultCallback
import app.fetch.KeyExpiry
import app.fetch.LocationInfoLambda
import locationinfo.ProvidersLambda
import locationrequest.RequestBuilder
import locationsource.LocationSourceHandle
import mapbinder.MapParcels
import mapbinder.MarkerDelegate
import mapbinder.MarkerDelegateProxy
import mapdelegate.MapDelegateProxy
import mapdelegate.UiSettingsProxy
import maplisteners.InfoWindowClickListenerStub
import maplisteners.MapClickListenerStub
import maplisteners.CameraIdleListenerStub
import maplisteners.MarkerClickListenerStub
import maplisteners.OnInfoWindowClickListener
import maplisteners.OnMapClickListener
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import maplisteners.OnMarkerClickListener
import mapmodel.MapMarker
import mapmodel.MapMarkerOptions
import measurementhost.MeasurementHost
import objectwrap.DelegateHandle
import objectwrap.WrappedObject
import pendingtasks.PendingTaskRegistry
import rpc.MessengerCompatProxy
import rpc.RpcClient
import rpc.RpcExecutors
import safecall.SafeCall
import smsretriever.SmsCallback
import smsretriever.SmsClient
import smsretriever.SmsServiceProxy
import startup.StartupExecutors
import startup.StartupTask
import tasks.CompleteListener
import tasks.Task
import tasks.TaskContinuation
import tasks.TaskSource

import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

/**
 * Implements three callback interfaces, and kind picks which constructor's fields the callbacks
 * read: onComplete expects a PendingTaskRegistry and a TaskSource, then expects an RpcClient and a
 * Bundle, and dispatch expects the SMS or location fields.
 */
class MapServiceHolder : CompleteListener, TaskContinuation, RemoteOperation {
    // Selects which of the behaviours below this instance provides.
    val kind: Int
    /**
     * First state slot; its type depends on kind, for example a list of "name=value" strings, a
     * cached backend map, a Looper, a DelegateHandle or an availability checker.
     */
    @JvmField var value: Any? = null
    /**
     * Second state slot, typed per kind like value: a map delegate proxy, Resources, a Context, a
     * function map or a SparseIntArray cache, among others.
     */
    @JvmField var target: Any? = null

    /**
     * Kind 0: value holds a latch with count 1, and a FutureTask wrapping StartupTask.INSTANCE is
     * submitted to the background executor, so the work starts as soon as the constructor returns.
     */
    constructor() {
        val startupTask = StartupTask.INSTANCE
        kind = 0
        value = CountDownLatch(1)
        StartupExecutors.background().execute(FutureTask<Any?>(IndexedCallable(2, this, startupTask)))
    }

    /**
     * Builds the collection-backed kinds; any kind number not matched below leaves both value and
     * target null.
     */
    constructor(i1: Int) {
        kind = i1
        when (kind) {
            // Kind 11 starts with an empty string in target and an empty string list in value.
            11 -> {
                target = ""
                value = ArrayList<String>()
            }
            12 -> value = HashMap<Any?, Any?>()
            // Kind 24 prepares the interpreter: target maps command names to handlers, filled by
            // registerFunctions for x(0)–x(5) and x(7), and x(6) sits in value as the handler
            // evaluate falls back to when a name is not in the map.
            24 -> {
                target = HashMap<String, Any?>()
                value = x(6)
                // Registration order matters: a command name registered by more than one handler
                // ends up mapped to the last one, so here x(7) wins over earlier ones.
                registerFunctions(x(0))
                registerFunctions(x(1))
                registerFunctions(x(2))
                registerFunctions(x(3))
                registerFunctions(x(4))
                registerFunctions(x(5))
                registerFunctions(x(7))
            }
            // Kind 26 keeps two sorted maps of callbacks keyed by Int; runCallbacks walks target
            // first, then value, each in ascending key order.
            26 -> {
                target = TreeMap<Int, Any?>()
                value = TreeMap<Int, Any?>()
            }
        }
    }

    /**
     * Generic form that stores obj1 in value and obj2 in target; the constructor taking (obj1,
     * obj2, i1) stores them the other way round.
     */
    constructor(i1: Int, obj1: Any?, obj2: Any?) {
        kind = i1
        value = obj1
        target = obj2
    }

    /**
     * For any kind except 20 only the context is kept, in target, as getBackendFactory expects for
     * its lazy metadata scan.
     */
    constructor(context: Context, i: Int) {
        kind = i
        if (kind != 20) {
            value = null
            target = context
        } else {
            // Kind 20 keeps the context's Resources and the package name that owns a known string
            // resource, so getStringResource can look strings up by name inside that package.
            com.google.crypto.tink.internal.w_2.j(context)
            val resources = context.resources
            target = resources
            value = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
        }
    }

    /**
     * Kind 13 wraps a messenger binder: a plain IMessenger goes into target as a Messenger, and an
     * IMessengerCompat goes into value as a proxy. The other slot is set to null, so exactly one
     * of them is non-null afterwards.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 13
        val interfaceDescriptor = binder.interfaceDescriptor
        if ("android.os.IMessenger" == interfaceDescriptor) {
            target = Messenger(binder)
            value = null
        } else {
            // Any other interface descriptor is logged and rejected with RemoteException, so no
            // instance is built around an unknown binder.
            if ("com.google.android.gms.iid.IMessengerCompat" != interfaceDescriptor) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor.toString())
                throw RemoteException()
            }
            value = MessengerCompatProxy(binder)
            target = null
        }
    }

    /**
     * Kind 18 pairs the object that dismissProgress reads a PendingConnection from with the dialog
     * it closes.
     */
    constructor(cVar: androidx.appcompat.widget.j_2, dialog: AlertDialog) {
        kind = 18
        value = cVar
        target = dialog
    }

    /**
     * Kind 27 holds the map delegate proxy used by every map method below; value starts null and
     * later caches the UI settings handle.
     */
    constructor(b: MapDelegateProxy) {
        kind = 27
        com.google.crypto.tink.internal.w_2.j(b)
        target = b
    }

    constructor(host: MeasurementHost) {
        kind = 29
        value = host
    }

    /**
     * Kind 17 pairs registration data with the key of a held listener.
     */
    constructor(n: RegistrationData, b: gmsapi.HeldListenerKey) {
        kind = 17
        value = n
        target = b
    }

    /**
     * Kind 19 builds the toString form: target is the object whose simple class name heads the
     * text, and value gathers the entries added through addField.
     */
    constructor(o: Any?) {
        kind = 19
        com.google.crypto.tink.internal.w_2.j(o)
        target = o
        value = ArrayList<String>()
    }

    /**
     * Generic form with the slots reversed compared with the (Int, Any?, Any?) constructor: obj1
     * goes to target and obj2 to value.
     */
    constructor(obj1: Any?, obj2: Any?, i1: Int) {
        kind = i1
        target = obj1
        value = obj2
    }

    /**
     * Kind 6 keeps the lambda in target and a lazily created value built around this instance.
     */
    constructor(t: SwitchLambda) {
        kind = 6
        target = t
        value = Lazies.of(androidx.navigation.a0(this, 21))
    }

    /**
     * Kind 21 backs getAvailability: target caches results keyed by the minimum version, and value
     * is the checker consulted on a cache miss.
     */
    constructor(checks: ArgChecks) {
        val availability = DefaultAvailability.INSTANCE
        kind = 21
        target = SparseIntArray()
        value = availability
    }

    /**
     * Lists providers through SafeCall, falling back to EmptyItems.INSTANCE, then asks for each
     * provider's location and converts it with toEntry. Providers whose conversion yields null are
     * left out, so the result may be shorter than the provider list or empty.
     */
    fun collectLocationEntries(): ArrayList<KeyExpiry> {
        val providers = kotlin.jvm.internal.n_2.b(SafeCall.run(ProvidersLambda(this, 0)), EmptyItems.INSTANCE) as List<*>
        val list = ArrayList<KeyExpiry>()
        for (provider in providers as Iterable<String>) {
            // Both the lookup and the conversion go through SafeCall, so a provider that fails
            // becomes a null location and then no entry.
            val entry = toEntry(kotlin.jvm.internal.n_2.b(SafeCall.run(SwitchLambda(4, this, provider)), null) as Location?, provider)
            if (entry != null) {
                list.add(entry)
            }
        }
        return list
    }

    /**
     * Carries out the remote call for a pending task: kind 22 sends an SMS retriever request, and
     * every other kind registers location updates. In both cases the TaskSource is handed to the
     * callback object, which is what later completes the caller's task.
     */
    override fun dispatch(client: ApiClient, result: Any?) {
        when (kind) {
            // SMS path: value holds the optional string argument, written after the interface
            // token and before the callback binder, in the order the remote side reads them.
            22 -> {
                val argument = value as String?
                val smsClient: ServiceClient = client as SmsClient
                val taskSource = result as TaskSource
                val service = smsClient.getService() as SmsServiceProxy
                val callback = SmsCallback(taskSource)
                // Parcels come from the pool and are recycled in finally, so they go back to the
                // pool even when transact or readException throws.
                val data = Parcel.obtain()
                data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
                data.writeString(argument)
                data.writeStrongBinder(callback)
                val reply = Parcel.obtain()
                try {
                    // Transaction code 2 with flags 0 is a two-way call; readException rethrows an
                    // exception the remote side wrote into the reply.
                    service.remote.transact(2, data, reply, 0)
                    reply.readException()
                } finally {
                    data.recycle()
                    reply.recycle()
                }
                return
            }
            else -> {
                // Location path: target holds the callback wrapper and value the LocationRequest
                // for this registration.
                val wrapper = target as CallbackWrapper
                val locationRequest = value as LocationRequest
                val locationClient = client as LocationClient
                val taskSource = result as TaskSource
                // Reads the wrapper's current holder under the wrapper's own lock, since another
                // thread may swap it.
                val holder: HeldListener = synchronized(wrapper) {
                    wrapper.holder as HeldListener
                }
                val key = holder.key
                val info = locationClient.connectionInfo
                val features = info?.features
                // The callback-style registration is used only when the connected service lists
                // the feature "location_updates_with_callback" with version 1 or higher; no
                // connection info or no such feature means the older call.
                var supportsCallback = false
                if (features != null) {
                    var found: ApiFeature? = null
                    for (feature in features) {
                        if ("location_updates_with_callback" == feature.name) {
                            found = feature
                            break
                        }
                    }
                    if (found != null && found.getVersion() >= 1L) {
                        supportsCallback = true
                    }
                }
                // Lock order is the client's listener map first, then an existing wrapper; code
                // that takes these locks elsewhere should use the same order.
                synchronized(locationClient.listeners) {
                    var replaced = locationClient.listeners[key] as CallbackTransport?
                    val transport: CallbackTransport
                    // Without callback support an existing transport for the same key is reused.
                    // Its wrapper is pointed at the new holder and the old holder's listener and
                    // key are cleared, so it stops receiving results; replaced is then set to
                    // null, as nothing is being swapped out.
                    if (replaced != null && !supportsCallback) {
                        val reused: CallbackTransport = replaced
                        val existingWrapper = reused.wrapper
                        synchronized(existingWrapper) {
                            val previous = existingWrapper.holder as HeldListener
                            // When the stored holder is already this one nothing changes, so a
                            // repeated request with the same holder reuses the transport without
                            // any reset.
                            if (previous !== holder) {
                                previous.listener = null
                                previous.key = null
                                existingWrapper.holder = holder
                            }
                            transport = reused
                            replaced = null
                        }
                    } else {
                        // With callback support, or when no transport is stored for the key, a new
                        // transport is put in the map. Any previous one stays in replaced and is
                        // passed to the service in the registration.
                        transport = CallbackTransport(wrapper)
                        locationClient.listeners[key] = transport
                    }
                    // The tag combines the key's type with the identity hash of its listener, e.g.
                    // "SomeType@1234567", so two listeners of the same type get different tags.
                    val identityHashCode = System.identityHashCode(key.listener)
                    val tag = key.type + "@" + identityHashCode
                    // Callback-style service call 88 writes the registration, the request and a
                    // StatusCallback binder that completes the task source.
                    if (supportsCallback) {
                        val service: BaseProxy = locationClient.getService() as LocationServiceProxy
                        val registration = ListenerRegistration(2, replaced, transport, null, null, tag)
                        val callback = StatusCallback(null, taskSource)
                        val data = service.obtainData()
                        ParcelWriter.write(data, registration)
                        ParcelWriter.write(data, locationRequest)
                        data.writeStrongBinder(callback)
                        service.call(88, data)
                    } else {
                        val service: BaseProxy = locationClient.getService() as LocationServiceProxy
                        val builder = RequestBuilder(locationRequest)
                        // Below API 30 the request's work source is cleared before building.
                        if (Build.VERSION.SDK_INT < 30) {
                            builder.workSource = null
                        }
                        val request = builder.build()
                        // The older call 59 wraps the built request with Long.MAX_VALUE as its
                        // last argument, and uses a TransportResultCallback that ties the task
                        // source to the transport.
                        val internalRequest = InternalLocationRequest(request, null, false, false, null, false, false, null, Long.MAX_VALUE)
                        val resultCallback = TransportResultCallback(taskSource, transport)
                        val update = LocationUpdateRequest(1, internalRequest, null, transport, null, resultCallback, tag)
                        val data = service.obtainData()
                        ParcelWriter.write(data, update)
                        service.call(59, data)
                    }
                }
                return
            }
        }
    }

    /**
     * Appends one "name=value" entry for kind 19's toString; e.g. addField(3, "count") adds
     * "count=3", and a null value is written as "null".
     */
    fun addField(fieldValue: Any?, fieldName: String?) {
        (value as MutableList<String>).add(fieldName + "=" + fieldValue)
    }

    /**
     * Sends the marker options to the map delegate as call 11 and wraps the returned marker
     * delegate. It returns null when the reply carries no binder, and a RemoteException is
     * rethrown as the unchecked RuntimeRemoteException.
     */
    fun addMarker(options: MapMarkerOptions): MapMarker? {
        try {
            val proxy: BaseProxy = target as MapDelegateProxy
            val data = proxy.obtainData()
            MapParcels.writeParcelable(data, options)
            val reply = proxy.callForResult(11, data)
            val readStrongBinder: IBinder? = reply.readStrongBinder()
            val delegate: MarkerDelegate?
            if (readStrongBinder == null) {
                delegate = null
            } else {
                // A binder from this process yields its local MarkerDelegate directly; any other
                // binder is wrapped in a proxy that makes remote calls.
                val queryLocalInterface: IInterface? =
                    readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                delegate = if (queryLocalInterface is MarkerDelegate) queryLocalInterface else MarkerDelegateProxy(readStrongBinder)
            }
            reply.recycle()
            if (delegate != null) {
                return MapMarker(delegate)
            }
            return null
        } catch (e2: RemoteException) {
            throw com.google.android.gms.maps.model.RuntimeRemoteException(e2)
        }
    }

    /**
     * Passes the location source's wrapped object to the map delegate as call 5; the source must
     * already have a WrappedObject in its wrapped field or the cast fails.
     */
    fun setLocationSource(source: LocationSourceHandle) {
        try {
            val proxy: BaseProxy = target as MapDelegateProxy
            val wrapped = source.wrapped as WrappedObject
            val data = proxy.obtainData()
            MapParcels.writeInterface(data, wrapped)
            proxy.call(5, data)
        } catch (e2: RemoteException) {
            throw com.google.android.gms.maps.model.RuntimeRemoteException(e2)
        }
    }

    /**
     * Fills in defaults on first call, ExceptionMapper(24) and the main looper, and stores them
     * back into target and value. Later calls reuse those objects, and values preset by the
     * constructor are kept.
     */
    fun buildApiSettings(): com.google.android.gms.common.api.f_2 {
        if ((target as ExceptionMapper?) == null) {
            target = ExceptionMapper(24)
        }
        if ((value as Looper?) == null) {
            value = Looper.getMainLooper()
        }
        return com.google.android.gms.common.api.f_2(target as ExceptionMapper, value as Looper)
    }

    /**
     * Maps a backend name to a new CctBackendFactory instance. The name-to-class map is read once
     * from the service metadata of TransportBackendDiscovery and cached in value, so metadata
     * changes after the first call are not seen.
     */
    fun getBackendFactory(name: String?): CctBackendFactory? {
        // A failure while reading metadata still caches an empty map, so later calls return null
        // without retrying the lookup.
        if ((value as Map<*, *>?) == null) {
            val context = target as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, needed for serviceInfo.metaData to
                    // be filled in.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e1: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap()
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val entry = bundle.get(key)
                    // Only string entries whose key starts with "backend:" count. E.g. key
                    // "backend:pkg.FactoryClass" with value "cct, other" maps both "cct" and
                    // "other" to "pkg.FactoryClass", since substring(8) drops the 8-character
                    // prefix.
                    if (entry is String && key.startsWith("backend:")) {
                        // Metadata values list comma-separated backend names for this key.
                        for (part in entry.split(",")) {
                            val backendName = part.trim { it <= ' ' }
                            if (backendName.isNotEmpty()) {
                                // If two metadata keys list the same backend name, whichever is
                                // visited later in keySet order overwrites the earlier class.
                                backends[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            value = map
        }
        // An unknown or null name finds no class name and gives null without any reflection.
        val className = (value as Map<String?, Any?>)[name] as String?
        if (className == null) {
            return null
        }
        val error: ReflectiveOperationException
        val message: String
        try {
            // Needs a public no-argument constructor. A class that is not a CctBackendFactory
            // makes asSubclass throw ClassCastException, which none of the catches below handle.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                .newInstance()
        } catch (e2: ClassNotFoundException) {
            error = e2
            message = String.format("Class %s is not found.", className)
        } catch (e2: IllegalAccessException) {
            error = e2
            message = String.format("Could not instantiate %s.", className)
        } catch (e2: InstantiationException) {
            error = e2
            message = String.format("Could not instantiate %s.", className)
        } catch (e2: NoSuchMethodException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e2)
            return null
        } catch (e2: InvocationTargetException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e2)
            return null
        }
        Log.w("BackendRegistry", message, error)
        return null
    }

    /**
     * Call 1 asks the map delegate for the current camera; the reply starts with an int marker
     * where 0 means no position and anything else is followed by the parcelled CameraPosition.
     */
    fun getCameraPosition(): CameraPosition? {
        try {
            val proxy: BaseProxy = target as MapDelegateProxy
            val reply = proxy.callForResult(1, proxy.obtainData())
            val creator = CameraPosition.CREATOR
            val position = if (reply.readInt() == 0) null else creator.createFromParcel(reply)
            reply.recycle()
            return position
        } catch (e2: RemoteException) {
            throw com.google.android.gms.maps.model.RuntimeRemoteException(e2)
        }
    }

    /**
     * Looks the name up as a "string" resource in the package held in value;
     * Resources.getIdentifier returns 0 when there is no match, so unknown names give null instead
     * of throwing.
     */
    fun getStringResource(id: String?): String? {
        val identifier = (target as Resources).getIdentifier(id, "string", value as String?)
        if (identifier == 0) {
            return null
        }
        return (target as Resources).getString(identifier)
    }

    /**
     * Fetches the UI settings delegate once with call 25 and caches the handle in value, so later
     * calls make no binder call and return the same handle.
     */
    fun getUiSettings(): DelegateHandle {
        try {
            if ((value as DelegateHandle?) == null) {
                val proxy: BaseProxy = target as MapDelegateProxy
                val reply = proxy.callForResult(25, proxy.obtainData())
                val readStrongBinder: IBinder? = reply.readStrongBinder()
                val settings: UiSettingsProxy?
                if (readStrongBinder == null) {
                    settings = null
                } else {
                    val queryLocalInterface: IInterface? =
                        readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate")
                    settings = if (queryLocalInterface is UiSettingsProxy) queryLocalInterface else UiSettingsProxy(readStrongBinder)
                }
                reply.recycle()
                // A reply without a binder still caches a handle, built around a null settings
                // object.
                value = DelegateHandle(settings, 1)
            }
            return value as DelegateHandle
        } catch (e2: RemoteException) {
            throw com.google.android.gms.maps.model.RuntimeRemoteException(e2)
        }
    }

    /**
     * Each listener setter wraps the callback in a stub binder and passes it with its own call
     * code: 99 for camera idle, 28 for map click, 42 for marker click and 30 for info window
     * click.
     */
    fun setOnCameraIdleListener(listener: OnCameraIdleListener) {
        try {
            val proxy: BaseProxy = target as MapDelegateProxy
            val stub = CameraIdleListenerStub(listener)
            val data = proxy.obtainData()
            MapParcels.writeInterface(data, stub)
            proxy.call(99, data)
        } catch (e2: RemoteException) {
            throw com.google.android.gms.maps.model.RuntimeRemoteException(e2)
        }
    }

    /**
     * Map clicks use call 28.
     */
    fun setOnMapClickListener(listener: OnMapClickListener) {
        try {
            val proxy: BaseProxy = target as MapDelegateProxy
            val stub = MapClickListenerStub(listener)
            val data = proxy.obtainData()
            MapParcels.writeInterface(data, stub)
            proxy.call(28, data)
        } catch (e2: RemoteException) {
            throw com.google.android.gms.maps.model.RuntimeRemoteException(e2)
        }
    }

    /**
     * Marker clicks use call 42.
     */
    fun setOnMarkerClickListener(listener: OnMarkerClickListener) {
        try {
            val proxy: BaseProxy = target as MapDelegateProxy
            val stub = MarkerClickListenerStub(listener)
            val data = proxy.obtainData()
            MapParcels.writeInterface(data, stub)
            proxy.call(42, data)
        } catch (e2: RemoteException) {
            throw com.google.android.gms.maps.model.RuntimeRemoteException(e2)
        }
    }

    /**
     * Info window clicks use call 30.
     */
    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener) {
        try {
            val proxy: BaseProxy = target as MapDelegateProxy
            val stub = InfoWindowClickListenerStub(listener)
            val data = proxy.obtainData()
            MapParcels.writeInterface(data, stub)
            proxy.call(30, data)
        } catch (e2: RemoteException) {
            throw com.google.android.gms.maps.model.RuntimeRemoteException(e2)
        }
    }

    /**
     * Removes the task source in target from the registry's pending set as soon as any task
     * completes, whatever its result.
     */
    override fun onComplete(task: Task<*>) {
        (value as PendingTaskRegistry).pending.remove(target as TaskSource)
    }

    /**
     * Call 39 reads four ints, so the write order left, top, right, bottom must match what the
     * delegate expects.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        try {
            val proxy: BaseProxy = target as MapDelegateProxy
            val data = proxy.obtainData()
            data.writeInt(left)
            data.writeInt(top)
            data.writeInt(right)
            data.writeInt(bottom)
            proxy.call(39, data)
        } catch (e2: RemoteException) {
            throw com.google.android.gms.maps.model.RuntimeRemoteException(e2)
        }
    }

    /**
     * Clears the connection's pending value, posts message 3 to the manager's handler, and closes
     * the dialog only if it is still showing, so calling this a second time does no more than
     * re-post the message.
     */
    fun dismissProgress() {
        val connection = (value as androidx.appcompat.widget.j_2).c as PendingConnection
        connection.pending.set(null)
        val handler: Handler = connection.manager.handler
        handler.sendMessage(handler.obtainMessage(3))
        if ((target as Dialog).isShowing) {
            (target as Dialog).dismiss()
        }
    }

    /**
     * Caches availability results per minimum APK version. A miss reuses a success (0) already
     * cached for any higher required version, and only then runs the checker; either way the
     * outcome is stored under this version.
     */
    fun getAvailability(context: Context, client: ApiClient): Int {
        com.google.crypto.tink.internal.w_2.j(context)
        com.google.crypto.tink.internal.w_2.j(client)
        val minVersion = client.getMinApkVersion()
        // -1 marks a missing cache entry, since SparseIntArray.get returns the given default for
        // absent keys.
        var status = (target as SparseIntArray).get(minVersion, -1)
        if (status == -1) {
            status = 0
            var i = 0
            // Reuse a success cached for a higher required version if there is one.
            while (true) {
                if (i >= (target as SparseIntArray).size()) {
                    status = -1
                    break
                }
                val keyAt = (target as SparseIntArray).keyAt(i)
                if (keyAt > minVersion && (target as SparseIntArray).get(keyAt) == 0) {
                    break
                }
                i++
            }
            // Example: with {12000000 → 0} cached, a request for 11000000 finds the higher success
            // and stores 0 without a check, while a request for 13000000 finds no higher key and
            // runs the checker.
            if (status == -1) {
                status = (value as AvailabilityChecker).check(minVersion, context)
            }
            (target as SparseIntArray).put(minVersion, status)
            return status
        }
        return status
    }

    /**
     * Evaluates one interpreter statement. A t_2 is handled by the handler its name maps to in
     * target, or by the fallback in value; handler.b selects the group of commands, and the
     * ordinal from w5_2.w(name) selects the command inside that group.
     */
    fun evaluate(scope: Scope, statement: s_2?): s_2? {
        w5_2.r(scope)
        // Any statement that is not a t_2 skips all the dispatch below and is returned unchanged.
        if (statement is t_2) {
            val args = statement.b
            val functions = target as Map<String?, Any?>
            val name = statement.a
            // Names absent from the registered map go to the fallback handler held in value.
            val handler = (if (functions.containsKey(name)) (target as Map<String?, Any?>)[name] as y_2 else value as x) as x
            // Group 0 covers the bitwise operators; both operands go through w5_2.h before the
            // operation and the result is wrapped as a double in l_2.
            when (handler.b) {
                0 -> {
                    when (w5_2.w(name).ordinal) {
                        4 -> {
                            val first = w5_2.h(scope.evaluate(ArgChecks.checkAndGet(b0_2.BITWISE_AND, 2, args, 0) as s_2).zzh())
                            // AND example: operands 6 and 3 give 2.0; the second operand is
                            // evaluated after ArgChecks has checked the argument count.
                            return l_2((w5_2.h(scope.evaluate(args[1] as s_2).zzh()) and first).toDouble())
                        }
                        5 -> {
                            // Shift counts are masked with 0x1f, so only the low five bits count:
                            // a count of 33 shifts by 1.
                            val shifted = (w5_2.h(scope.evaluate(ArgChecks.checkAndGet(b0_2.BITWISE_LEFT_SHIFT, 2, args, 0) as s_2).zzh())
                                    shl (w5_2.t(scope.evaluate(args[1] as s_2).zzh()) and 0x1fL).toInt()).toDouble()
                            return l_2(shifted)
                        }
                        6 -> {
                            // NOT takes exactly one argument and returns its bitwise complement,
                            // e.g. 0 becomes -1.0.
                            return l_2(w5_2.h(scope.evaluate(ArgChecks.checkAndGet(b0_2.BITWISE_NOT, 1, args, 0) as s_2).zzh()).inv().toDouble())
                        }
                        7 -> {
                            val first = w5_2.h(scope.evaluate(ArgChecks.checkAndGet(b0_2.BITWISE_OR, 2, args, 0) as s_2).zzh())
                            return l_2((w5_2.h(scope.evaluate(args[1] as s_2).zzh()) or first).toDouble())
                        }
                        8 -> {
                            val shifted = (w5_2.h(scope.evaluate(ArgChecks.checkAndGet(b0_2.BITWISE_RIGHT_SHIFT, 2, args, 0) as s_2).zzh())
                                    shr (w5_2.t(scope.evaluate(args[1] as s_2).zzh()) and 0x1fL).toInt()).toDouble()
                            return l_2(shifted)
                        }
                        9 -> {
                            val shifted = (w5_2.t(scope.evaluate(ArgChecks.checkAndGet(b0_2.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, args, 0) as s_2).zzh())
                                    ushr (w5_2.t(scope.evaluate(args[1] as s_2).zzh()) and 0x1fL).toInt()).toDouble()
                            return l_2(shifted)
                        }
                        10 -> {
                            val first = w5_2.h(scope.evaluate(ArgChecks.checkAndGet(b0_2.BITWISE_XOR, 2, args, 0) as s_2).zzh())
                            return l_2((w5_2.h(scope.evaluate(args[1] as s_2).zzh()) xor first).toDouble())
                        }
                        else -> {
                            // An ordinal with no case in the group is reported through
                            // handler.a(name), and a NullPointerException is thrown afterwards.
                            // Every group below ends the same way.
                            handler.a(name)
                            throw NullPointerException()
                        }
                    }
                }
                // Group 1 compares two operands after w5_2.D has checked there are exactly two,
                // and it returns one of two fixed values, s_2.z when the test holds and s_2.D
                // otherwise.
                1 -> {
                    w5_2.D(w5_2.w(name).name, 2, args)
                    val left = scope.evaluate(args[0] as s_2)
                    val right = scope.evaluate(args[1] as s_2)
                    // Each operator is one of three tests, either as is or negated: 48 negates 23
                    // and 40 negates 39.
                    val matches: Boolean = when (w5_2.w(name).ordinal) {
                        23 -> x.d(left, right)
                        48 -> !x.d(left, right)
                        42 -> x.e(left, right)
                        43 -> x.f(left, right)
                        // Ordinals 37 and 38 reuse the tests of 42 and 43 with the operands
                        // swapped, so they check the reverse relation without a separate test.
                        37 -> x.e(right, left)
                        38 -> x.f(right, left)
                        39 -> w5_2.L(left, right)
                        40 -> !w5_2.L(left, right)
                        else -> {
                            handler.a(name)
                            throw NullPointerException()
                        }
                    }
                    if (matches) {
                        return s_2.z
                    }
                    return s_2.D
                }
                2 -> {
                    // Group 2 holds control flow; statements here may return a k_2 carrying a
                    // control word such as "return" or "break", which loops and SWITCH check.
                    when (w5_2.w(name).ordinal) {
                        // Calls a named method on the evaluated receiver. The arguments must
                        // evaluate to an i_2 list and the name must not be empty, both checked
                        // before the call.
                        2 -> {
                            val receiver = scope.evaluate(ArgChecks.checkAndGet(b0_2.APPLY, 3, args, 0) as s_2)
                            val functionName = scope.evaluate(args[1] as s_2).d()
                            val functionArgs = scope.evaluate(args[2] as s_2)
                            if (functionArgs !is i_2) {
                                throw IllegalArgumentException(
                                    String.format(
                                        "Function arguments for Apply are not a list found %s",
                                        functionArgs.javaClass.canonicalName
                                    )
                                )
                            }
                            if (functionName.isEmpty()) {
                                throw IllegalArgumentException("Function name for apply is undefined")
                            }
                            return receiver.t(functionName, scope, functionArgs.y())
                        }
                        15 -> {
                            w5_2.D(b0_2.BREAK.name, 0, args)
                            return s_2.u
                        }
                        25 -> return x.b(scope, args)
                        // IF needs at least two arguments. The then and else arguments are
                        // evaluated to their block values before the condition picks one, and then
                        // only the chosen block is executed.
                        41 -> {
                            w5_2.F(b0_2.IF.name, 2, args)
                            val condition = scope.evaluate(args[0] as s_2)
                            val thenBlock = scope.evaluate(args[1] as s_2)
                            var elseBlock: s_2? = null
                            if (args.size > 2) {
                                elseBlock = scope.evaluate(args[2] as s_2)
                            }
                            val nothing = s_2.s
                            val outcome: s_2
                            if (condition.n()) {
                                outcome = scope.executeBlock(thenBlock as i_2)
                            } else if (elseBlock != null) {
                                outcome = scope.executeBlock(elseBlock as i_2)
                            } else {
                                outcome = nothing
                            }
                            // Only a control value (k_2) from the executed block is passed out, so
                            // loops and functions above can react to it; any other block result is
                            // replaced by s_2.s.
                            if (outcome is k_2) {
                                return outcome
                            }
                            return nothing
                        }
                        54 -> return i_2(args)
                        // Without an argument the return yields s_2.w. With one, the value is
                        // wrapped in a k_2 with control word "return", which loops and blocks
                        // above pass upward.
                        57 -> {
                            if (args.isEmpty()) {
                                return s_2.w
                            }
                            val returned = scope.evaluate(ArgChecks.checkAndGet(b0_2.RETURN, 1, args, 0) as s_2)
                            return k_2("return", returned)
                        }
                        20 -> {
                            w5_2.F(b0_2.DEFINE_FUNCTION.name, 2, args)
                            val defined = x.b(scope, args)
                            val definedName = defined.a
                            scope.assign(definedName ?: "", defined)
                            return defined
                        }
                        // SWITCH takes the value to match, a list of cases and a list of bodies;
                        // cases are compared with equals in order.
                        60 -> {
                            val scrutinee = scope.evaluate(ArgChecks.checkAndGet(b0_2.SWITCH, 3, args, 0) as s_2)
                            val casesValue = scope.evaluate(args[1] as s_2)
                            val bodiesValue = scope.evaluate(args[2] as s_2)
                            if (casesValue !is i_2) {
                                throw IllegalArgumentException("Malformed SWITCH statement, cases are not a list")
                            }
                            if (bodiesValue !is i_2) {
                                throw IllegalArgumentException("Malformed SWITCH statement, case statements are not a list")
                            }
                            // Once a case matches, the following bodies run too until a control value.
                            var matched = 0
                            // Example: with cases [1, 2, 3] and value 2, case 1 is skipped, body 2
                            // runs, and body 3 runs as well without its case being compared,
                            // unless body 2 produced a control value.
                            for (i3 in 0 until casesValue.u()) {
                                if (matched == 0 && !scrutinee.equals(scope.evaluate(casesValue.v(i3)))) {
                                    matched = 0
                                } else {
                                    val outcome = scope.evaluate(bodiesValue.v(i3))
                                    if (outcome is k_2) {
                                        if (outcome.b.equals("break")) {
                                            return s_2.s
                                        }
                                        return outcome
                                    }
                                    matched = 1
                                }
                            }
                            // A bodies list exactly one longer than the cases list has a default
                            // body, which runs after the cases whether or not one matched; from it
                            // only "return" and "continue" are passed out.
                            if (casesValue.u() + 1 == bodiesValue.u()) {
                                val outcome = scope.evaluate(bodiesValue.v(casesValue.u()))
                                if (outcome is k_2) {
                                    val control = outcome.b
                                    if (control.equals("return") || control.equals("continue")) {
                                        return outcome
                                    }
                                }
                            }
                            return s_2.s
                        }
                        // TERNARY evaluates only the branch its condition selects, so the other
                        // branch's side effects never happen.
                        61 -> {
                            return scope.evaluate(
                                (if (scope.evaluate(ArgChecks.checkAndGet(b0_2.TERNARY, 3, args, 0) as s_2).n()) args[1] else args[2]) as s_2
                            )
                        }
                        // Runs the arguments as a block in a new child scope, so names declared
                        // inside do not reach the caller's scope.
                        11 -> {
                            val child = scope.createChild()
                            return child.executeBlock(i_2(args))
                        }
                        12 -> {
                            w5_2.D(b0_2.BREAK.name, 0, args)
                            return s_2.v
                        }
                        // Runs the first argument's block in the current scope, so declarations
                        // stay visible to the caller; no arguments, or a value that is not an i_2,
                        // give s_2.s.
                        13, 19 -> {
                            if (args.isEmpty()) {
                                return s_2.s
                            }
                            val block = scope.evaluate(args[0] as s_2)
                            if (block !is i_2) {
                                return s_2.s
                            }
                            return scope.executeBlock(block)
                        }
                        else -> {
                            handler.a(name)
                            throw NullPointerException()
                        }
                    }
                }
                3 -> {
                    when (w5_2.w(name).ordinal) {
                        // AND and OR short-circuit and return one of the operands themselves, not
                        // a fresh boolean, e.g. OR of a truthy first value returns that value
                        // without evaluating the second.
                        1 -> {
                            val first = scope.evaluate(ArgChecks.checkAndGet(b0_2.AND, 2, args, 0) as s_2)
                            if (!first.n()) {
                                return first
                            }
                            return scope.evaluate(args[1] as s_2)
                        }
                        // NOT always produces a new j_2 built from the negated truth value.
                        47 -> {
                            val negated = !scope.evaluate(ArgChecks.checkAndGet(b0_2.NOT, 1, args, 0) as s_2).n()
                            return j_2(negated)
                        }
                        50 -> {
                            val first = scope.evaluate(ArgChecks.checkAndGet(b0_2.OR, 2, args, 0) as s_2)
                            if (first.n()) {
                                return first
                            }
                            return scope.evaluate(args[1] as s_2)
                        }
                        else -> {
                            handler.a(name)
                            throw NullPointerException()
                        }
                    }
                }
                // Group 4 holds the loops; ordinal 65 is the WHILE form handled after this block,
                // and the other ordinals are the for-in, for-let and for-of forms.
                4 -> {
                    val ordinal = w5_2.w(name).ordinal
                    if (ordinal != 65) {
                        val iterable: s_2
                        val body: s_2
                        val loopScope: a0
                        when (ordinal) {
                            26 -> {
                                // The loop variable must be given as a v value. The third a0
                                // argument is 2 for FOR_IN, 0 for FOR_IN_CONST and 1 for
                                // FOR_IN_LET, and the FOR_OF forms below use the same mapping.
                                if (ArgChecks.checkAndGet(b0_2.FOR_IN, 3, args, 0) !is v) {
                                    throw IllegalArgumentException("Variable name in FOR_IN must be a string")
                                }
                                val variable = (args[0] as s_2).d()
                                val source = scope.evaluate(args[1] as s_2)
                                val block = scope.evaluate(args[2] as s_2)
                                // FOR_IN iterates whatever source.o() returns, while the FOR_OF
                                // forms require the evaluated value itself to be Iterable.
                                return x.c(a0(scope, variable, 2), source.o(), block)
                            }
                            27 -> {
                                if (ArgChecks.checkAndGet(b0_2.FOR_IN_CONST, 3, args, 0) !is v) {
                                    throw IllegalArgumentException("Variable name in FOR_IN_CONST must be a string")
                                }
                                val variable = (args[0] as s_2).d()
                                val source = scope.evaluate(args[1] as s_2)
                                val block = scope.evaluate(args[2] as s_2)
                                return x.c(a0(scope, variable, 0), source.o(), block)
                            }
                            28 -> {
                                if (ArgChecks.checkAndGet(b0_2.FOR_IN_LET, 3, args, 0) !is v) {
                                    throw IllegalArgumentException("Variable name in FOR_IN_LET must be a string")
                                }
                                val variable = (args[0] as s_2).d()
                                val source = scope.evaluate(args[1] as s_2)
                                val block = scope.evaluate(args[2] as s_2)
                                return x.c(a0(scope, variable, 1), source.o(), block)
                            }
                            29 -> {
                                // FOR_LET takes four arguments: a list of names to carry, a
                                // condition, an update and a block. The condition and update stay
                                // unevaluated here and are run again for each iteration.
                                val initializers = scope.evaluate(ArgChecks.checkAndGet(b0_2.FOR_LET, 4, args, 0) as s_2)
                                if (initializers !is i_2) {
                                    throw IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList")
                                }
                                val condition = args[1] as s_2
                                val update = args[2] as s_2
                                val block = scope.evaluate(args[3] as s_2)
                                // The first iteration scope copies each listed variable's current
                                // value from the enclosing scope.
                                var iterationScope = scope.createChild()
                                for (i2 in 0 until initializers.u()) {
                                    val variable = initializers.v(i2).d()
                                    iterationScope.assign(variable, scope.lookup(variable))
                                }
                                // A "break" ends the loop with s_2.s, a "return" is passed out,
                                // and any other control value just moves on to the next iteration.
                                while (iterationScope.evaluate(condition).n()) {
                                    val outcome = iterationScope.executeBlock(block as i_2)
                                    if (outcome is k_2) {
                                        if ("break" == outcome.b) {
                                            break
                                        }
                                        if ("return" == outcome.b) {
                                            return outcome
                                        }
                                    }
                                    // Each iteration gets a fresh scope carrying the loop variables over.
                                    val nextScope = scope.createChild()
                                    for (i2 in 0 until initializers.u()) {
                                        val variable = initializers.v(i2).d()
                                        nextScope.assign(variable, iterationScope.lookup(variable))
                                    }
                                    // The update runs in the new scope after the values are
                                    // copied. With i = 0 and update i = i + 1, that scope holds i
                                    // = 1 for the next condition check, and the previous iteration
                                    // scope keeps 0.
                                    nextScope.evaluate(update)
                                    iterationScope = nextScope
                                }
                                return s_2.s
                            }
                            30 -> {
                                if (ArgChecks.checkAndGet(b0_2.FOR_OF, 3, args, 0) !is v) {
                                    throw IllegalArgumentException("Variable name in FOR_OF must be a string")
                                }
                                val variable = (args[0] as s_2).d()
                                iterable = scope.evaluate(args[1] as s_2)
                                body = scope.evaluate(args[2] as s_2)
                                loopScope = a0(scope, variable, 2)
                            }
                            31 -> {
                                if (ArgChecks.checkAndGet(b0_2.FOR_OF_CONST, 3, args, 0) !is v) {
                                    throw IllegalArgumentException("Variable name in FOR_OF_CONST must be a string")
                                }
                                val variable = (args[0] as s_2).d()
                                iterable = scope.evaluate(args[1] as s_2)
                                body = scope.evaluate(args[2] as s_2)
                                loopScope = a0(scope, variable, 0)
                            }
                            32 -> {
                                if (ArgChecks.checkAndGet(b0_2.FOR_OF_LET, 3, args, 0) !is v) {
                                    throw IllegalArgumentException("Variable name in FOR_OF_LET must be a string")
                                }
                                val variable = (args[0] as s_2).d()
                                iterable = scope.evaluate(args[1] as s_2)
                                body = scope.evaluate(args[2] as s_2)
                                loopScope = a0(scope, variable, 1)
                            }
                            else -> {
                                handler.a(name)
                                throw NullPointerException()
                            }
                        }
                        // A FOR_OF source that is not Iterable is rejected here, after its body
                        // and loop scope have already been prepared.
                        if (iterable !is Iterable<*>) {
                            throw IllegalArgumentException("Non-iterable type in for...of loop.")
                        }
                        return x.c(loopScope, iterable.iterator(), body)
                    }
                    // WHILE takes four arguments in the order condition, update, pre-condition,
                    // block; the block is evaluated once to its value and reused on each pass.
                    val condition = ArgChecks.checkAndGet(b0_2.WHILE, 4, args, 0) as s_2
                    val update = args[1] as s_2
                    val preCondition = args[2] as s_2
                    val block = scope.evaluate(args[3] as s_2)
                    // When the pre-condition holds, the block runs once before the condition is
                    // first tested and without a following update. With a true pre-condition and a
                    // false condition, the block runs exactly once.
                    if (scope.evaluate(preCondition).n()) {
                        val outcome = scope.executeBlock(block as i_2)
                        if (outcome is k_2) {
                            if ("break" == outcome.b) {
                                return s_2.s
                            }
                            if ("return" == outcome.b) {
                                return outcome
                            }
                        }
                    }
                    // Each later pass tests the condition, runs the block, then evaluates the
                    // update; "break" ends the loop with s_2.s and "return" is passed out.
                    while (true) {
                        if (!scope.evaluate(condition).n()) {
                            return s_2.s
                        }
                        val outcome = scope.executeBlock(block as i_2)
                        if (outcome is k_2) {
                            if ("break" == outcome.b) {
                                return s_2.s
                            }
                            if ("return" == outcome.b) {
                                return outcome
                            }
                        }
                        scope.evaluate(update)
                    }
                }
                // Group 5 holds arithmetic; results are doubles wrapped in l_2, so division by
                // zero gives Infinity or NaN by IEEE rules instead of throwing.
                5 -> {
                    when (w5_2.w(name).ordinal) {
                        0 -> {
                            val left = scope.evaluate(ArgChecks.checkAndGet(b0_2.ADD, 2, args, 0) as s_2)
                            val right = scope.evaluate(args[1] as s_2)
                            // ADD adds numbers only when neither operand is an o_2 or a v; if
                            // either one is, both are turned into strings with d() and joined,
                            // left first.
                            if (left !is o_2 && left !is v && right !is o_2 && right !is v) {
                                val leftNumber = left.zzh()
                                return l_2(right.zzh() + leftNumber)
                            }
                            return v(left.d().toString() + right.d().toString())
                        }
                        21 -> {
                            val quotient = scope.evaluate(ArgChecks.checkAndGet(b0_2.DIVIDE, 2, args, 0) as s_2).zzh() /
                                    scope.evaluate(args[1] as s_2).zzh()
                            return l_2(quotient)
                        }
                        // SUBTRACT adds the negated right value to the left one, so 5 minus 3 is
                        // worked out as -3 + 5 = 2.0.
                        59 -> {
                            val minuend = scope.evaluate(ArgChecks.checkAndGet(b0_2.SUBTRACT, 2, args, 0) as s_2)
                            val negated: Double? = -scope.evaluate(args[1] as s_2).zzh()
                            val subtrahend = negated ?: Double.NaN
                            val minuendValue = minuend.zzh()
                            return l_2(subtrahend + minuendValue)
                        }
                        // Evaluates both operands but returns the first one's value, so the value
                        // comes from before the second operand's side effects.
                        52, 53 -> {
                            w5_2.D(name, 2, args)
                            val first = scope.evaluate(args[0] as s_2)
                            scope.evaluate(args[1] as s_2)
                            return first
                        }
                        // Checks there is exactly one operand and returns its value unchanged.
                        55, 56 -> {
                            w5_2.D(name, 1, args)
                            return scope.evaluate(args[0] as s_2)
                        }
                        44 -> {
                            // Kotlin's Double % keeps the dividend's sign: 7 % -3 gives 1.0 and -7
                            // % 3 gives -1.0.
                            val remainder = scope.evaluate(ArgChecks.checkAndGet(b0_2.MODULUS, 2, args, 0) as s_2).zzh() %
                                    scope.evaluate(args[1] as s_2).zzh()
                            return l_2(remainder)
                        }
                        45 -> {
                            val product = scope.evaluate(ArgChecks.checkAndGet(b0_2.MULTIPLY, 2, args, 0) as s_2).zzh() *
                                    scope.evaluate(args[1] as s_2).zzh()
                            return l_2(product)
                        }
                        46 -> {
                            return l_2(-scope.evaluate(ArgChecks.checkAndGet(b0_2.NEGATE, 1, args, 0) as s_2).zzh())
                        }
                        else -> {
                            handler.a(name)
                            throw NullPointerException()
                        }
                    }
                }
                // Group 6 calls a user function: the name must be non-empty and defined in scope,
                // and it must hold an m_2, which receives the scope and the unevaluated arguments.
                6 -> {
                    if (name == null || name.isEmpty() || !scope.isDefined(name)) {
                        throw IllegalArgumentException(String.format("Command not found: %s", name))
                    }
                    val command = scope.lookup(name)
                    if (command !is m_2) {
                        throw IllegalArgumentException(String.format("Function %s is not defined", name))
                    }
                    return command.a(scope, args)
                }
                else -> {
                    when (w5_2.w(name).ordinal) {
                        // ASSIGN only changes a variable that is already defined, so assigning to
                        // an undeclared name throws instead of creating it.
                        3 -> {
                            val variable = scope.evaluate(ArgChecks.checkAndGet(b0_2.ASSIGN, 2, args, 0) as s_2)
                            if (variable !is v) {
                                throw IllegalArgumentException(
                                    String.format("Expected string for assign var. got %s", variable.javaClass.canonicalName)
                                )
                            }
                            // The variable's existence is checked before the right-hand side is
                            // evaluated, so a failed assignment runs none of that expression's
                            // side effects.
                            if (!scope.isDefined(variable.d())) {
                                throw IllegalArgumentException(
                                    String.format("Attempting to assign undefined value %s", variable.d())
                                )
                            }
                            val assigned = scope.evaluate(args[1] as s_2)
                            scope.assign(variable.d(), assigned)
                            return assigned
                        }
                        // CONST takes name-value pairs, at least two arguments and an even count:
                        // [a, 1, b, 2] declares a and b and records both names in scope.constants.
                        14 -> {
                            w5_2.F(b0_2.CONST.name, 2, args)
                            if (args.size % 2 != 0) {
                                throw IllegalArgumentException(
                                    String.format("CONST requires an even number of arguments, found %s", args.size)
                                )
                            }
                            var i = 0
                            while (i < args.size - 1) {
                                val constant = scope.evaluate(args[i] as s_2)
                                if (constant !is v) {
                                    throw IllegalArgumentException(
                                        String.format("Expected string for const name. got %s", constant.javaClass.canonicalName)
                                    )
                                }
                                val constantName = constant.d()
                                scope.declare(constantName, scope.evaluate(args[i + 1] as s_2))
                                (scope.constants as MutableMap<Any?, Any?>)[constantName] = true
                                i += 2
                            }
                            return s_2.s
                        }
                        // EXPRESSION_LIST evaluates its arguments in order and returns the last
                        // value; a control value anywhere in the list throws.
                        24 -> {
                            w5_2.F(b0_2.EXPRESSION_LIST.name, 1, args)
                            var last: s_2 = s_2.s
                            for (i in 0 until args.size) {
                                last = scope.evaluate(args[i] as s_2)
                                if (last is k_2) {
                                    throw IllegalStateException("ControlValue cannot be in an expression list")
                                }
                            }
                            return last
                        }
                        33 -> {
                            val variable = scope.evaluate(ArgChecks.checkAndGet(b0_2.GET, 1, args, 0) as s_2)
                            if (variable !is v) {
                                throw IllegalArgumentException(
                                    String.format("Expected string for get var. got %s", variable.javaClass.canonicalName)
                                )
                            }
                            return scope.lookup(variable.d())
                        }
                        // The NULL command takes no arguments and returns s_2.t; SET_PROPERTY
                        // below refuses both s_2.t and s_2.s as owners.
                        49 -> {
                            w5_2.D(b0_2.NULL.name, 0, args)
                            return s_2.t
                        }
                        // SET_PROPERTY evaluates owner, property and value in that order before
                        // checking the owner, so those side effects happen even when the set is
                        // refused.
                        58 -> {
                            val owner = scope.evaluate(ArgChecks.checkAndGet(b0_2.SET_PROPERTY, 3, args, 0) as s_2)
                            val property = scope.evaluate(args[1] as s_2)
                            val assigned = scope.evaluate(args[2] as s_2)
                            if (owner === s_2.s || owner === s_2.t) {
                                throw IllegalStateException(
                                    String.format("Can't set property %s of %s", property.d(), owner.d())
                                )
                            }
                            // A list owner takes only an l_2 index, truncated to Int, and an o_2
                            // owner takes the property's string form. Any other owner is left
                            // unchanged, but the value is still returned.
                            if (owner is i_2 && property is l_2) {
                                owner.A(property.zzh().toInt(), assigned)
                                return assigned
                            }
                            if (owner is o_2) {
                                owner.m(property.d(), assigned)
                            }
                            return assigned
                        }
                        // Builds an i_2 by setting each evaluated element at indices 0, 1, 2…; an
                        // element that evaluates to a control value throws.
                        17 -> {
                            if (args.isEmpty()) {
                                return i_2()
                            }
                            val array = i_2()
                            var index = 0
                            for (element in args) {
                                val evaluated = scope.evaluate(element as s_2)
                                if (evaluated is k_2) {
                                    throw IllegalStateException("Failed to evaluate array element")
                                }
                                array.A(index, evaluated)
                                index++
                            }
                            return array
                        }
                        // Builds a p_2 from key-value pairs, using each key's string form; an odd
                        // count of arguments or a control value as key or value throws.
                        18 -> {
                            if (args.isEmpty()) {
                                return p_2()
                            }
                            if (args.size % 2 != 0) {
                                throw IllegalArgumentException(
                                    String.format("CREATE_OBJECT requires an even number of arguments, found %s", args.size)
                                )
                            }
                            val created = p_2()
                            var i = 0
                            while (i < args.size - 1) {
                                val entryKey = scope.evaluate(args[i] as s_2)
                                val entryValue = scope.evaluate(args[i + 1] as s_2)
                                if (entryKey is k_2 || entryValue is k_2) {
                                    throw IllegalStateException("Failed to evaluate map entry")
                                }
                                created.m(entryKey.d(), entryValue)
                                i += 2
                            }
                            return created
                        }
                        // Reads a property from a list by index, from an o_2 by name, or from a
                        // string, where "length" gives its size and an index gives one character.
                        // Anything else, including an out-of-range string index, gives s_2.s.
                        35, 36 -> {
                            val owner = scope.evaluate(ArgChecks.checkAndGet(b0_2.GET_PROPERTY, 2, args, 0) as s_2)
                            val property = scope.evaluate(args[1] as s_2)
                            if (owner is i_2 && w5_2.J(property)) {
                                return owner.v(property.zzh().toInt())
                            }
                            if (owner is o_2) {
                                return owner.q(property.d())
                            }
                            if (owner is v) {
                                if ("length" == property.d()) {
                                    return l_2(owner.d().length.toDouble())
                                }
                                // Example: owner "abc" with property 1 returns "b", while property
                                // 5 fails the length test and falls through to s_2.s.
                                if (w5_2.J(property) && property.zzh() < owner.d().length) {
                                    return v(owner.d()[property.zzh().toInt()].toString())
                                }
                            }
                            return s_2.s
                        }
                        // Maps runtime value types to type names: w_2 "undefined", j_2 "boolean",
                        // l_2 "number", v "string", r_2 "function", and everything else "object".
                        62 -> {
                            val operand = scope.evaluate(ArgChecks.checkAndGet(b0_2.TYPEOF, 1, args, 0) as s_2)
                            val typeName: String
                            if (operand is w_2) {
                                typeName = "undefined"
                            } else if (operand is j_2) {
                                typeName = "boolean"
                            } else if (operand is l_2) {
                                typeName = "number"
                            } else if (operand is v) {
                                typeName = "string"
                            } else if (operand is r_2) {
                                typeName = "function"
                            } else {
                                // A statement (t_2) or a control value (k_2) has no type name and
                                // throws.
                                if (operand is t_2 || operand is k_2) {
                                    throw IllegalArgumentException(
                                        String.format("Unsupported value type %s in typeof", operand)
                                    )
                                }
                                typeName = "object"
                            }
                            return v(typeName)
                        }
                        63 -> {
                            w5_2.D(b0_2.UNDEFINED.name, 0, args)
                            return s_2.s
                        }
                        // VAR declares every listed name with s_2.s, so a later ASSIGN to it
                        // passes the defined check; each name must evaluate to a v.
                        64 -> {
                            w5_2.F(b0_2.VAR.name, 1, args)
                            for (element in args) {
                                val variable = scope.evaluate(element as s_2)
                                if (variable !is v) {
                                    throw IllegalArgumentException(
                                        String.format("Expected string for var name. got %s", variable.javaClass.canonicalName)
                                    )
                                }
                                scope.declare(variable.d(), s_2.s)
                            }
                            return s_2.s
                        }
                        else -> {
                            handler.a(name)
                            throw NullPointerException()
                        }
                    }
                }
            }
        }
        // Reached only for non-t_2 statements; every t_2 branch above returns or throws.
        return statement
    }

    /**
     * Looks the key up through a content provider, with a process-wide cache kept in l3_2's static
     * fields and guarded by the l3_2 class lock. The cache is dropped when the flag l3_2.d has
     * been set, and both found values and misses are cached.
     */
    fun getGservicesString(): Any? {
        val provider = target as p3_2
        val key = value as String?
        val contentResolver: ContentResolver = (provider.b as Context).contentResolver
        val snapshot: Any?
        var result: String? = null
        synchronized(l3_2::class.java) {
            // The first call creates the cache and registers a content observer on l3_2.a,
            // including its descendants.
            if (l3_2.e == null) {
                l3_2.d.set(false)
                l3_2.e = HashMap()
                l3_2.j = Any()
                contentResolver.registerContentObserver(l3_2.a, true, k3_2(0))
            } else if (l3_2.d.getAndSet(false)) {
                l3_2.e.clear()
                l3_2.f.clear()
                l3_2.g.clear()
                l3_2.h.clear()
                l3_2.i.clear()
                l3_2.j = Any()
            }
            // The token is read under the same lock as the cache check, so it matches the cache
            // state the miss was seen in.
            snapshot = l3_2.j
            // A cached entry answers the call even when it is null, so a key seen as missing is
            // not queried again until the next reset.
            if (l3_2.e.containsKey(key)) {
                val cached = l3_2.e[key] as String?
                if (cached != null) {
                    result = cached
                }
                return result
            }
        }
        // The provider query is made outside the lock and passes the key as the only selection
        // argument.
        val cursor: Cursor? = contentResolver.query(l3_2.a, null, null, arrayOf(key), null)
        if (cursor != null) {
            run lookup@{
                var string: String? = null
                try {
                    // No row means the key is missing; that miss is cached as null.
                    if (!cursor.moveToFirst()) {
                        synchronized(l3_2::class.java) {
                            // Only cache if the cache was not reset while querying.
                            if (snapshot === l3_2.j) {
                                l3_2.e.put(key, null)
                            }
                        }
                        return@lookup
                    }
                    // The value is read from column 1 of the first row.
                    string = cursor.getString(1)
                    if (string != null && string.equals(null)) {
                        string = null
                    }
                    synchronized(l3_2::class.java) {
                        if (snapshot === l3_2.j) {
                            l3_2.e.put(key, string)
                        }
                    }
                } catch (e1: Throwable) {
                    cursor.close()
                    throw e1
                }
                if (string != null) {
                    result = string
                }
            }
            cursor.close()
        }
        return result
    }

    /**
     * Continuation for an RPC task: if the task succeeded with a Bundle containing
     * "google.messenger", the request in value is sent again through the RpcClient and its task is
     * returned. Otherwise the original task is passed on unchanged, failures included.
     */
    override fun then(task: Task<*>): Any? {
        val rpcClient = target as RpcClient
        val data = value as Bundle
        var next: Task<*> = task
        if (task.succeeded()) {
            val bundle: BaseBundle? = task.result() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                next = rpcClient.send(data).chain(RpcExecutors.DIRECT, RpcContinuations.DEFAULT)
            }
        }
        return next
    }

    /**
     * Kind 19 prints the simple class name of target followed by the addField entries in order:
     * SimpleName{count=3, name=x}. Every other kind uses Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            19 -> {
                val sb = StringBuilder(100)
                sb.append(target!!.javaClass.simpleName)
                sb.append('{')
                val size = (value as List<*>).size
                for (i in 0 until size) {
                    sb.append((value as List<*>)[i] as String?)
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                }
                sb.append('}').toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Puts the handler into target under the string form of each command it lists, replacing any
     * handler stored earlier under the same name.
     */
    fun registerFunctions(handler: x) {
        for (command in handler.a as ArrayList<b0_2>) {
            val key = command.zzb().toString()
            (target as MutableMap<String, Any?>)[key] = handler
        }
    }

    /**
     * Runs both callback maps with one o5_2 wrapping the event parameters. Callbacks in target may
     * keep their changes to eventParams.c only if they return a number other than 2, and callbacks
     * in value run after them with their results ignored.
     */
    fun runCallbacks(scope: Scope, eventParams: g_2) {
        val wrapper = o5_2(eventParams)
        // TreeMap keys come in ascending order, so lower keys run first and later callbacks see
        // the parameters left by earlier ones.
        for (key in (target as TreeMap<Int, Any?>).keys) {
            // A clone is taken before each callback so that callback's changes alone can be
            // undone.
            val snapshot = (eventParams.c as b_2).clone()
            val outcome = ((target as TreeMap<Int, Any?>)[key] as r_2).a(scope, Collections.singletonList(wrapper))
            val code: Int
            if (outcome is l_2) {
                code = w5_2.h(outcome.zzh())
            } else {
                code = -1
            }
            // A numeric result other than 2 keeps the changes; a result of 2, or any result that
            // is not an l_2 (code -1), restores the snapshot.
            if (code != 2 && code != -1) {
                continue
            }
            // Restore the parameters the callback may have changed.
            eventParams.c = snapshot
        }
        // These callbacks run after all target callbacks and their changes are never rolled back.
        for (key in (value as TreeMap<Int, Any?>).keys) {
            val outcome = ((value as TreeMap<Int, Any?>)[key] as r_2).a(scope, Collections.singletonList(wrapper))
            if (outcome is l_2) {
                w5_2.h(outcome.zzh())
            }
        }
    }

    companion object {
        /**
         * Turns a provider's location into an entry, or null when the location is missing or fails
         * the check done through LocationInfoLambda(current, 1). The entry pairs the provider name
         * with the Long read through LocationInfoLambda(current, 0), with 0L passed alongside that
         * call.
         */
        @JvmStatic
        fun toEntry(location: Location?, provider: String): KeyExpiry? {
            var entry: KeyExpiry? = null
            var current = location
            if (current != null) {
                // The check runs through SafeCall with false given alongside, so a location whose
                // check fails is dropped and gives no entry.
                if (!(kotlin.jvm.internal.n_2.b(SafeCall.run(LocationInfoLambda(current, 1)), false) as Boolean)) {
                    current = null
                }
                if (current != null) {
                    entry = KeyExpiry(
                        provider,
                        (kotlin.jvm.internal.n_2.b(SafeCall.run(LocationInfoLambda(current, 0)), 0L) as Number).toLong()
                    )
                }
            }
            return entry
        }
    }
}
