package app.bridge

import A1.j_2
import D.l0_2
import Da.r
import F2.i_2
import G6.r1
import I0.g_2
import J.z_2
import M9.E_2
import M9.I_2
import M9.Y_2
import M9.b0_2
import M9.e0
import P6.K_2
import P6.M_2
import P6.a0_2
import P6.q0_2
import P6.w1_2
import S.o_2
import S9.C_2
import S9.G_2
import S9.l
import S9.s
import V9.B_2
import V9.H
import V9.J_2
import V9.Q_2
import V9.f_2
import V9.w_2
import V9.y_2
import android.media.Image
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.activity.result.ActivityResult
import androidx.camera.camera2.internal.CaptureSession
import androidx.camera.core.ProcessingException
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.internal.measurement.V_2
import com.google.android.gms.internal.measurement.f0_2
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.play_billing.T_2
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.protobuf.InvalidProtocolBufferException
import ja.p_2
import ja.u_2
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import proto.StoredMessage

/**
 * Shared implementation of many small callbacks; [type] selects the variant
 * where one interface method is served by several of them.
 */
class MultiBridge : N.c_2<Any?>, i_2, Serializer<Any?>, SignalCallbacks, Ga.i_2, o.a_2, l<Any?, Any?>, g_2,
    O7.a_2, w1_2, SuccessContinuation<Any?, Any?> {

    companion object {
        /**
         * Exposed as a static field for Java callers; it starts as null.
         */
        @JvmField
        var initialize: MultiBridge? = null
    }

    @JvmField
    val type: Int

    /**
     * The object every role method casts and acts on; its runtime type must match the variant, for
     * example a CallbackToFutureAdapter.Completer for variant 18.
     */
    @JvmField
    var value: Any? = null

    /**
     * Variant 13 keeps the holder's field a, cast to zzco, so a holder with any other value in a
     * fails here rather than later.
     */
    constructor(holder: j_2) {
        type = 13
        value = holder.a as zzco<*>
    }

    /**
     * General constructor; the caller picks both variant and value, and they must agree with
     * whichever methods will later be called.
     */
    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }

    /**
     * Registration runs during construction and wraps this instance in an H7.b_2.
     * measurementBridge must itself hold an i0_2 value, because registerMessageClientListener
     * casts it.
     */
    constructor(measurementBridge: MultiBridge, delegate: e.b_2) {
        type = 9
        value = delegate
        measurementBridge.registerMessageClientListener(H7.b_2(this))
    }

    constructor(delegate: a0_2) {
        type = 22
        // A null delegate fails with NullPointerException at construction instead of at the first
        // call to log.
        Objects.requireNonNull(delegate)
        value = delegate
    }

    constructor(delegate: com.google.android.gms.measurement.internal.d_2) {
        type = 24
        // Same fail-fast check; b relies on this delegate for every event.
        Objects.requireNonNull(delegate)
        value = delegate
    }

    /**
     * Variant 16 holds the container that o and w pass to every property object they build.
     */
    constructor(container: E_2) {
        type = 16
        value = container
    }

    constructor(list: ArrayList<*>, delegate: K.l) {
        type = 15
        value = delegate
    }

    /**
     * Picks the initial value per variant: 5 gets the default StoredMessage served by
     * defaultValue, 6 a false AtomicBoolean, and 25 an explicit null. 29 keeps the initial null,
     * and every other number gets the object returned by F.k_2.a.i for the F.n_2 class.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            5 -> value = StoredMessage.getDefaultInstance()
            6 -> value = AtomicBoolean(false)
            25 -> value = null
            29 -> {}
            else -> value = F.k_2.a.i(F.n_2::class.java)
        }
    }

    /**
     * Variant 26 holds the controller that then reads.
     */
    constructor(controller: Q7.i_2, name: String) {
        type = 26
        value = controller
    }

    private fun discardFailure(throwable: Throwable) {}

    /**
     * Works in two stages. Under the list lock, a listener equal to the first element of an
     * existing pair is logged and ignored; otherwise it is paired with a new f0_2 wrapper and
     * appended. After the lock is released, it tries direct registration and falls back to a
     * queued V_2 task.
     */
    fun registerMessageClientListener(listener: H7.b_2) {
        val measurement = value as i0_2
        val listeners = measurement.c
        val wrapper: f0_2
        synchronized(listeners) {
            for (i in 0 until listeners.size) {
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            wrapper = f0_2(listener)
            listeners.add(Pair(listener, wrapper))
        }
        if (measurement.g != null) {
            try {
                measurement.g.registerOnMeasurementEventListener(wrapper)
                return
            } catch (exception: Exception) {
                // Only the listed failures fall through to the queued retry. Any other exception
                // propagates, although the pair was already added to the list.
                when (exception) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException,
                    is IllegalStateException, is NetworkOnMainThreadException, is NullPointerException,
                    is SecurityException, is UnsupportedOperationException ->
                        Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                    else -> throw exception
                }
            }
        }
        // Reached when g is null or direct registration failed; the same wrapper stored in the
        // list is handed to the queued task.
        measurement.c(V_2(measurement, wrapper))
    }

    /**
     * Nested classes resolve recursively: for A.B.C, it finds A, then looks up B in A's scope,
     * then C in B's. Top-level classes are resolved through the package fragment of their parent
     * name.
     */
    fun findClass(javaClass: ReflectJavaClass): S9.e_2? {
        val fqName: ua.c_2? = javaClass.d()
        var found: S9.e_2? = null
        if (fqName != null && LightClassOriginKind.SOURCE == null) {
            return null
        }
        val declaringClass = javaClass.a.declaringClass
        val outerJavaClass = if (declaringClass != null) ReflectJavaClass(declaringClass) else null
        if (outerJavaClass != null) {
            val outerClass = findClass(outerJavaClass)
            val scope: r? = outerClass?.C0()
            val classifier: S9.g_2? = scope?.e(javaClass.f(), NoLookupLocation.FROM_JAVA_LOADER)
            // A missing outer class or a non-class classifier yields found, which is still null on
            // this path.
            return if (classifier is S9.e_2) classifier else found
        }
        // A top-level class without a qualified name cannot be located by package, so the lookup
        // stops.
        if (fqName == null) {
            return null
        }
        val parent = fqName.b()
        // Only the first fragment returned for the parent package is consulted; if there is none,
        // found stays null.
        val fragment = (value as ia.d_2).a(parent).firstOrNull() as p_2?
        if (fragment != null) {
            val resolver: u_2 = fragment.k.d
            found = resolver.v(javaClass.f(), javaClass)
        }
        return found
    }

    /** Applies the pending value only when it differs from the current one. */
    fun flushPendingUpdate() {
        val owner = value as z_2
        synchronized(owner.n) {
            // getAndSet(null) consumes the pending value, so a repeated call with nothing new
            // queued does nothing; the same atomic reference also serves as the lock.
            val pending = owner.n.getAndSet(null) as Int?
            if (pending != null && pending != owner.B()) {
                owner.F()
            }
        }
    }

    /**
     * level minus one picks the channel: 1 goes to m; 2 to g, h or f by the service and internal
     * flags; 4 to n; 5 to j, k or i; 3 and all others to l. For example, level 2 with service
     * false and internal true logs to f.
     */
    fun log(level: Int, message: String, args: List<*>, service: Boolean, internal: Boolean) {
        val source: Ea.a_2 = value as a0_2
        val logs: M_2 = (source.a as P6.i0_2).f
        P6.i0_2.g(logs)
        val target: K_2 = when (level - 1) {
            0 -> logs.m
            1 -> if (service) logs.g else if (!internal) logs.h else logs.f
            3 -> logs.n
            4 -> if (service) logs.j else if (!internal) logs.k else logs.i
            else -> logs.l
        }
        // The argument count picks the overload; with zero or more than three arguments, only the
        // message is logged.
        when (args.size) {
            1 -> target.c(args[0], message)
            2 -> target.d(message, args[0], args[1])
            3 -> target.e(message, args[0], args[1], args[2])
            else -> target.b(message)
        }
    }

    override fun I(t: Throwable) {
        when (type) {
            1 -> {
                val session = value as CaptureSession
                // The session's p() on its l0_2 runs under the session lock before the state is
                // checked, whatever the state is.
                synchronized(session.a) {
                    (session.e.b as l0_2).p()
                    when (session.l_2) {
                        CaptureSession.State.OPENING, CaptureSession.State.CLOSED, CaptureSession.State.RELEASING -> {
                            // Cancellation is not logged and does not lead to session.b(); only
                            // other failures in the three listed states do.
                            if (t !is CancellationException) {
                                M5.a_2.E("CaptureSession", "Opening session with fail " + session.l_2, t)
                                session.b()
                            }
                        }
                        else -> {}
                    }
                }
            }
            // Variant 12 ignores failures; its success path runs a runnable.
            12 -> {}
            // Passes the failure to the future bound to this completer.
            18 -> (value as CallbackToFutureAdapter.Completer<Any?>).setException(t)
            else -> M5.a_2.E("SurfaceProcessorNode", "Downstream node failed to provide Surface.", t)
        }
    }

    override fun a(): Long {
        return 0L
    }

    /**
     * Events without an appId are never queued. The problem is logged when the service host
     * exists, and the event is dropped silently when it does not. Otherwise, a q0_2 task carrying
     * this instance and the event fields goes to service.y().j1.
     */
    override fun b(appId: String?, eventName: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val service = value as com.google.android.gms.measurement.internal.d_2
        if (empty) {
            val host = service.l_2
            if (host != null) {
                val logs = host.f
                P6.i0_2.g(logs)
                logs.f.c(eventName, "AppId not known when logging event")
            }
            return
        }
        service.y().j1(q0_2(this, appId, eventName, params))
    }

    /**
     * This and the stride getters read through to the Image.Plane held in value, and they are
     * valid only while its image is open.
     */
    fun getBuffer(): ByteBuffer {
        return (value as Image.Plane).buffer
    }

    override fun clear() {}

    override fun d(bundle: Bundle?) {
        (value as G7.b_2 as G7.c_2).a("clx", "_ae", bundle)
    }

    override fun e(key: F2.a_2): Boolean {
        return false
    }

    override fun f(descriptor: B_2, data: Any?): Any? {
        return null
    }

    /**
     * Delegates to w, so this descriptor kind also yields an M9.G_2 built on the container; r and
     * x do the same.
     */
    override fun g(descriptor: V9.i_2, data: Any?): Any? {
        return w(descriptor, data)
    }

    /**
     * DataStore uses this when no stored data exists yet; it needs the StoredMessage set by the
     * variant 5 constructor.
     */
    override val defaultValue: Any?
        get() = value as StoredMessage

    override fun h(descriptor: f_2, data: Any?): Any? {
        return null
    }

    override fun i(descriptor: w_2, data: Any?): Any? {
        return null
    }

    override fun j(key: F2.a_2): F2.b_2? {
        return null
    }

    override fun k(size: Long) {}

    /**
     * Scans the descriptors that S9.u_2.f returns for classId's a_5, asking only the Ha.b_2 ones;
     * the first non-null answer wins, so list order decides.
     */
    override fun l(classId: ua.b_2): Ga.h_2? {
        for (descriptor in S9.u_2.f(value as G_2, classId.a_5) as ArrayList<C_2>) {
            if (descriptor is Ha.b_2) {
                val found = descriptor.i.l(classId)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    override fun m(descriptor: V9.h_2, data: Any?): Any? {
        return null
    }

    /**
     * Reads the billing response code from the returned intent and sends it with the intent's
     * extras to the activity's receiver, if there is one. A warning is logged unless resultCode is
     * -1 and responseCode is 0, and the activity finishes on every path.
     */
    override fun n(result: Any?) {
        val activityResult = result as ActivityResult
        val activity = value as ProxyBillingActivityV2
        val data = activityResult.data
        val responseCode = T_2.c("ProxyBillingActivityV2", data).a
        val receiver: ResultReceiver? = activity.x
        if (receiver != null) {
            // A null intent sends null extras rather than an empty bundle.
            receiver.send(responseCode, if (data == null) null else data.extras)
        }
        val resultCode = activityResult.resultCode
        if (resultCode != -1 || responseCode != 0) {
            T_2.g(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    /**
     * The property class depends on mutability and on how many of t and u are set. For example, a
     * mutable descriptor with only t set counts 1 and yields M9.K_2, and an immutable one with
     * both set yields e0.
     */
    override fun o(descriptor: H, data: Any?): Any? {
        val receiverCount = (if (descriptor.t != null) 1 else 0) + (if (descriptor.u != null) 1 else 0)
        val mutable = descriptor.f
        val container = value as E_2
        if (mutable) {
            if (receiverCount == 0) {
                return I_2(container, descriptor)
            }
            if (receiverCount == 1) {
                return M9.K_2(container, descriptor)
            }
            if (receiverCount == 2) {
                return M9.M_2(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return Y_2(container, descriptor)
            }
            if (receiverCount == 1) {
                return b0_2(container, descriptor)
            }
            if (receiverCount == 2) {
                return e0(container, descriptor)
            }
        }
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    /**
     * The three proxy callbacks share one pattern: take a parcel from proxy.b, write the payload
     * and send it through proxy.e with a code that tells them apart (1 for signals, 2 for a
     * message, 3 for an AdError).
     */
    override fun onFailure(adError: AdError) {
        try {
            val proxy: G6.a_2 = value as r1
            val error: zze = adError.zza()
            val parcel = proxy.b()
            // The AdError is first converted with zza, and that result is what goes into the
            // parcel.
            G6.c_2.c(parcel, error)
            proxy.e(parcel, 3)
        } catch (exception: RemoteException) {
            // RemoteException is logged and swallowed, so callers of the callback never see it.
            zzo.zzh("", exception)
        }
    }

    override fun onSuccess(signals: String) {
        try {
            val proxy: G6.a_2 = value as r1
            val parcel = proxy.b()
            parcel.writeString(signals)
            proxy.e(parcel, 1)
        } catch (exception: RemoteException) {
            zzo.zzh("", exception)
        }
    }

    override fun p(descriptor: Q_2, data: Any?): Any? {
        return null
    }

    override fun q(key: F2.a_2, image: coil3.Image, extras: Map<String, Any>, size: Long) {
        (value as F2.h_2).f(key, image, extras, size)
    }

    override fun r(descriptor: V9.I_2, data: Any?): Any? {
        return w(descriptor, data)
    }

    /**
     * A malformed stream is rethrown as CorruptionException, the type DataStore expects for
     * unreadable data, instead of the protobuf exception.
     */
    override suspend fun readFrom(input: InputStream): Any? {
        try {
            return StoredMessage.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override fun s(descriptor: y_2, data: Any?): Any? {
        return null
    }

    override fun t(descriptor: V9.z_2, data: Any?): Any? {
        return null
    }

    /**
     * Null settings resolve immediately to a completed null task, so no reports are sent.
     * Otherwise, the task from Tasks.whenAll completes after both tasks finish and fails if either
     * fails.
     */
    override fun then(result: Any?): Task<Any?> {
        val task: Task<*>
        if (result == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = Tasks.forResult<Any?>(null)
        } else {
            val controller = value as Q7.i_2
            val first = com.google.firebase.crashlytics.internal.common.a_2.a(controller.e)
            val core = controller.e
            val second = core.m.v(core.e.a, null)
            task = Tasks.whenAll(first, second)
        }
        return task as Task<Any?>
    }

    override fun u(descriptor: V9.u_2, data: Any?): Any? {
        return null
    }

    /**
     * Binds the completer to the chain; M.e_2.p receives whether chain.b is still unset, with the
     * message for a second binding. The returned string labels the future.
     */
    override fun v(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val chain = value as N.d_2
        M.e_2.p("The result can only set once!", chain.b == null)
        chain.b = completer
        return "FutureChain[$chain]"
    }

    /**
     * Needs the variant 16 container; g, r and x all reach here too.
     */
    override fun w(descriptor: s, data: Any?): Any? {
        return M9.G_2(value as E_2, descriptor)
    }

    /**
     * The message is written without a length prefix, which matches parseFrom in readFrom reading
     * the whole stream.
     */
    override suspend fun writeTo(t: Any?, output: OutputStream) {
        (t as StoredMessage).writeTo(output)
    }

    override fun x(descriptor: J_2, data: Any?): Any? {
        return w(descriptor, data)
    }

    fun getPixelStride(): Int {
        return (value as Image.Plane).pixelStride
    }

    fun getRowStride(): Int {
        return (value as Image.Plane).rowStride
    }

    override fun onFailure(message: String) {
        try {
            val proxy: G6.a_2 = value as r1
            val parcel = proxy.b()
            parcel.writeString(message)
            proxy.e(parcel, 2)
        } catch (exception: RemoteException) {
            zzo.zzh("", exception)
        }
    }

    override fun onSuccess(result: Any?) {
        when (type) {
            // Variant 1 has nothing to do on success; its work happens in I.
            1 -> {}
            12 -> (value as S.j_2).run()
            18 -> {
                val completer = value as CallbackToFutureAdapter.Completer<Any?>
                // If set throws, that throwable is routed into the same completer.
                try {
                    completer.set(result)
                } catch (throwable: Throwable) {
                    completer.setException(throwable)
                }
            }
            else -> {
                // Default branch: the result is a surface output. When processor.e holds true, the
                // output is closed at once instead of being handed to the processor.
                val output = result as o_2
                try {
                    val processor = (value as A1.y_2).b as S.g_2
                    if (processor.e.get()) {
                        output.close()
                    } else {
                        // Otherwise, processor.b receives two tasks built around the same output.
                        processor.b(D.i_2(26, processor, output), D.l(output, 11))
                    }
                } catch (exception: ProcessingException) {
                    // ProcessingException is logged, not rethrown.
                    M5.a_2.h("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", exception)
                }
            }
        }
    }
}
