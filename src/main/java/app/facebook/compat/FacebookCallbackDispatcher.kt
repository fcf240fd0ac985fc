/*
 * Bundles many unrelated callback implementations into one class and picks behaviour by the
 * integer kind given at construction. Each interface method switches on kind and falls back to a
 * default branch for any value it does not list. The branches parse report JSON into
 * CacheEntryData, encode reports to UTF-8 bytes, register transport components, apply a piecewise
 * power curve to doubles, adjust text selection handles, and react to enable callbacks by starting
 * SDK modules behind CrashGuard. The only state the calls share is the kind field and the static
 * flags and singletons that the enable callbacks write.
 */
package app.facebook.compat

import registration.AnnotationNames
import app.dispatch.StringUtils
import app.events.DeprecatedEventFilter
import app.transport.Transformer
import files.FileUriHelper
import reportmodel.CacheEntryData
import reportmodel.Utf8Charsets
import models.ModelRunner
import features.FeatureCallback
import tasks.BackgroundTask
import crashguard.CrashGuard
import startup.StartupCheck
import eventrules.EventRuleStore
import suggestions.SuggestionModule
import tracking.TrackingModule
import logging.LogHelper
import components.DependencyContainer
import geometry.Bounds

import android.util.Base64
import android.util.JsonReader

import androidx.compose.animation.core.u_2
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.g_2
import androidx.compose.foundation.text.selection.h_2
import androidx.compose.foundation.text.selection.j_2
import androidx.compose.foundation.text.selection.k_2
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.compose.ui.text.E_2
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.t_2

import com.facebook.D_2
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.appevents.l
import com.facebook.appevents.m_2
import com.facebook.internal.`FeatureManager$Feature`
import com.facebook.internal.H
import com.facebook.internal.n_2
import com.facebook.internal.s
import com.facebook.internal.x_2
import com.facebook.q_2
import com.facebook.v_2
import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.datatransport.TransportRegistrar

import java.nio.charset.Charset

import org.json.JSONException

/**
 * An instance serves only the branch its kind selects in each method; one built with, say, kind 27
 * still answers c, readFromJson and the rest through their else branches.
 */
