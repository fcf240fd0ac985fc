/*
 * Turns one two-argument call into one of eleven behaviours: open a recommended app's store page,
 * run dialog-button callbacks, fold coroutine context elements, or emit several Compose layouts.
 * The constructor fixes a captured object and a kind number, and invoke casts both arguments and
 * the capture to the types that kind expects, so a mismatched capture fails with a
 * ClassCastException. Composable kinds share one shape: check the changed flags, then either emit
 * content through the composer or only call O(). No state is kept between calls beyond the two
 * constructor values.
 */
package app.ui.compose

import analytics.Analytics
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.material3.R0
import androidx.compose.material3.c0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.r0_2
import androidx.compose.material3.s
import androidx.compose.runtime.i_2
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.m_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.K_2
import androidx.compose.ui.text.font.l
import androidx.window.layout.j_2
import com.quanoria.android.apps.activitydetailsquickrides.EmptyRidesState
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesContent
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesState
import com.quanoria.android.apps.activitydetailsquickrides.TripList
import com.quanoria.android.apps.activitydetailssegments.SegmentComposables
import com.quanoria.android.apps.ads.lib.android.main.AdvertActionLambda
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.base.ui.lib.android.util.startIntentFromFragment
import com.quanoria.android.apps.recommendation.lib.android.more.AppInfo
import com.quanoria.android.apps.recommendation.lib.android.view.RecommendationFragment
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.app.ui.AppDrawerItemInfo
import com.quanoria.android.apps.tracker.app.ui.TrackerScreen
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.telvilor.coreuitrip.R
import context.ContextElement
import coroutinescope.ScopedCoroutine
import app.callbacks2.DispatchingLambda
import functions.BiValueCallback
import heightsize.HeightBreakpoints
import imaging.PainterLoader
import kotlinx.coroutines.Z_2
import kotlinx.coroutines.a0_2
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.k_2
import labels.LabeledItem
import outlined.Outlines
import resources.ResourceUtils
import segments.SegmentItem
import theme.AppColors
import unit.DpSizes
import unit.ScreenDensity
import widthsize.WidthBreakpoints
import windowsize.HeightClass
import windowsize.SizeClass
import windowsize.WidthClass
import androidx.compose.ui.Modifier

/**
 * Two-argument callback that runs one of several captured bodies, selected by [kind].
 */
