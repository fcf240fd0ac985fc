/*
 * Bundles many unrelated callback and listener roles into one class that holds an untyped target
 * and an integer kind. Each secondary constructor pairs a specific target with a fixed kind. Each
 * interface method casts target to the type it expects, so only the methods matching how the
 * holder was built may be called; any other throws ClassCastException when invoked. zza and
 * toString read the kind to choose a branch, and the remaining members ignore it.
 */
package app.delegate

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.RemoteException
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import androidx.camera.core.impl.b0_2
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.core.widget.NestedScrollView
import com.android.installreferrer.api.ReferrerDetails
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.facebook.q_2
import com.quanoria.android.apps.roomtrip.dao.TripsDaoTransactionStep
import com.quanoria.android.apps.roomtrip.dao.WaypointAdapters
import com.google.android.gms.internal.consent_sdk.B_2
import com.google.android.gms.internal.consent_sdk.D_2
import com.google.android.gms.internal.consent_sdk.F_2
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnSuccessListener
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Field
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.di.MainApplication
import app.di.SingletonComponentImpl
import com.quanoria.android.apps.corelocation.LocationChannelListener
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.ads.lib.android.tracking.ResultDeliverer
import attribution.AttributionState
import callbacks.Callback
import clock.ClockSource
import collectors.ArrayArgumentCollector
import comparators.SortComparator
import encoders.JsonDataEncoder
import encoders.JsonEncoderContext
import events.Event
import events.EventListener
import events.EventSource
import functions.ResultCallback
import listeners.Listener
import literals.ClassReference
import locationupdates.LocationUpdateCallback
import logging.Logger
import mapping.EntityMapper
import metadata.AnnotationVisitor
import metadata.ArrayVisitor
import modules.AppModule
import names.ClassIdentifier
import names.Identifier
import referrer.ReferrerClient
import reflection.LazyPackageFragment
import safety.CrashGuard
import storage.StorageUtils
import timing.TimeWindow