class FacebookCallbackDispatcher(
    @JvmField val kind: Int
) : AccessTokenFlowCollector, Transformer, u_2, k_2, i_2, E_2, VisualTransformation, AnnotationNames, OnCompleteListener<Any>, n_2 {
    /**
     * Kind 11 accepts any overlap of the two bounds; every other kind accepts only when the centre
     * of str lies inside other, so a box reaching past the edge of other still passes if its
     * centre is inside.
     */
    override fun c(str: Bounds, other: Bounds): Boolean {
        return when (kind) {
            11 -> str.overlaps(other)
            else -> other.contains(str.center())
        }
    }
    /**
     * Kinds 14 and 15 pick TransportRegistrar.c and TransportRegistrar.b; any other kind,
     * including 0, uses TransportRegistrar.a.
     */
    override fun registerComponents(container: DependencyContainer): Any {
        return when (kind) {
            14 -> TransportRegistrar.c(container)
            15 -> TransportRegistrar.b(container)
            else -> TransportRegistrar.a(container)
        }
    }
    override fun readFromJson(input: JsonReader): Any {
        // Only kind 0 is parsed here; every other kind hands the reader on to
        // ActivityTypeFlowCollector.readReport.
        return when (kind) {
            // Kind 0 reads one object with the fields baseAddress, size, name and an optional
            // uuid, skips unknown keys, and then requires the first three.
            0 -> {
                var size = 0L
                var name: String? = null
                var uuid: String? = null
                var baseAddress: Long = 0
                // bit 0: baseAddress read, bit 1: size read
                var setFlags: Byte = 0
                input.beginObject()
                while (input.hasNext()) {
                    when (input.nextName()) {
                        "baseAddress" -> {
                            baseAddress = input.nextLong()
                            setFlags = (setFlags.toInt() or 1).toByte()
                        }
                        "size" -> {
                            size = input.nextLong()
                            setFlags = (setFlags.toInt() or 2).toByte()
                        }
                        "name" -> {
                            name = input.nextString()
                                ?: throw NullPointerException("Null name")
                        }
                        "uuid" -> {
                            // The uuid arrives Base64-encoded and its decoded bytes are turned
                            // back into text with Utf8Charsets.CHARSET; if the uuid is absent it
                            // stays null and does not fail the check below.
                            val uuidBytes = Base64.decode(input.nextString(), 2)
                            uuid = uuidBytes.toString(Utf8Charsets.CHARSET)
                        }
                        else -> {
                            // Skipping the value keeps the reader aligned, so the next nextName
                            // call lands on a key.
                            input.skipValue()
                        }
                    }
                }
                input.endObject()
                // setFlags equals 3 only when both long fields were read; for example, input
                // holding only size leaves the flags at 2, and the message becomes "Missing
                // required properties: baseAddress name".
                if (setFlags.toInt() != 3 || name == null) {
                    val missing = StringBuilder()
                    if ((setFlags.toInt() and 1) == 0) {
                        missing.append(" baseAddress")
                    }
                    if ((setFlags.toInt() and 2) == 0) {
                        missing.append(" size")
                    }
                    if (name == null) {
                        missing.append(" name")
                    }
                    throw IllegalStateException(
                        StringUtils.concat(
                            "Missing required properties:",
                            missing
                        )
                    )
                }
                // Because of the check above, the entry is only built after both baseAddress and
                // size were read from input, so their 0 defaults never reach it.
                CacheEntryData(baseAddress, size, name, uuid)
            }
            else -> ActivityTypeFlowCollector.readReport(input)
        }
    }
    /**
     * Kinds 5 and 6 delegate to a_2.f with j_2.c and j_2.b. Kind 4 builds a fresh result from the
     * two positions of the g_2 held in d. Any other kind updates the earlier result kept in c.
     */
    override fun a(textLayoutResult: E1_2): androidx.compose.foundation.text.selection.i_2 {
        when (kind) {
            5 -> return androidx.compose.foundation.text.selection.a_2.f(textLayoutResult, j_2.c)
            4 -> {
                // The cast assumes d holds a g_2; any other value throws ClassCastException.
                val selectableInfo = textLayoutResult.d as g_2
                return androidx.compose.foundation.text.selection.i_2(
                    selectableInfo.a(selectableInfo.a),
                    selectableInfo.a(selectableInfo.b),
                    textLayoutResult.r() == CrossStatus.CROSSED
                )
            }
            6 -> return androidx.compose.foundation.text.selection.a_2.f(textLayoutResult, j_2.b)
            else -> {
                // When c holds no earlier result, this branch falls back to the same call that
                // kind 5 makes.
                var previousSelection = textLayoutResult.c as androidx.compose.foundation.text.selection.i_2?
                if (previousSelection == null) {
                    previousSelection = androidx.compose.foundation.text.selection.a_2.f(
                        textLayoutResult,
                        j_2.c
                    )
                } else {
                    val selectableInfo = textLayoutResult.d as g_2
                    // When b is true, the handle stored in a of the earlier result is moved and
                    // the old b stays as the end; otherwise the b handle is moved and becomes the
                    // end itself.
                    val adjustStart = textLayoutResult.b
                    var anchorSelectable = previousSelection.b
                    var focusSelectable = previousSelection.a
                    val adjusted: h_2
                    val end: h_2
                    if (adjustStart) {
                        adjusted = androidx.compose.foundation.text.selection.a_2.j(textLayoutResult, selectableInfo, focusSelectable)
                        end = anchorSelectable
                        // Storing the old a value in anchorSelectable makes the comparison below
                        // test the moved handle against its own previous value in both branches.
                        anchorSelectable = focusSelectable
                        focusSelectable = adjusted
                    } else {
                        adjusted = androidx.compose.foundation.text.selection.a_2.j(textLayoutResult, selectableInfo, anchorSelectable)
                        end = adjusted
                    }
                    // the selection is only rebuilt when the moved handle changed
                    if (adjusted != anchorSelectable) {
                        // CROSSED alone sets crossed; under COLLAPSED it depends on order, so a
                        // first handle whose b field is 7 against an end of 3 gives true.
                        val crossed = textLayoutResult.r() == CrossStatus.CROSSED
                            || textLayoutResult.r() == CrossStatus.COLLAPSED && focusSelectable.b > end.b
                        // The rebuilt pair, first handle then end, goes through a_2.o before it is
                        // returned; if the handle did not change, the earlier result is returned
                        // as it is.
                        previousSelection = androidx.compose.foundation.text.selection.a_2.o(
                            androidx.compose.foundation.text.selection.i_2(
                                focusSelectable,
                                end,
                                crossed
                            ), textLayoutResult
                        )
                    }
                }
                return previousSelection
            }
        }
    }
    /**
     * The text is returned unchanged and paired with t_2.a as its offset mapping.
     */
    override fun h(transformedText: androidx.compose.ui.text.AnnotatedString): TransformedText {
        return TransformedText(transformedText, t_2.a)
    }
    /**
     * Ignores kind; the cast throws ClassCastException for any argument that is not Utf8Charsets,
     * including null, and the encoder's string is returned as UTF-8 bytes.
     */
    override fun apply(e: Any?): Any {
        val input = e as Utf8Charsets
        val json = ActivityTypeFlowCollector.encoder.encode(input)
        return json.toByteArray(Charset.forName("UTF-8"))
    }
    /**
     * Kinds 8 and 9 are inverse curves with a linear piece near zero, applied to the magnitude,
     * and copySign restores the sign. For example, kind 9 maps -0.5 to -(0.9479*0.5+0.0521)^2.4,
     * about -0.214, and kind 8 maps -0.214 back to about -0.5. Other kinds return u unchanged.
     */
    override fun e(u: Double): Double {
        return when (kind) {
            8 -> {
                var value = if (u < 0.0) -u else u;
                val gamma: Double
                if (value >= 0.0031308049535603718) {
                    value = Math.pow(value, 0.4166666666666667) - 0.05213270142180095
                    gamma = 0.9478672985781991
                } else {
                    // Below the threshold the curve is linear; for example, kind 8 maps 0.001 to
                    // 0.001/0.0774, about 0.0129.
                    gamma = 0.07739938080495357
                }
                Math.copySign(value / gamma, u)
            }
            9 -> {
                val value = if (u < 0.0) -u else u;
                // Below 0.04045 the result is linear, so 0.01 maps to about 0.000774.
                val gamma = if (value >= 0.04045) Math.pow(0.9478672985781991 * value + 0.05213270142180095, 2.4) else value * 0.07739938080495357
                Math.copySign(gamma, u)
            }
            else -> {
                u
            }
        }
    }
    override fun onComplete(task: Task<Any>) {
        // the result of the task is not used
    }
    /**
     * Every branch acts only when enabled is true, so a false call does nothing. Most branches
     * skip their work while CrashGuard reports the target class as crashing, and they pass any
     * Throwable to CrashGuard.handleThrowable instead of letting it escape. Unlisted kinds, such
     * as 0, run the TrackingModule branch.
     */
    override fun g(enabled: Boolean) {
        when (kind) {
            27 -> {
                if (enabled && !CrashGuard.isCrashing(ModelRunner::class.java)) {
                    try {
                        H.O(BackgroundTask(15))
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(ModelRunner::class.java, th)
                    }
                }
            }
            28 -> {
                if (enabled && !CrashGuard.isCrashing(DeprecatedEventFilter::class.java)) {
                    try {
                        // The flag is set before loadRules runs, so it stays true even if loading
                        // throws.
                        DeprecatedEventFilter.enabled = true
                        DeprecatedEventFilter.instance.loadRules()
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(DeprecatedEventFilter::class.java, th)
                    }
                }
            }
            18 -> {
                // Kind 18 also requires D_2.c(), and then registers FeatureCallback indices 0, 1
                // and 2 against the crash, error and ANR report features.
                if (enabled && D_2.c()) {
                    s.a(FeatureCallback(0), `FeatureManager$Feature`.CrashReport)
                    s.a(FeatureCallback(1), `FeatureManager$Feature`.ErrorReport)
                    s.a(FeatureCallback(2), `FeatureManager$Feature`.AnrReport)
                }
            }
            19 -> {
                if (enabled && !CrashGuard.isCrashing(m_2::class.java)) {
                    try {
                        val listener = l()
                        val set = x_2.e
                        set.add(listener)
                        x_2.d()
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(m_2::class.java, th)
                    }
                }
            }
            // Kinds 20 to 22 only ever set their flag to true; a later false call does not clear
            // it.
            20 -> { if (enabled) { com.facebook.q_2.l = true } }
            21 -> { if (enabled) { com.facebook.q_2.m = true } }
            22 -> { if (enabled) { com.facebook.q_2.n = true } }
            23 -> {
                if (enabled && !CrashGuard.isCrashing(StartupCheck::class.java)) {
                    try {
                        try {
                            // Exceptions from getting the executor or submitting the task are
                            // swallowed by the inner catch, so only other throwables reach
                            // CrashGuard.
                            q_2.c().execute(BackgroundTask(9))
                        } catch (e: Exception) {
                            // a failing executor is ignored
                            q_2.a
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(StartupCheck::class.java, th)
                    }
                }
            }
            24 -> {
                if (enabled && !CrashGuard.isCrashing(EventRuleStore::class.java)) {
                    try {
                        // After loading, the store stays enabled if either ruleSet or ruleMap has
                        // entries; if both are null or empty it is disabled and the method returns
                        // early. For example, an empty ruleSet with one ruleMap entry still
                        // enables it.
                        EventRuleStore.instance.load()
                        val map = EventRuleStore.ruleSet
                        if (map == null || map.isEmpty()) {
                            val map2 = EventRuleStore.ruleMap
                            if (map2 == null || map2.isEmpty()) {
                                EventRuleStore.enabled = false
                                return
                            }
                        }
                        EventRuleStore.enabled = true
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(EventRuleStore::class.java, th)
                    }
                }
            }
            25 -> {
                if (enabled) {
                    try {
                        // The request path is "/cloudbridge_settings" followed by q_2.b(). The
                        // request is logged before d() is called, and only JSONException is caught
                        // and logged, so any other exception reaches the caller.
                        val graphRequest = com.facebook.x_2(
                            null,
                            "/cloudbridge_settings" + q_2.b(),
                            null,
                            HttpMethod.GET,
                            v_2(1)
                        )
                        LogHelper.log(
                            LoggingBehavior.APP_EVENTS,
                            "com.facebook.appevents.cloudbridge.c",
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            graphRequest
                        )
                        graphRequest.d()
                    } catch (e: JSONException) {
                        LogHelper.log(
                            LoggingBehavior.APP_EVENTS,
                            "com.facebook.appevents.cloudbridge.c",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            FileUriHelper.toLogString(e)
                        )
                    }
                }
            }
            26 -> {
                if (enabled && !CrashGuard.isCrashing(SuggestionModule::class.java)) {
                    try {
                        SuggestionModule.enabled = true
                        // Same order as kind 28: the flag is set first, then start runs, so the
                        // flag remains true if start throws.
                        SuggestionModule.instance.start()
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(SuggestionModule::class.java, th)
                    }
                }
            }
            else -> {
                if (enabled && !CrashGuard.isCrashing(TrackingModule::class.java)) {
                    try {
                        // The enabled flag is switched on before start runs, so it remains set if
                        // start throws and the throwable goes to CrashGuard.
                        TrackingModule.enabled.set(true)
                        TrackingModule.start()
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(TrackingModule::class.java, th)
                    }
                }
            }
        }
    }
    /**
     * Ignores kind and returns its input unchanged.
     */
    override fun d(u: Float): Float { return u }
}