class ComposeContentWrapper(val capture: Any?, val kind: Int) :
    BiValueCallback {
    /**
     * Kind selects the branch, and any value outside 0 to 10, negative ones included, falls to the
     * final branch. Every branch returns Unit except kind 10, which returns the updated Int count.
     * In composable kinds p1 is the composer and p2 the changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The companion Modifier is the empty starting point that every modifier chain in the
        // composable branches is built on.
        val modifier = Modifier
        return when (kind) {
            0 -> {
                val view = p1 as View
                val info = p2 as AppInfo
                val parent = capture as RecommendationFragment
                val url = "market://details?id=${info.domain}"
                val marketIntent = Intent().apply {
                    action = "android.intent.action.VIEW"
                    data = Uri.parse(url)
                }
                // The event is logged before the intent is started, so the event carries the same
                // link as the intent even if starting it then fails.
                Analytics.instance.logEvent("OpenRecommendedApp", mapOf(Pair("AppLink", url)))
                parent.startIntentFromFragment(marketIntent)
                Unit
            }
            1 -> {
                val composer = p1 as i_2
                // For example, changed = 6 gives 6 and 3 = 2, so the skip path is possible, while
                // changed = 1 gives 1 and 3 = 1, so the content always runs.
                val changed = p2 as Int
                // Skips the content when nothing changed and the composer may skip.
                if ((changed and 3) != 2 || !(composer as androidx.compose.runtime.m_2).B()) {
                    val impl = composer as androidx.compose.runtime.m_2
                    val state = capture as QuickRidesState
                    // Each state type gets its own constant passed to V, and each block is closed
                    // with p(false), so the three outcomes stay apart even when the state type
                    // changes between calls.
                    when (state) {
                        is EmptyRidesState -> {
                            impl.V(-1098013118)
                            ActionButtonComposables.LoadingIndicator(V_2.c, 0f, 0L, impl, 54, 12)
                            impl.p(false)
                        }

                        is QuickRidesContent -> {
                            impl.V(-1097731297)
                            TripList(state.data, V_2.c, impl, 48)
                            impl.p(false)
                        }

                        else -> {
                            // Any QuickRidesState that is neither empty nor content still opens
                            // and closes its keyed block but emits nothing inside it.
                            impl.V(-1097477593)
                            impl.p(false)
                        }
                    }
                } else {
                    (composer as androidx.compose.runtime.m_2).O()
                }
                Unit
            }
            2 -> {
                val composer = p1 as i_2
                val changed = p2 as Int
                // Same gate as kind 1: content runs unless the low two bits of changed equal 2 and
                // B() returns true, in which case only O() is called.
                if ((changed and 3) != 2 || !(composer as androidx.compose.runtime.m_2).B()) {
                    // This arrangement and alignment pair is built once and reused for the nested
                    // text column further down.
                    val verticalArrangement = androidx.compose.foundation.layout.i_2.c
                    val horizontalAlignment = androidx.compose.ui.b_2.m
                    val columnPolicy = p_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val impl = composer as androidx.compose.runtime.m_2
                    val columnHash = impl.P
                    val columnLocals = impl.m()
                    val columnModifier = androidx.compose.ui.a_2.d(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    // Z() comes first, then l(factory) when O is true or i0() otherwise, then the
                    // policy, locals, key hash and modifier are set in that order. The same
                    // sequence repeats for the row and the text column.
                    impl.Z()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.i0()
                    }
                    val setPolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.Y(setPolicy, composer, columnPolicy)
                    val setLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.c_2.Y(setLocals, composer, columnLocals)
                    val setHash = androidx.compose.ui.node.g_2.i
                    // The composite key hash read from P is written again only when O is true or
                    // K() no longer matches it.
                    if (impl.O || impl.K() != columnHash) {
                        Outlines.updateCompositeKeyHash(columnHash, impl, columnHash, setHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.c
                    androidx.compose.runtime.c_2.Y(setModifier, composer, columnModifier)

                    // The row fills the full width, uses 12f spacing between its children and
                    // aligns them with b_2.k.
                    val rowModifier = V_2.e(modifier, 1.0f)
                    val rowPolicy = Q_2.a(
                        androidx.compose.foundation.layout.i_2.g(12f),
                        androidx.compose.ui.b_2.k,
                        composer,
                        54
                    )
                    val rowHash = impl.P
                    val rowLocals = impl.m()
                    val materializedRow = androidx.compose.ui.a_2.d(composer, rowModifier)
                    impl.Z()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(setPolicy, composer, rowPolicy)
                    androidx.compose.runtime.c_2.Y(setLocals, composer, rowLocals)
                    if (impl.O || impl.K() != rowHash) {
                        Outlines.updateCompositeKeyHash(rowHash, impl, rowHash, setHash)
                    }
                    androidx.compose.runtime.c_2.Y(setModifier, composer, materializedRow)

                    val segmentItem = capture as SegmentItem
                    // isUphill picks between two drawables, so flipping that flag changes only the
                    // icon and not the layout.
                    val icon = PainterLoader.load(
                        if (segmentItem.isUphill) R.drawable.ico_geo_uphill else R.drawable.ico_geo_downhill,
                        0,
                        composer
                    )
                    val contentScale = androidx.compose.ui.layout.f_2.b
                    val colorSchemeLocal = s.a
                    // The tint is read from the color scheme local at every composition, so it
                    // follows the current theme.
                    val tint = (impl.k(colorSchemeLocal) as androidx.compose.material3.q_2).o
                    val filter: ColorFilter
                    // On API 29 and above the filter comes from ColorFilter.a with mode 5. Older
                    // APIs build a PorterDuffColorFilter from the tint's ARGB int and the
                    // PorterDuff mode that F_2.N maps from 5.
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = androidx.compose.ui.graphics.ColorFilter.a(tint, 5)
                    } else {
                        val argb = F_2.J(tint)
                        val mode: PorterDuff.Mode = F_2.N(5)
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    // The wrapper keeps the Compose tint, the mode and the platform filter
                    // together, and this one value is what the image call receives.
                    val tintFilter = androidx.compose.ui.graphics.n_2(tint, 5, filter)
                    androidx.compose.foundation.d_2.c(
                        icon, null,
                        androidx.compose.foundation.layout.c_2.q(V_2.n(modifier, 52f), 8f, 0f, 0f, 0f, 14), null,
                        contentScale, 0f, tintFilter, composer, 25008, 40
                    )

                    // The text column sits inside the row, after the icon, and uses the same
                    // arrangement and alignment as the outer column.
                    val textColumnModifier = V_2.e(modifier, 1.0f)
                    val textColumnPolicy = p_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val textColumnHash = impl.P
                    val textColumnLocals = impl.m()
                    val materializedTextColumn = androidx.compose.ui.a_2.d(composer, textColumnModifier)
                    impl.Z()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(setPolicy, composer, textColumnPolicy)
                    androidx.compose.runtime.c_2.Y(setLocals, composer, textColumnLocals)
                    if (impl.O || impl.K() != textColumnHash) {
                        Outlines.updateCompositeKeyHash(textColumnHash, impl, textColumnHash, setHash)
                    }
                    androidx.compose.runtime.c_2.Y(setModifier, composer, materializedTextColumn)
                    impl.V(-1106092652)
                    // The block opened with V(-1106092652) surrounds only the string building and
                    // is closed with p(false) right after builder.c().
                    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                    val typographyLocal = f1_2.a
                    val primaryBase = (impl.k(typographyLocal) as d1_2).h
                    val primaryWeight = l.j
                    // The primary style uses typography h, weight l.j and the full color q from
                    // the color scheme.
                    val primaryStyle = K_2.a(
                        primaryBase, (impl.k(colorSchemeLocal) as androidx.compose.material3.q_2).q, 0L,
                        primaryWeight, null, 0L, null, 0, 0L, null, null, 16777210
                    )
                    val secondaryBase = (impl.k(typographyLocal) as d1_2).h
                    val secondaryWeight = l.g
                    // The secondary style starts from the same base h but uses weight l.g and
                    // color q at 0.7 alpha, so it reads lighter than the primary part.
                    val secondaryStyle = K_2.a(
                        secondaryBase,
                        v_2.b(0.7f, (impl.k(colorSchemeLocal) as androidx.compose.material3.q_2).q), 0L,
                        secondaryWeight, null, 0L, null, 0, 0L, null, null, 16777210
                    )
                    builder.b(
                        androidx.compose.ui.text.h_2.a(
                            Outlines.concat(StringBuilder(), segmentItem.primaryText, " "),
                            primaryStyle.a
                        )
                    )
                    builder.b(androidx.compose.ui.text.h_2.a(segmentItem.secondaryText, secondaryStyle.a))
                    val text = builder.c()
                    impl.p(false)
                    R0.c(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                        composer, 0, 0, 262142
                    )
                    // The segment details are placed in the text column below the annotated line
                    // and fill its width.
                    SegmentComposables.SegmentDetails(segmentItem.details, V_2.e(modifier, 1.0f), composer, 48)
                    // Three node sequences are opened in this branch and three p(true) calls
                    // follow: these two come after the text column and the row, and the last comes
                    // after the bar.
                    impl.p(true)
                    impl.p(true)

                    val barModifier = V_2.g(V_2.e(modifier, 1.0f), 4f)
                    val barColor: Long
                    // Highlighted segments use AppColors.highlight. Others use color q at 0.1
                    // alpha, read between V and p(false) in that branch's own block.
                    if (segmentItem.isHighlighted) {
                        impl.V(129409176)
                        impl.p(false)
                        barColor = AppColors.highlight
                    } else {
                        impl.V(129497836)
                        barColor = v_2.b(0.1f, (impl.k(colorSchemeLocal) as androidx.compose.material3.q_2).q)
                        impl.p(false)
                    }
                    androidx.compose.foundation.layout.m_2.a(
                        androidx.compose.foundation.d_2.f(barModifier, barColor, F_2.a),
                        composer,
                        0
                    )
                    // This third p(true) follows the full-width bar, which sits under the row
                    // inside the outer column.
                    impl.p(true)
                } else {
                    (composer as androidx.compose.runtime.m_2).O()
                }
                Unit
            }
            3 -> {
                val p1Obj = p1 as BaseDialog.Action
                val p2Obj = p2 as Bundle
                (capture as AdvertActionLambda).invoke()
                Unit
            }
            4 -> {
                val p1Obj = p1 as BaseDialog.Action
                val p2Obj = p2 as Bundle
                // Only the Positive action passes true. Every other action, including any added
                // later, passes false.
                val isPositive = p1Obj == BaseDialog.Action.Positive
                (capture as DispatchingLambda).invoke(isPositive)
                Unit
            }
            5 -> {
                val composer = p1 as i_2
                val changed = p2 as Int
                if ((changed and 3) != 2 || !(composer as androidx.compose.runtime.m_2).B()) {
                    // Kind 5 builds a full-width column with 24f spacing applied through c_2.m and
                    // 12f arrangement between its children.
                    val fullWidth = V_2.e(modifier, 1.0f)
                    val spacing = 24f
                    val columnModifier = androidx.compose.foundation.layout.c_2.m(fullWidth, spacing)
                    val horizontalAlignment = androidx.compose.ui.b_2.n
                    val columnPolicy = p_2.a(
                        androidx.compose.foundation.layout.i_2.g(12f),
                        horizontalAlignment,
                        composer,
                        54
                    )
                    val impl = composer as androidx.compose.runtime.m_2
                    val hash = impl.P
                    val locals = impl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    impl.Z()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, locals)
                    val setHash = androidx.compose.ui.node.g_2.i
                    if (impl.O || impl.K() != hash) {
                        Outlines.updateCompositeKeyHash(hash, impl, hash, setHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    r0_2.a(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                    // The title text is read from the string resource on every composition, so it
                    // follows the current locale.
                    val title = ResourceUtils.string(composer, com.telvilor.coreui.R.string.connecting_with)
                    val typographyLocal = f1_2.a
                    val titleStyle = (impl.k(typographyLocal) as d1_2).h
                    val weight = l.i
                    // The title uses typography h with weight l.i and the same spacing value,
                    // passed through c_2.q, as its offset from the content above.
                    R0.b(
                        title, androidx.compose.foundation.layout.c_2.q(modifier, 0f, spacing, 0f, 0f, 13),
                        0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 196656, 0, 65500
                    )
                    // The device name, or its address when no name is known, is shown directly beneath the title.
                    val name: String = (capture as BluetoothDevice).name ?: (capture as BluetoothDevice).address
                    // The device line keeps weight l.i but switches to typography g, so it differs
                    // from the title only in base style.
                    R0.b(
                        name, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.k(typographyLocal) as d1_2).g, composer, 196608, 0, 65502
                    )
                    impl.p(true)
                } else {
                    (composer as androidx.compose.runtime.m_2).O()
                }
                Unit
            }
            6 -> {
                val composer = p1 as i_2
                val changed = p2 as Int
                if ((changed and 3) != 2 || !(composer as androidx.compose.runtime.m_2).B()) {
                    val arrangement = androidx.compose.foundation.layout.i_2.a
                    val verticalAlignment = androidx.compose.ui.b_2.k
                    val iconSize = 24f
                    // The row modifier applies c_2.o twice, first with the 24f icon size and then
                    // with 12f, before the row is measured.
                    val rowModifier = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.c_2.o(modifier, iconSize, 0f, 2),
                        0f, 12f, 1
                    )
                    val rowPolicy = Q_2.a(arrangement, verticalAlignment, composer, 54)
                    val impl = composer as androidx.compose.runtime.m_2
                    val hash = impl.P
                    val locals = impl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, rowModifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    impl.Z()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, rowPolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, locals)
                    val setHash = androidx.compose.ui.node.g_2.i
                    if (impl.O || impl.K() != hash) {
                        Outlines.updateCompositeKeyHash(hash, impl, hash, setHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    val item = capture as AppDrawerItemInfo
                    // The icon is loaded from the item's iconRes and sized to the same 24f, with
                    // no content description.
                    c0.a(PainterLoader.load(item.iconRes, 0, composer), null, V_2.n(modifier, iconSize), 0L, composer, 432, 8)
                    // A fixed 16f gap separates the icon from the title.
                    androidx.compose.foundation.layout.c_2.c(composer, V_2.r(modifier, 16f))
                    val title = ResourceUtils.string(composer, item.titleRes)
                    val typographyLocal = f1_2.a
                    val titleStyle = (impl.k(typographyLocal) as d1_2).k
                    // The title uses typography k and the row's fixed parameters for overflow and
                    // line count.
                    R0.b(
                        title, null, 0L, 0L, null, null, null, 0L, null,
                        androidx.compose.ui.text.style.h_2(5), 0L, 0, false, 1, 0, null, titleStyle,
                        composer, 0, 3072, 56830
                    )
                    impl.p(true)
                } else {
                    (composer as androidx.compose.runtime.m_2).O()
                }
                Unit
            }
            7 -> {
                val composer = p1 as i_2
                val changed = p2 as Int
                if ((changed and 3) != 2 || !(composer as androidx.compose.runtime.m_2).B()) {
                    // Kind 7 shows only the label resource of the captured item, with no layout of
                    // its own around it.
                    R0.b(
                        ResourceUtils.string(composer, (capture as LabeledItem).labelRes),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, true, 1, 0, null, null,
                        composer, 0, 3456, 118782
                    )
                } else {
                    (composer as androidx.compose.runtime.m_2).O()
                }
                Unit
            }
            8 -> {
                val composer = p1 as i_2
                val changed = p2 as Int
                if ((changed and 3) != 2 || !(composer as androidx.compose.runtime.m_2).B()) {
                    // Kind 8 draws the captured painter directly, with no description or modifier.
                    c0.a(capture as androidx.compose.ui.graphics.painter.Painter, null, null, 0L, composer, 0, 12)
                } else {
                    (composer as androidx.compose.runtime.m_2).O()
                }
                Unit
            }
            9 -> {
                val composer = p1 as i_2
                val changed = p2 as Int
                if ((changed and 3) != 2 || !(composer as androidx.compose.runtime.m_2).B()) {
                    // Kind 9 uses only the first element of the captured pair, and the second is
                    // never read.
                    c0.a(
                        (capture as Pair<*, *>).first as androidx.compose.ui.graphics.painter.Painter,
                        null, null, 0L, composer, 0, 12
                    )
                } else {
                    (composer as androidx.compose.runtime.m_2).O()
                }
                Unit
            }
            10 -> {
                // Kind 10 takes a running count and one context element, and compares that element
                // with what the collector's own context holds under the same key.
                var count = p1 as Int
                val result = p2 as ContextElement
                val key = result.key
                val value = (capture as SafeCollector<*>).collectContext.get(key)
                // For the Z_2.a key the element need not be identical to the stored value. The
                // walk below accepts an element that reaches the stored value through
                // ScopedCoroutine parents.
                if (key === Z_2.a) {
                    val expectedJob = value as a0_2?
                    var candidate: a0_2? = result as a0_2
                    var actualJob: a0_2? = null
                    // Walks up through scoped coroutines to the job that really emits.
                    while (candidate != null) {
                        // The walk stops at the expected value or at the first candidate that is
                        // not a ScopedCoroutine, and that candidate becomes the one actually
                        // compared.
                        if (candidate === expectedJob || candidate !is ScopedCoroutine) {
                            actualJob = candidate
                            break
                        }
                        // When no parent handle is found the candidate becomes null, the loop ends
                        // and actualJob stays null, which passes the check only if the expected
                        // value is also null.
                        val parentHandle = Job.b.get(candidate) as k_2?
                        candidate = parentHandle?.parent
                    }
                    // A mismatch throws IllegalStateException with the given message instead of
                    // returning a count.
                    check(actualJob === expectedJob) {
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + actualJob + ", expected child of " + expectedJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    // The count grows for this key only when the collector has a value under it,
                    // so a null expected value leaves the count unchanged.
                    if (expectedJob != null) {
                        count++
                    }
                } else if (result !== value) {
                    // Any other element that is not the identical stored object sets the count to
                    // Int.MIN_VALUE, and later increments cannot bring it back near zero.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            else -> {
                // The remaining kinds capture the MainActivity and compose its tracker screen with
                // a size class worked out from the current window.
                val composer = p1 as i_2
                val changed = p2 as Int
                if ((changed and 3) != 2 || !(composer as androidx.compose.runtime.m_2).B()) {
                    val activity = capture as MainActivity
                    // The repository and permissions handler are read from the activity on each
                    // composition and passed on without change.
                    val repository = activity.scopedAccountRepository
                    val permissionsHandler = activity.permissionsHandler
                    val impl = composer as androidx.compose.runtime.m_2
                    impl.k(AndroidCompositionLocals_androidKt.a)
                    val density = impl.k(androidx.compose.ui.platform.b0_2.f) as ScreenDensity
                    // The window bounds come from the j_2 provider applied to this activity, and
                    // F_2.L turns the result into a rect with width and height.
                    val bounds = F_2.L(
                        (j_2.b.invoke(j_2.c) as androidx.window.layout.l).a(activity).a.c()
                    )
                    // The pixel size is converted to dp with the density local, so the class
                    // breakpoints below are compared in dp.
                    val dpSize = density.toDpSize(ResourceUtils.size(bounds.width(), bounds.height()))
                    val supportedWidths = WidthClass.supported
                    val supportedHeights = HeightClass.supported

                    val width = DpSizes.width(dpSize)
                    val zero = 0f
                    // A negative width or an empty supported set throws IllegalArgumentException
                    // before any class is picked.
                    if (width.compareTo(zero) < 0) {
                        throw IllegalArgumentException("Width must not be negative")
                    }
                    if (supportedWidths.isEmpty()) {
                        throw IllegalArgumentException("Must support at least one size class")
                    }
                    // Picks the first supported width class whose breakpoint fits, else the last supported one.
                    val orderedWidths = WidthClass.ordered
                    val widthCount = orderedWidths.size
                    var index = 0
                    // If none of the ordered classes is in the supported set, fallback stays 0 and
                    // 0 becomes the width class.
                    var fallback = 0
                    var widthClass = 0
                    // Suppose the ordered classes A, B and C have minimums 840, 600 and 0, and
                    // only A and C are supported: a 700 wide window fails A, so fallback is A,
                    // skips B, and stops at C.
                    while (true) {
                        if (index >= widthCount) {
                            widthClass = fallback
                            break
                        }
                        widthClass = (orderedWidths[index] as WidthClass).value
                        if (supportedWidths.contains(WidthClass(widthClass))) {
                            if (width.compareTo(WidthBreakpoints.minWidth(widthClass)) >= 0) {
                                break
                            }
                            fallback = widthClass
                        }
                        index++
                    }

                    // Height goes through the same negative and empty-set checks as width before
                    // its class is picked.
                    val height = DpSizes.height(dpSize)
                    if (height.compareTo(zero) < 0) {
                        throw IllegalArgumentException("Width must not be negative")
                    }
                    if (supportedHeights.isEmpty()) {
                        throw IllegalArgumentException("Must support at least one size class")
                    }
                    val orderedHeights = HeightClass.ordered
                    val heightCount = orderedHeights.size
                    // Height starts at 2, which is kept only if no ordered height class is in the
                    // supported set.
                    var heightClass = 2
                    // Each supported candidate overwrites heightClass, so the loop ends with the
                    // first one whose minimum fits or else the last supported one, the same rule
                    // as for width.
                    for (i in 0 until heightCount) {
                        val candidate = (orderedHeights[i] as HeightClass).value
                        if (supportedHeights.contains(HeightClass(candidate))) {
                            if (height.compareTo(HeightBreakpoints.minHeight(candidate)) >= 0) {
                                heightClass = candidate
                                break
                            }
                            heightClass = candidate
                        }
                    }
                    // The width and height classes are combined here, so each depends only on its
                    // own dimension.
                    val sizeClass = SizeClass(widthClass, heightClass)
                    // The activity's current intent is passed in, so the screen sees whatever
                    // intent the activity holds when it composes.
                    val intent: Intent = activity.intent
                    TrackerScreen(repository, permissionsHandler, sizeClass, intent, null, null, composer, 0)
                } else {
                    (composer as androidx.compose.runtime.m_2).O()
                }
                Unit
            }
        }
    }
}
