/*
 * Routes one BiValueCallback call, by the integer kind, to one of twenty-one numbered bodies or a
 * fallback. Most kinds treat first as the composer and second as an Int, and draw one piece of a
 * screen: a themed wrapper, title bars for activity details, charts, map, quick rides, segments,
 * offline maps, logs and parks, state-switched content bodies, a log card and a password
 * visibility toggle. Kinds 4 and 14 instead react to a Lifecycle.Event, and the fallback fills an
 * array from a shared counter. primary and secondary carry per-kind inputs that each branch casts
 * to its own types, so a wrong pairing ends the call with a cast exception. Callbacks made inside
 * a body are handed to f0 and rebuilt only when K() returns the sentinel or a tracked input check
 * returns true.
 */
package app.ui.screens

import activityui.ActivityUiState
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.F_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.d0
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.e0
import androidx.compose.material3.f1_2
import androidx.compose.material3.q_2
import androidx.compose.material3.s
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.p_2
import androidx.compose.ui.text.font.l
import androidx.fragment.app.t_2
import androidx.lifecycle.Lifecycle
import bundle.BundleFactory
import callbacks.ActionCallback
import callbacks.BiValueCallback
import callbacks.ValueCallback
import charts.ChartIcons
import colors.ColorUtils
import com.quanoria.android.apps.activities.ActivityCardsKt
import com.quanoria.android.apps.activities.InvokeAction
import com.quanoria.android.apps.activitydetails.ActivityDetailsComposablesKt2
import com.quanoria.android.apps.activitydetails.StateFlagAction
import com.quanoria.android.apps.activitydetailscharts.ChartsContentMarker
import com.quanoria.android.apps.activitydetailscharts.ChartsContentState
import com.quanoria.android.apps.activitydetailscharts.ChartsLoading
import com.quanoria.android.apps.activitydetailscharts.ChartsScreenKt
import com.quanoria.android.apps.activitydetailsmap.MapContentMarker
import com.quanoria.android.apps.activitydetailsmap.MapContentState
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesContent
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesState
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsContent
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsState
import com.quanoria.android.apps.activitydetailssegments.SegmentsContent
import com.quanoria.android.apps.activitydetailssegments.SegmentsLoading
import com.quanoria.android.apps.activitydetailssegments.SegmentsScreensKt
import com.quanoria.android.apps.activitydetailssegments.SegmentsState
import com.quanoria.android.apps.offlinemaps.ContentState
import com.quanoria.android.apps.offlinemaps.OfflineMapMarker
import com.quanoria.android.apps.offlinemaps.OfflineMapsLoading
import com.quanoria.android.apps.offlinemaps.OfflineMapsScreenKt
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.settings.SettingsViewModel
import com.quanoria.android.apps.webcam.coredesignsystem.R as DesignResources
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.quanoria.android.apps.webcam.coredesignsystem.component.NamedVectorIconContent
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.barometer.talvaria.BoatLogsListScreenKt
import com.quanoria.android.barometer.parkresorts.ParkResortsScreenKt
import com.projectoutdoor.coreui.WebPageActivity
import com.telvilor.coreui.R as AppResources
import com.alnebex.featurelogin.LoginFormAction
import com.alnebex.featurelogin.model.RegisterField
import datastore.DataStoreFiles
import app.callbacks2.DispatchingLambda
import drawing.CoroutineIntrinsics
import app.format.TemperatureFormatter
import kotlin.jvm.internal.Ref
import app.talvaria.ui.TalvaRiaListUI
import app.talvaria.ui.TalvaRiaUI
import math.MathUtils
import app.callbacks.ActivityCallback
import parcel.ParcelElement
import parcel.ParcelElementArray
import parks.ParkInfo
import ui.activity.PhotoUI
import app.provider.ProviderFactory
import resources.StringResources
import app.ui.composables.StateToggleAction
import app.dispatch.StringUtils
import window.ActivityWindowHelper

/**
 * Screen-level composable lambda. [kind] selects which body runs.
 */