class DelegateHolder(@JvmField var target: Any?, kind: Int) : PAGNativeAdInteractionListener, OnSuccessListener<Any?>,
    D_2,
    EventSource, B_2, EventListener,
    com.google.android.gms.common.api.internal.k_2, DifferentialMotionFlingTarget, Callback,
    Listener, ComponentSupplier, AnnotationVisitor {

    // selects which role this holder plays for the shared methods
    @JvmField
    val tag: Int = kind

    /**
     * A zero velocity returns false so the caller can handle the motion itself. Otherwise any
     * running fling is stopped first, and the velocity is truncated toward zero, so 1234.9f flings
     * at 1234.
     */
    override fun startDifferentialMotionFling(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        stopDifferentialMotionFling()
        (target as NestedScrollView).fling(velocity.toInt())
        return true
    }

    override fun stopDifferentialMotionFling() {
        (target as NestedScrollView).mScroller.abortAnimation()
    }

    /**
     * Clears the target's g flag while holding the monitor of its e field, so the write is ordered
     * with other code that synchronizes on that same object.
     */
    override fun a() {
        val internal = target as F_2
        val sl = internal.e
        synchronized(sl) { internal.g = false }
    }

    /**
     * Picks the last element after sorting with SortComparator(22); an empty location list yields
     * null, and then nothing is stored or sent.
     */
    override fun b(callback: LocationUpdateCallback) {
        val listener = callback as LocationChannelListener
        val result = target as LocationResult
        val locations = result.locations
        val location = (
            locations.sortedWith(SortComparator(22)).lastOrNull()
        ) as Location?
        if (location != null) {
            val manager = listener.manager
            // only fixes from the last 15 seconds are delivered
            if (Math.abs(System.currentTimeMillis() - location.time) <= 15000L) {
                val nmeaFix = manager.nmeaFix
                if (nmeaFix != null) {
                    // The pair's first value is used as altitude and its second as a timestamp.
                    // With a fix at 100000 ms and an NMEA reading at 125000 ms, the gap of 25000
                    // is within the 30000 ms window, so the altitude is replaced.
                    val abs = Math.abs(location.time - nmeaFix.second.toLong())
                    // take the NMEA altitude when it was read close enough to this fix
                    if (abs <= 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds) {
                        Logger.debug(
                            SharedLocationManager::class.java.name,
                            "correcting with nmea " + nmeaFix.first.toDouble()
                        )
                        location.altitude = nmeaFix.first.toDouble()
                        // Assigning a new bundle replaces any extras the fix already carried,
                        // leaving only the "acc" flag.
                        val bundle = Bundle()
                        bundle.putBoolean("acc", true)
                        location.extras = bundle
                    }
                }
                // lastLocation is updated before sending, so it changes even when trySend fails.
                // trySend never suspends; its result is only logged.
                manager.lastLocation = location
                val sendResult = (listener.producer as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(location)
                Logger.debug(
                    SharedLocationManager::class.java.name,
                    "got location " + sendResult.toString() + " " + location.latitude + " " +
                        location.longitude + " " + location.altitude
                )
            }
        }
    }

    /**
     * COROUTINE_SUSPENDED is passed back unchanged so the calling coroutine suspends; any
     * completed result is discarded and Unit is returned.
     */
    fun saveWaypoints(list: List<*>, continuation: Continuation<Any?>): Any? {
        val entities = EntityMapper.toEntityList(list)
        val dao = target as WaypointAdapters
        val step = TripsDaoTransactionStep(dao, entities, 0)
        val result = androidx.room.util.a_2.m(continuation, dao.database, false, true, step)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    /**
     * Kind 8 wraps the target's b field. Every other kind delegates to the target's own zza.
     */
    override fun zza(): Any? {
        return when (tag) {
            8 -> com.google.android.gms.internal.consent_sdk.c_2(
                (target as com.google.android.gms.internal.consent_sdk.b_2).b
                    as com.google.android.gms.internal.consent_sdk.b_2
            )

            else -> {
                // A null target, such as one built by the (kind, flag) constructor, throws
                // IllegalStateException; a non-null target of another type throws
                // ClassCastException.
                val provider = target as com.google.android.gms.internal.consent_sdk.A_2?
                    ?: throw IllegalStateException()
                provider.zza()
            }
        }
    }

    override fun onEvent(event: Event) {
        (target as ResultDeliverer).deliver(event)
    }

    /**
     * Returns the negated vertical scroll factor of the wrapped NestedScrollView.
     */
    override fun getScaledScrollFactor(): Float {
        return -(target as NestedScrollView).verticalScrollFactorCompat
    }

    /**
     * Builds a fresh encoder context per call from the target's encoder settings. The steps run in
     * the order add, close, flush so buffered output reaches the writer before it is read. An
     * IOException is swallowed, returning whatever text was written so far, possibly empty.
     */
    fun encode(obj: Any?): String {
        val stringWriter = StringWriter()
        try {
            val internal = target as JsonDataEncoder
            val context = JsonEncoderContext(
                stringWriter, internal.objectEncoders, internal.valueEncoders,
                internal.fallbackEncoder, internal.ignoreNullValues
            )
            context.add(obj)
            context.close()
            context.jsonWriter.flush()
        } catch (_: IOException) {
        }
        return stringWriter.toString()
    }

    override fun onAdDismissed() {}

    override fun onAdClicked() {
        (target as NativeAdMapper).adCallback?.reportAdClicked()
    }

    override fun onAdShowed() {
        (target as NativeAdMapper).adCallback?.reportAdImpression()
    }

    /**
     * The event is forwarded only when com.facebook.D_2.c() returns true; otherwise it is dropped.
     */
    fun logEvent(eventName: String?, parameters: Bundle?) {
        if (com.facebook.D_2.c()) {
            (target as com.facebook.appevents.j_2).f(eventName, parameters)
        }
    }

    /**
     * Returns at once when CrashGuard blocks this instance. Any other throwable from the body goes
     * to CrashGuard.handle instead of propagating.
     */
    fun onReferrerSetupFinished(responseCode: Int) {
        if (CrashGuard.isBlocked(this)) {
            return
        }
        val client = target as ReferrerClient
        try {
            // Code 0 stores the referrer only when it contains "fb" or "facebook", then marks the
            // referrer as updated. Code 2 only marks it updated. Other codes write nothing, but
            // all of them still disconnect.
            when (responseCode) {
                0 -> {
                    val details: ReferrerDetails = try {
                        client.fetchDetails()
                    } catch (_: RemoteException) {
                        // A RemoteException returns here, skipping both the "updated" flag and the
                        // disconnect.
                        return
                    }
                    val referrer = details.a.getString("install_referrer")
                    if (referrer != null && (referrer.contains("fb") || referrer.contains(
                            "facebook"
                        ))
                    ) {
                        com.facebook.appevents.j_2.c
                        q_2.a().getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                        ).edit().putString("install_referrer", referrer).apply()
                    }
                    q_2.a().getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                    ).edit().putBoolean("is_referrer_updated", true).apply()
                }

                2 -> {
                    q_2.a().getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                    ).edit().putBoolean("is_referrer_updated", true).apply()
                }
            }
            // Disconnect failures are swallowed so they never reach CrashGuard.
            try {
                client.disconnect()
            } catch (_: Exception) {
            }
        } catch (th: Throwable) {
            CrashGuard.handle(this, th)
        }
    }

    /**
     * The flag is ignored and target stays null.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * requireNonNull throws at construction time rather than at the first cast.
     */
    constructor(holder: com.google.android.gms.common.api.internal.p_2) : this(Objects.requireNonNull(holder), 7)

    constructor(waypointsDao: WaypointAdapters) : this(waypointsDao, 5)

    constructor(packageFragment: LazyPackageFragment) : this(packageFragment, 24)

    /**
     * Passes a null application id to the event logger.
     */
    constructor(context: Context) : this(com.facebook.appevents.j_2(context, null), 1)

    constructor(context: Context, applicationId: String?) : this(com.facebook.appevents.j_2(context, applicationId), 1)

    /**
     * The attribution state is not kept; only the client is stored.
     */
    constructor(client: ReferrerClient, state: AttributionState) : this(client, 2)

    /**
     * Kind 29 gets an empty LinkedHashSet as its target. Every other kind gets a minute-based
     * TimeWindow on the default clock.
     */
    constructor(kind: Int) : this(
        when (kind) {
            29 -> LinkedHashSet<Any?>()

            else -> TimeWindow(ClockSource.DEFAULT, TimeUnit.MINUTES)
        }, kind
    )

    constructor(text: EditText) : this(b0_2(text), 25)

    /**
     * Makes the field accessible once at construction, so later reflective reads and writes on
     * non-public fields do not fail.
     */
    constructor(field: Field) : this(field, 13) {
        field.isAccessible = true
    }

    /**
     * Each call builds a new component, and the target must be a MainApplication.
     */
    override fun get(): Any {
        return SingletonComponentImpl(
            ApplicationContextModule(target as MainApplication),
            AppModule(1)
        )
    }

    /**
     * The visitor callbacks below ignore scalar, enum and class-literal arguments.
     */
    override fun visitEnum(name: Identifier, enumClassId: ClassIdentifier, enumEntryName: Identifier) {}

    /**
     * Returning null skips nested annotation arguments.
     */
    override fun visitAnnotation(classId: ClassIdentifier, name: Identifier): AnnotationVisitor? {
        return null
    }

    override fun visit(name: Identifier, value: Any?) { }

    override fun visitClassLiteral(name: Identifier, value: ClassReference) {}

    override fun onSuccess(result: Any?) {
        (target as ResultCallback).invoke(result)
    }

    /**
     * Kind 24 prints the fragment followed by the key set of its classFiles map, read through
     * StorageUtils with the first entry of properties. Other kinds use the default Object text.
     */
    override fun toString(): String {
        return when (tag) {
            24 -> {
                val eq = target as LazyPackageFragment
                "$eq: ${
                    (StorageUtils.getValue(eq.classFiles, LazyPackageFragment.properties[0]) as Map<*, *>).keys
                }"
            }
            else -> super.toString()
        }
    }

    override fun visitEnd() {}

    /**
     * Only the array argument named "b" is collected; returning null for any other name skips it.
     */
    override fun visitArray(name: Identifier): ArrayVisitor? {
        if ("b" == name.value()) {
            return ArrayArgumentCollector(this, 2)
        }
        return null
    }

    companion object {

        /**
         * Builds a collection item whose heading flag is fixed to false and wraps it in a holder
         * of kind 14.
         */
        @JvmStatic
        fun createCollectionItem(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            selected: Boolean
        ): DelegateHolder {
            val collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex, rowSpan, columnIndex, columnSpan, false, selected
            )
            return DelegateHolder(collectionItemInfo, 14)
        }
    }
}