class ScreenLambda(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : BiValueCallback {

    /**
     * first and second change meaning with kind. Composable kinds take the composer and an Int
     * flag word. Kinds 4 and 14 ignore first and take a Lifecycle.Event as second. The fallback
     * takes a ParcelElement as second. Every branch returns Unit; kind 20 returns the result of
     * renderVisibilityToggle, which is also Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Sentinel compared by identity with each K() result below. A new callback object is built
        // and handed to f0 only on a match, or when a tracked input check returns true.
        val emptySlot = androidx.compose.runtime.h_2.a
        // Companion Modifier used as the start of most modifier chains here; kind 17 starts its
        // chain from primary instead.
        val baseModifier = androidx.compose.ui.Modifier
        val unit = Unit
        // Kinds 0 through 20 each have their own branch. Any other value, for example 21 or -1,
        // reaches the array-filling else branch.
        when (kind) {
            0 -> {
                val composer = first as androidx.compose.runtime.i_2
                // Gate shared by every composable kind: the body is skipped and O() is called only
                // when the low two bits of second equal 2 and B() returns true. Worked: second = 6
                // gives 6 and 3 = 2, so B() decides. second = 7 gives 3, so the body runs, and B()
                // is not even called because && short-circuits.
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // Hands the composable lambda in secondary to e0.a together with primary and
                    // the shared AppShapes and AppTypography values. primary must be a q_2, the
                    // same type kind 17 reads through s.a.
                    e0.a(
                        primary as q_2,
                        AppShapes.shapes,
                        AppTypography.typography,
                        secondary as androidx.compose.runtime.internal.ComposableLambda,
                        composer,
                        432,
                        0,
                    )
                }
                return unit
            }
            1 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // Title choice: only a non-null true primary selects garmin_connect. Both
                    // false and null fail the comparison with true and select the strava string.
                    val title = StringResources.getString(
                        composer,
                        if ((primary as Boolean?) == true) AppResources.string.garmin_connect else AppResources.string.strava,
                    )
                    // Top padding is derived from insets.k and 16 through F_2 and applied with
                    // d0.c. Kinds 5, 7, 8, 9, 10, 12, 15 and 19 build the same modifier.
                    val insets = b0_2.e(composer)
                    val modifier = d0.c(baseModifier, F_2(insets.k, 16))
                    val impl = composer as m_2
                    var onBack = impl.K()
                    // The back callback depends on no input, so it is built only when K() returns
                    // the sentinel. The integer 12 is passed to ProviderFactory unchanged.
                    if (onBack === emptySlot) {
                        onBack = ProviderFactory(12)
                        impl.f0(onBack)
                    }
                    val activity = secondary as WebPageActivity
                    // h(activity) is evaluated first and its result is kept. onOpen is rebuilt
                    // when that result is true or when K() gives the sentinel, so the new
                    // ActivityCallback is built around the WebPageActivity passed in on that pass.
                    val activityChanged = impl.h(activity)
                    var onOpen = impl.K()
                    if (activityChanged || onOpen === emptySlot) {
                        onOpen = ActivityCallback(activity, 10)
                        impl.f0(onOpen)
                    }
                    // onBack goes in the fourth argument slot and onOpen in the seventh. Kind 15
                    // passes its only callback in the same seventh slot and leaves the fourth
                    // null.
                    ActionButtonComposables.TitleBar(
                        title,
                        modifier,
                        null,
                        onBack as ActionCallback,
                        null,
                        null,
                        onOpen as ActionCallback,
                        false,
                        impl,
                        1576368,
                        0,
                        1440,
                    )
                }
                return unit
            }
            2 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // Kind 2 builds a width-filling vertical node that holds the header, the
                    // summary card and the details card, in that order. All three are read from
                    // the ActivityUiState in primary.
                    val fillWidth = V_2.e(baseModifier, 1.0f)
                    val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                        androidx.compose.foundation.layout.i_2.c,
                        androidx.compose.ui.b_2.m,
                        composer,
                        0,
                    )
                    val impl = composer as m_2
                    // P, m() and the materialized modifier are read before Z() opens the node.
                    // Kinds 16, 17 and 18 repeat the same read-then-open steps.
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, fillWidth)
                    val constructor = androidx.compose.ui.node.g_2.b
                    impl.Z()
                    // O chooses between l(constructor) and i0(). The same flag is tested again
                    // below to decide whether applyKeyHash runs.
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    // applyKeyHash runs when O is true, or when K() differs from the keyHash
                    // captured before Z(). Otherwise it is skipped.
                    if (impl.O || impl.K() != keyHash) {
                        StringUtils.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    val onSelect = secondary as ValueCallback
                    // The two change checks are joined with the non-short-circuit or, so h(state)
                    // is still called when f(onSelect) has already returned true. Switching to ||
                    // would drop that call in that case.
                    val callbackChanged = impl.f(onSelect)
                    val state = primary as ActivityUiState
                    val changed = callbackChanged or impl.h(state)
                    var onHeaderClick = impl.K()
                    if (changed || onHeaderClick === emptySlot) {
                        // InvokeAction captures both onSelect and state. That is why a true result
                        // from either check forces a new instance.
                        onHeaderClick = InvokeAction(onSelect, state, 1)
                        impl.f0(onHeaderClick)
                    }
                    ActivityCardsKt.ActivityHeader(state, onHeaderClick as ActionCallback, V_2.e(baseModifier, 1.0f), composer, 384)
                    // Two nested c_2.o calls wrap a width-filling base. Only the summary card
                    // receives this padded modifier; the details card gets a plain width-filling
                    // one.
                    val padded = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.c_2.o(V_2.e(baseModifier, 1.0f), 12f, 0.0f, 2),
                        0.0f,
                        4f,
                        1,
                    )
                    ActivityCardsKt.SummaryCard(state.summary, padded, composer, 48)
                    val fullWidth = V_2.e(baseModifier, 1.0f)
                    ActivityCardsKt.DetailsCard(state.details, fullWidth, composer, 48)
                    // Matches the single Z() of this kind. All three cards are emitted between
                    // that call and this p(true).
                    impl.p(true)
                }
                return unit
            }
            3 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val impl = composer as m_2
                    var onDismiss = impl.K()
                    if (onDismiss === emptySlot) {
                        // The test looks only at the sentinel and never at secondary, unlike
                        // onOpen in kind 1. The StateFlagAction is therefore built once around the
                        // Y_2 passed on that first pass.
                        onDismiss = StateFlagAction(0, secondary as Y_2<Any?>)
                        impl.f0(onDismiss)
                    }
                    // primary must be a non-null PhotoUI, or the cast fails.
                    ActivityDetailsComposablesKt2.PhotoContent(primary as PhotoUI, onDismiss as ActionCallback, null, impl, 48)
                }
                return unit
            }
            4 -> {
                // Lifecycle branch: first is ignored and second must be a Lifecycle.Event. Only
                // ON_CREATE and ON_RESUME do anything; every other event falls to the empty else.
                when (second as Lifecycle.Event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // A null primary, or a Context that is not an Activity, fails the
                        // is-check. The window setup is then skipped without error.
                        val context = primary as Context?
                        if (context is Activity) {
                            ActivityWindowHelper.configure(context)
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        // The screen name ViewActivityDetails is sent on every ON_RESUME, so each
                        // return to the resumed state records it again. secondary supplies the
                        // second tracking argument.
                        AnalyticsTracker.instance.trackScreen("ViewActivityDetails", secondary as androidx.lifecycle.v_2)
                    }
                    else -> Unit
                }
                return unit
            }
            5 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // Only ChartsContentState carries an activity. ChartsLoading, any other marker
                    // and null all leave activity null for the title bar.
                    val state = primary as ChartsContentMarker?
                    val content = if (state is ChartsContentState) state else null
                    val activity = content?.activity
                    val insets = b0_2.e(composer)
                    val modifier = d0.c(baseModifier, F_2(insets.k, 16))
                    val impl = composer as m_2
                    var onBack = impl.K()
                    if (onBack === emptySlot) {
                        // Kinds 5, 7, 8, 9 and 10 build the same ProviderFactory(15) back
                        // callback, each only on a sentinel match.
                        onBack = ProviderFactory(15)
                        impl.f0(onBack)
                    }
                    // secondary fills the ninth slot as an ActionCallback, so the caller supplies
                    // that title-bar action. The true in the second slot is the same in all five
                    // detail title bars.
                    ActionButtonComposables.ActivityTitleBar(
                        activity,
                        true,
                        null,
                        modifier,
                        null,
                        onBack as ActionCallback,
                        null,
                        null,
                        secondary as ActionCallback,
                        false,
                        impl,
                        1576368,
                        0,
                        1440,
                    )
                }
                return unit
            }
            6 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val impl = composer as m_2
                    // Each branch brackets its output between V, with a key no other branch here
                    // uses, and p(false).
                    when (val state = primary as ChartsContentMarker?) {
                        is ChartsLoading -> {
                            impl.V(1926819654)
                            // The loading indicator gets V_2.c and the same argument values in
                            // kinds 6, 11 and 13.
                            ActionButtonComposables.LoadingIndicator(V_2.c, 0.0f, 0L, impl, 54, 12)
                            impl.p(false)
                        }
                        is ChartsContentState -> {
                            impl.V(1927101227)
                            // chartData and options come from the narrowed state. secondary must
                            // be a TemperatureFormatter.
                            ChartsScreenKt.ChartsContent(
                                state.chartData,
                                state.options,
                                secondary as TemperatureFormatter,
                                V_2.c,
                                impl,
                                3080,
                            )
                            impl.p(false)
                        }
                        else -> {
                            // The else branch covers null and any other marker type. It emits only
                            // an empty V/p(false) pair.
                            impl.V(1927470251)
                            impl.p(false)
                        }
                    }
                }
                return unit
            }
            7 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // Same narrowing as kind 5, with MapContentState as the only variant that
                    // supplies an activity.
                    val state = primary as MapContentMarker?
                    val content = if (state is MapContentState) state else null
                    val activity = content?.activity
                    val insets = b0_2.e(composer)
                    val modifier = d0.c(baseModifier, F_2(insets.k, 16))
                    val impl = composer as m_2
                    var onBack = impl.K()
                    if (onBack === emptySlot) {
                        onBack = ProviderFactory(15)
                        impl.f0(onBack)
                    }
                    ActionButtonComposables.ActivityTitleBar(
                        activity,
                        true,
                        null,
                        modifier,
                        null,
                        onBack as ActionCallback,
                        null,
                        null,
                        secondary as ActionCallback,
                        false,
                        impl,
                        1576368,
                        0,
                        1440,
                    )
                }
                return unit
            }
            8 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // Same narrowing, with QuickRidesContent as the only variant that supplies an
                    // activity.
                    val state = primary as QuickRidesState?
                    val content = if (state is QuickRidesContent) state else null
                    val activity = content?.activity
                    val insets = b0_2.e(composer)
                    val modifier = d0.c(baseModifier, F_2(insets.k, 16))
                    val impl = composer as m_2
                    var onBack = impl.K()
                    if (onBack === emptySlot) {
                        onBack = ProviderFactory(15)
                        impl.f0(onBack)
                    }
                    ActionButtonComposables.ActivityTitleBar(
                        activity,
                        true,
                        null,
                        modifier,
                        null,
                        onBack as ActionCallback,
                        null,
                        null,
                        secondary as ActionCallback,
                        false,
                        impl,
                        1576368,
                        0,
                        1440,
                    )
                }
                return unit
            }
            9 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // Same narrowing, with SegmentDetailsContent as the only variant that supplies
                    // an activity.
                    val state = primary as SegmentDetailsState?
                    val content = if (state is SegmentDetailsContent) state else null
                    val activity = content?.activity
                    val insets = b0_2.e(composer)
                    val modifier = d0.c(baseModifier, F_2(insets.k, 16))
                    val impl = composer as m_2
                    var onBack = impl.K()
                    if (onBack === emptySlot) {
                        onBack = ProviderFactory(15)
                        impl.f0(onBack)
                    }
                    ActionButtonComposables.ActivityTitleBar(
                        activity,
                        true,
                        null,
                        modifier,
                        null,
                        onBack as ActionCallback,
                        null,
                        null,
                        secondary as ActionCallback,
                        false,
                        impl,
                        1576368,
                        0,
                        1440,
                    )
                }
                return unit
            }
            10 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // Same narrowing, with SegmentsContent as the only variant that supplies an
                    // activity.
                    val state = primary as SegmentsState?
                    val content = if (state is SegmentsContent) state else null
                    val activity = content?.activity
                    val insets = b0_2.e(composer)
                    val modifier = d0.c(baseModifier, F_2(insets.k, 16))
                    val impl = composer as m_2
                    var onBack = impl.K()
                    if (onBack === emptySlot) {
                        onBack = ProviderFactory(15)
                        impl.f0(onBack)
                    }
                    ActionButtonComposables.ActivityTitleBar(
                        activity,
                        true,
                        null,
                        modifier,
                        null,
                        onBack as ActionCallback,
                        null,
                        null,
                        secondary as ActionCallback,
                        false,
                        impl,
                        1576368,
                        0,
                        1440,
                    )
                }
                return unit
            }
            11 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val impl = composer as m_2
                    // Loading draws the indicator and SegmentsContent draws the list. Null or any
                    // other state falls to an empty group.
                    when (val state = primary as SegmentsState?) {
                        is SegmentsLoading -> {
                            impl.V(-182199148)
                            ActionButtonComposables.LoadingIndicator(V_2.c, 0.0f, 0L, impl, 54, 12)
                            impl.p(false)
                        }
                        is SegmentsContent -> {
                            impl.V(-181911189)
                            val segments = state.segments
                            val adapter = secondary as SettingsCallbackAdapter
                            // A new DispatchingLambda around the adapter is made only when
                            // f(adapter) returns true or on a sentinel match. The integer 8 is
                            // passed through unchanged.
                            val adapterChanged = impl.f(adapter)
                            var onSegmentClick = impl.K()
                            if (adapterChanged || onSegmentClick === emptySlot) {
                                onSegmentClick = DispatchingLambda(adapter, 8)
                                impl.f0(onSegmentClick)
                            }
                            // V_2.c is the list modifier, the same value the loading branch passes
                            // to the indicator.
                            SegmentsScreensKt.SegmentList(segments, onSegmentClick as ValueCallback, V_2.c, impl, 384)
                            impl.p(false)
                        }
                        else -> {
                            impl.V(-181405703)
                            impl.p(false)
                        }
                    }
                }
                return unit
            }
            12 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // Fixed offline_maps title, with both icons taken from ChartIcons.
                    val title = StringResources.getString(composer, AppResources.string.offline_maps)
                    val leadingIcon = ChartIcons.leadingIcon
                    val trailingIcon = ChartIcons.trailingIcon
                    val insets = b0_2.e(composer)
                    val modifier = d0.c(baseModifier, F_2(insets.k, 16))
                    val impl = composer as m_2
                    var onTrailingClick = impl.K()
                    if (onTrailingClick === emptySlot) {
                        // The toggle wraps the Y_2 from secondary and is built only when K()
                        // returns the sentinel. primary is passed straight through, without
                        // wrapping, as the callback just before it.
                        onTrailingClick = StateToggleAction(15, secondary as Y_2<Any?>)
                        impl.f0(onTrailingClick)
                    }
                    ActionButtonComposables.IconTitleBar(
                        title,
                        leadingIcon,
                        modifier,
                        null,
                        false,
                        trailingIcon,
                        null,
                        null,
                        null,
                        primary as ActionCallback,
                        onTrailingClick as ActionCallback,
                        impl,
                        384,
                        48,
                        944,
                    )
                }
                return unit
            }
            13 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val impl = composer as m_2
                    // Only two outcomes are drawn: OfflineMapsLoading shows the indicator and
                    // ContentState shows the list. A null state is not OfflineMapsLoading, so it
                    // reaches the else, fails the ContentState check and ends in the throw.
                    when (val state = primary as OfflineMapMarker?) {
                        is OfflineMapsLoading -> {
                            impl.V(451118352)
                            ActionButtonComposables.LoadingIndicator(V_2.c, 0.0f, 0L, impl, 54, 12)
                            impl.p(false)
                        }
                        else -> {
                            if (state !is ContentState) {
                                // Whatever t_2.q returns for this composer and key is thrown, so
                                // V(451404606) and the list are never reached for that state.
                                throw t_2.q(impl, 1261476534, false)
                            }
                            impl.V(451404606)
                            // maps and selection come from the narrowed state, and secondary must
                            // be a ValueCallback.
                            OfflineMapsScreenKt.OfflineMapList(state.maps, state.selection, secondary as ValueCallback, V_2.c, impl, 3072)
                            impl.p(false)
                        }
                    }
                }
                return unit
            }
            14 -> {
                when (second as Lifecycle.Event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Here primary is the tracked argument and secondary the view model, the
                        // reverse of kind 4, where primary is the Context and secondary is
                        // tracked.
                        AnalyticsTracker.instance.trackScreen("ViewSettings", primary as androidx.lifecycle.v_2)
                        val settings = secondary as SettingsViewModel
                        // On each resume refresh() runs before refreshStatus(). Every other event,
                        // ON_CREATE included, does nothing in this kind.
                        settings.refresh()
                        settings.refreshStatus()
                    }
                    else -> Unit
                }
                return unit
            }
            15 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val log = primary as TalvaRiaUI?
                    val impl = composer as m_2
                    // new_log_entry is chosen only when primary is non-null and isNewEntry is
                    // true. A null log, or a TalvaRiaUI with isNewEntry false, takes the else
                    // branch and gets the log string.
                    val title = if (log != null && log.isNewEntry) {
                        impl.V(590672042)
                        StringResources.getString(impl, AppResources.string.new_log_entry)
                    } else {
                        impl.V(590673440)
                        StringResources.getString(impl, AppResources.string.log)
                    }
                    // One p(false) closes whichever V the if opened, so each branch opens exactly
                    // one group for this call to close.
                    impl.p(false)
                    val insets = b0_2.e(composer)
                    // Only the seventh slot carries a callback, taken from secondary. The fourth
                    // slot stays null, unlike kind 1.
                    ActionButtonComposables.TitleBar(
                        title,
                        d0.c(baseModifier, F_2(insets.k, 16)),
                        null,
                        null,
                        null,
                        null,
                        secondary as ActionCallback,
                        false,
                        composer,
                        3504,
                        6,
                        480,
                    )
                }
                return unit
            }
            16 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val fill = V_2.c
                    // Kinds 16 and 18 wrap their content in a fill-size node whose policy comes
                    // from m_2.e with b_2.a and false. They use the same read-then-open steps as
                    // kind 2.
                    val boxPolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val impl = composer as m_2
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, fill)
                    val constructor = androidx.compose.ui.node.g_2.b
                    impl.Z()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, boxPolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (impl.O || impl.K() != keyHash) {
                        StringUtils.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    val onItemClick = secondary as RouteNavigationCallback
                    @Suppress("UNCHECKED_CAST")
                    val logs = primary as List<TalvaRiaListUI>
                    // The list receives the same fill modifier as its enclosing node.
                    BoatLogsListScreenKt.TalvaRiaList(logs, onItemClick, fill, composer, 3072)
                    impl.p(true)
                }
                return unit
            }
            17 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // Kind 17 draws one log card. primary is cast to p_2 and extended to fill
                    // width, and secondary is the TalvaRiaListUI. A vertical node holds two
                    // horizontal rows.
                    val fillWidth = V_2.e(primary as p_2, 1.0f)
                    val start = androidx.compose.ui.b_2.m
                    val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                        androidx.compose.foundation.layout.i_2.c,
                        start,
                        composer,
                        48,
                    )
                    val impl = composer as m_2
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, fillWidth)
                    val constructor = androidx.compose.ui.node.g_2.b
                    impl.Z()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.i0()
                    }
                    // The setter keys and the constructor are kept in locals because both nested
                    // rows reuse them.
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.c_2.Y(setLocalMap, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (impl.O || impl.K() != keyHash) {
                        StringUtils.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.c
                    androidx.compose.runtime.c_2.Y(setModifier, composer, materialized)

                    // Header row: notes icon and title
                    val centerVertically = androidx.compose.ui.b_2.k
                    val headerSpacing = androidx.compose.foundation.layout.i_2.g(8f)
                    val modifier = androidx.compose.ui.Modifier
                    val verticalPadding = 4f
                    // The header and detail rows get the same vertical padding of 4 through
                    // identical c_2.o calls.
                    val headerPadding = androidx.compose.foundation.layout.c_2.o(modifier, 0.0f, verticalPadding, 1)
                    // Header spacing is 8, while the detail row below uses 16.
                    val headerPolicy = androidx.compose.foundation.layout.Q_2.a(headerSpacing, centerVertically, composer, 54)
                    val headerKeyHash = impl.P
                    val headerLocalMap = impl.m()
                    val headerMaterialized = androidx.compose.ui.a_2.d(composer, headerPadding)
                    impl.Z()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, headerPolicy)
                    androidx.compose.runtime.c_2.Y(setLocalMap, composer, headerLocalMap)
                    if (impl.O || impl.K() != headerKeyHash) {
                        StringUtils.applyKeyHash(headerKeyHash, impl, headerKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(setModifier, composer, headerMaterialized)
                    // The notes icon is sized 18 and tinted from field o of the q_2 read through
                    // s.a.
                    val notesIcon = CoroutineIntrinsics.painter(AppResources.drawable.ic_log_notes, 0, composer)
                    val notesIconSize = V_2.n(modifier, 18f)
                    val localColorScheme = s.a
                    androidx.compose.foundation.d_2.c(
                        notesIcon,
                        null,
                        notesIconSize,
                        null,
                        null,
                        0.0f,
                        ColorUtils.tint((impl.k(localColorScheme) as q_2).o),
                        composer,
                        432,
                        56,
                    )
                    val entry = secondary as TalvaRiaListUI
                    val title = entry.title
                    val localTypography = f1_2.a
                    // The title style is field j of the d1_2 read through f1_2.a. The subtitle
                    // below uses field k of the same object.
                    val titleStyle = (impl.k(localTypography) as d1_2).j
                    R0.b(
                        title, modifier, 0L, 0L, null, l.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 196656, 0, 65500,
                    )
                    // Closes the header row opened by the second Z(). The detail row then opens as
                    // its sibling inside the column.
                    impl.p(true)

                    // Detail row: text and engine state icon
                    val rowSpacing = androidx.compose.foundation.layout.i_2.g(16f)
                    val rowPadding = androidx.compose.foundation.layout.c_2.o(modifier, 0.0f, verticalPadding, 1)
                    val rowPolicy = androidx.compose.foundation.layout.Q_2.a(rowSpacing, centerVertically, composer, 54)
                    val rowKeyHash = impl.P
                    val rowLocalMap = impl.m()
                    val rowMaterialized = androidx.compose.ui.a_2.d(composer, rowPadding)
                    impl.Z()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.c_2.Y(setLocalMap, composer, rowLocalMap)
                    if (impl.O || impl.K() != rowKeyHash) {
                        StringUtils.applyKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(setModifier, composer, rowMaterialized)
                    val rowScope = U_2.a
                    val bodyStyle = (impl.k(localTypography) as d1_2).k
                    // The subtitle modifier is derived through rowScope.b with 1.0f and true. The
                    // engine icon is added after it in the same row.
                    val weighted = rowScope.b(modifier, 1.0f, true)
                    R0.b(
                        entry.subtitle, weighted, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 0, 0, 65532,
                    )
                    val engineIcon = CoroutineIntrinsics.painter(AppResources.drawable.ic_engine, 0, composer)
                    val colorId: Int
                    // engineOn true gives DesignResources.color.success, and false gives
                    // color.error. Each branch opens its own V group, and the shared p(false)
                    // after the color lookup closes it, so MathUtils.color runs inside that group.
                    if (entry.engineOn) {
                        impl.V(1209866598)
                        colorId = DesignResources.color.success
                    } else {
                        impl.V(1209869377)
                        colorId = DesignResources.color.error
                    }
                    val engineColor = MathUtils.color(composer, colorId)
                    impl.p(false)
                    val engineTint = ColorUtils.tint(engineColor)
                    // The engine icon is 24, while the notes icon above is 18.
                    androidx.compose.foundation.d_2.c(
                        engineIcon,
                        null,
                        V_2.n(modifier, 24f),
                        null,
                        null,
                        0.0f,
                        engineTint,
                        composer,
                        432,
                        56,
                    )
                    // These two calls close the detail row and then the outer column. Together
                    // with the header's p(true), they match the three Z() calls of this kind.
                    impl.p(true)
                    impl.p(true)
                }
                return unit
            }
            18 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    val fill = V_2.c
                    val boxPolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val impl = composer as m_2
                    val keyHash = impl.P
                    val localMap = impl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, fill)
                    val constructor = androidx.compose.ui.node.g_2.b
                    impl.Z()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, boxPolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (impl.O || impl.K() != keyHash) {
                        StringUtils.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    // boxScope is used only to align the loading indicator with b_2.e inside the
                    // box.
                    val boxScope = androidx.compose.foundation.layout.BoxScope.a
                    @Suppress("UNCHECKED_CAST")
                    val parks = primary as List<ParkInfo>?
                    when (parks) {
                        null -> {
                            impl.V(1747499604)
                            ParkResortsScreenKt.ParkResortsPlaceholder(null, composer, 0)
                            impl.p(false)
                        }
                        else -> {
                            impl.V(1747588016)
                            if (parks.isEmpty()) {
                                impl.V(1747621868)
                                ActionButtonComposables.LoadingIndicator(
                                    boxScope.a(baseModifier, androidx.compose.ui.b_2.e),
                                    0.0f,
                                    0L,
                                    composer,
                                    6,
                                    12,
                                )
                                impl.p(false)
                            } else {
                                impl.V(1747891971)
                                ParkResortsScreenKt.ParkResortsList(parks, secondary as ValueCallback, fill, composer, 384)
                                impl.p(false)
                            }
                            // Closes the outer V(1747588016) group. The inner V/p(false) pair for
                            // the empty or non-empty case sits inside it.
                            impl.p(false)
                        }
                    }
                    impl.p(true)
                }
                return unit
            }
            19 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
                    composer.O()
                } else {
                    // A null ParkInfo gives an empty title instead of failing, because ?. and ?:
                    // handle the missing park.
                    val title = (primary as ParkInfo?)?.name ?: ""
                    val leadingIcon = ChartIcons.leadingIcon
                    val insets = b0_2.e(composer)
                    // Only the leading icon is set. secondary goes in the tenth slot and the
                    // eleventh callback slot is null, unlike kind 12, which fills both.
                    ActionButtonComposables.IconTitleBar(
                        title,
                        leadingIcon,
                        d0.c(baseModifier, F_2(insets.k, 16)),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        secondary as ActionCallback,
                        null,
                        composer,
                        384,
                        0,
                        3056,
                    )
                }
                return unit
            }
            20 -> {
                // Kind 20 lives in its own method, which receives the same two arguments and
                // applies the same skip gate.
                return renderVisibilityToggle(first, second)
            }
            else -> {
                // Stores the element at the next index of the target array
                val element = second as ParcelElement
                // Postfix ++ returns the old value, so the IntRef counter is advanced before the
                // write. Starting from 0, the first call writes index 0 and leaves the counter at
                // 1. An index at or past the array size throws ArrayIndexOutOfBoundsException, and
                // by then the counter has already moved.
                val index = (secondary as Ref.IntRef).element++
                (primary as Array<ParcelElementArray>)[index] = element
                return unit
            }
        }
    }

    /**
     * Draws the show/hide icon button for the register field in primary, using the Y_2 in
     * secondary as the visibility flag. Fields other than PASSWORD and CONFIRM_PASSWORD, null
     * included, produce only an empty V/p(false) group. The two icons are built on first use and
     * kept in DataStoreFiles.visibilityIcon and BundleFactory.visibilityOffIcon, so later calls
     * skip the path building.
     */
    private fun renderVisibilityToggle(first: Any?, second: Any?): Any? {
        val composer = first as androidx.compose.runtime.i_2
        if (((second as Int) and 3) == 2 && (composer as m_2).B()) {
            composer.O()
        } else {
            // Show/hide password toggle
            val passwordField = RegisterField.PASSWORD
            val field = primary as RegisterField?
            if (field != passwordField && field != RegisterField.CONFIRM_PASSWORD) {
                val impl = composer as m_2
                impl.V(747511823)
                impl.p(false)
            } else {
                val impl = composer as m_2
                impl.V(747020411)
                val passwordVisible = secondary as Y_2<Any?>
                val icon: androidx.compose.ui.graphics.vector.f_2
                // The flag is read here and again for the content description, and both reads must
                // yield a Boolean or the cast fails. A true value selects the Visibility icon,
                // whose description is Hide password.
                if (passwordVisible.value as Boolean) {
                    var visibility = DataStoreFiles.visibilityIcon
                    // The vector is built only while the holder is null and is then stored there.
                    // Every later call with the flag true finds it non-null and uses the stored
                    // icon.
                    if (visibility == null) {
                        val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
                            "Filled.Visibility",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                        )
                        val fill = SolidColor(v_2.b)
                        // Path commands are appended to N_2 in order, and that sequence defines
                        // the drawing. The finished path.a is then added to the builder.
                        val path = N_2(2)
                        path.n(12.0f, 4.5f)
                        path.g(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
                        path.h(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                        path.p(9.27f, -3.11f, 11.0f, -7.5f)
                        path.h(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                        path.e()
                        path.n(12.0f, 17.0f)
                        path.h(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                        path.p(2.24f, -5.0f, 5.0f, -5.0f)
                        path.p(5.0f, 2.24f, 5.0f, 5.0f)
                        path.p(-2.24f, 5.0f, -5.0f, 5.0f)
                        path.e()
                        path.n(12.0f, 9.0f)
                        path.h(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.p(1.34f, 3.0f, 3.0f, 3.0f)
                        path.p(3.0f, -1.34f, 3.0f, -3.0f)
                        path.p(-1.34f, -3.0f, -3.0f, -3.0f)
                        path.e()
                        // Adds the finished path with the SolidColor fill before b() builds the
                        // vector once for the cache.
                        androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder, path.a, fill)
                        visibility = builder.b()
                        DataStoreFiles.visibilityIcon = visibility
                    }
                    icon = visibility
                } else {
                    // Same lazy build for the hidden state, kept in a different holder from the
                    // visible icon.
                    var visibilityOff = BundleFactory.visibilityOffIcon
                    if (visibilityOff == null) {
                        val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
                            "Filled.VisibilityOff",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                        )
                        val fill = SolidColor(v_2.b)
                        val path = N_2(2)
                        path.n(12.0f, 7.0f)
                        path.h(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                        path.h(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
                        path.m(2.92f, 2.92f)
                        path.h(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
                        path.h(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                        path.h(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
                        path.m(2.16f, 2.16f)
                        path.g(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f)
                        path.e()
                        path.n(2.0f, 4.27f)
                        path.m(2.28f, 2.28f)
                        path.m(0.46f, 0.46f)
                        path.g(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f)
                        path.h(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                        path.h(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
                        path.m(0.42f, 0.42f)
                        path.l(19.73f, 22.0f)
                        path.l(21.0f, 20.73f)
                        path.l(3.27f, 3.0f)
                        path.l(2.0f, 4.27f)
                        path.e()
                        path.n(7.53f, 9.8f)
                        path.m(1.55f, 1.55f)
                        path.h(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        path.h(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                        path.h(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
                        path.m(1.55f, 1.55f)
                        path.h(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
                        path.h(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                        path.h(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
                        path.e()
                        path.n(11.84f, 9.02f)
                        path.m(3.15f, 3.15f)
                        path.m(0.02f, -0.16f)
                        path.h(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                        path.m(-0.17f, 0.01f)
                        path.e()
                        androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder, path.a, fill)
                        visibilityOff = builder.b()
                        BundleFactory.visibilityOffIcon = visibilityOff
                    }
                    icon = visibilityOff
                }
                // The description follows the same flag as the icon: true gives Hide password and
                // false gives Show password.
                val contentDescription = if (passwordVisible.value as Boolean) "Hide password" else "Show password"
                var onToggle = impl.K()
                // Compared with h_2.a directly, the same sentinel as emptySlot in invoke.
                // LoginFormAction wraps the flag and is built only when the sentinel is seen.
                if (onToggle === androidx.compose.runtime.h_2.a) {
                    onToggle = LoginFormAction(8, passwordVisible)
                    impl.f0(onToggle)
                }
                // The icon and description are wrapped in NamedVectorIconContent and passed
                // through f_2.b with a fixed key as the content lambda, alongside onToggle.
                androidx.compose.material3.e_2.f(
                    onToggle as ActionCallback,
                    null,
                    false,
                    null,
                    null,
                    androidx.compose.runtime.internal.f_2.b(
                        -559438953,
                        NamedVectorIconContent(icon, contentDescription, 2),
                        impl,
                    ),
                    impl,
                    196614,
                    30,
                )
                // Closes the V(747020411) group opened for the two password fields.
                impl.p(false)
            }
        }
        return Unit
    }
}
