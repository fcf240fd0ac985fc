/*
 * Bundles many unrelated two-argument callbacks into one function object, and the integer
 * lambdaIndex fixed at construction picks the body that invoke runs. Most bodies take a Composer
 * plus an Int flag word, run a shared guard on the low two bits of that flag, and then emit text,
 * icons, or rows of an image and a label. The other bodies do one of several jobs: save calendar
 * state as a list, fold thread-bound context elements into an accumulator, log a lifecycle event,
 * place a billing fragment, or pick a plan value. The instance keeps no state besides the index,
 * so one object can serve any number of calls.
 */
package app.compose.lambda

import analytics.AnalyticsTracker
import app.settings.BuilderHolder
import app.ui.composables.PremiumBackground
import billing.BillingSetup
import calendar.CalendarViewState
import collections.CollectionsUtils
import elements.ParcelElement
import icons.ChartIcons
import images.CoroutineIntrinsics
import logging.AnalyticsLogger
import models.ActivityListModel
import nodes.NodeKeyHelper
import plans.PlanItem
import saving.SaveableState
import shapes.CornerShapes
import strings.StringResources
import threading.ThreadBoundElement
import threading.ThreadStateHolder

import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.R0
import androidx.compose.material3.c0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.q_2
import androidx.compose.material3.r0_2
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment
import com.telvilor.coreui.R

// One shared two-argument callback; lambdaIndex selects which body runs.
class ScreenLambda(val lambdaIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Dispatches on lambdaIndex. Every branch casts p1 and p2 to the types it expects, so a caller
     * that passes other types gets a ClassCastException instead of a wrong result. Indices 0 to 28
     * have their own bodies, and any other value, negative ones included, falls to the else
     * branch. Composer branches return Unit, while the saving, folding and plan branches return
     * the value they compute.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read on every call whatever the index, but only the branches that tint an image use it,
        // and only on the API 29 and above path.
        val blendHelper = androidx.compose.ui.graphics.ColorFilter
        // Starting point of every modifier chain built below; branches 13, 14, 17, 18, 21 and 25
        // extend it.
        val baseModifier = Modifier
        return when (lambdaIndex) {
            0 -> {
                val composer = p1 as Composer

                // Only the low two bits of the flag word matter. For p2 = 6, 6 and 3 is 2, so B()
                // is consulted; when it returns true, O() is called and the branch returns Unit
                // without emitting anything. For p2 = 7 the bits give 3, so the body always runs.
                // The same guard opens every Composer branch below.
                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // The only emitting call in this branch, made when the guard does not return
                // early, with null and 0 beside the composer.
                PremiumBackground(null, composer, 0)
                Unit
            }
            1 -> {
                // The owner is cast only to check its type and is never read.
                p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                // Only ON_RESUME is logged, so the event fires on each resume of the owner, not
                // just the first one; every other event passes through with no effect.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        AnalyticsLogger.logEvent(AnalyticsTracker.DEFAULT, "TrackerAndroid_Screen_Premium")
                    }
                    else -> Unit
                }
                Unit
            }
            2 -> {
                val transaction = p1 as androidx.fragment.app.a_2
                val viewId = p2 as Int

                // Checked before the transaction is touched, so with no current billing setup the
                // call throws and the transaction is left as it was.
                if (BillingSetup.current == null) throw IllegalArgumentException("Required value was null.")

                // The result is cast to a nullable Fragment. When it is null the let block is
                // skipped, nothing is handed to transaction.h, and the branch still returns Unit.
                val existingFragment = kotlin.jvm.internal.j_2.a.b(BillingFragment::class.java).g()
                (existingFragment as Fragment?)?.let { fragment ->
                    transaction.h(viewId, fragment, null, 1)
                }
                Unit
            }
            3 -> {
                p1 as SaverScope
                // Seven slots, one for each index written below; adding a saved value means
                // growing this array as well.
                val values = arrayOfNulls<Any>(7)
                val state = p2 as CalendarViewState
                // Saved as a flat list of the state's values.
                values[0] = state.startMonth()
                // The remaining slots read each state holder's current value, so the list is a
                // snapshot taken at save time. The order of these writes is the only record of
                // which slot holds which value, so inserting or reordering entries shifts every
                // later position.
                values[1] = state.endMonthState.value
                // Only the yearMonth of the visible month is kept, not the whole visible-month
                // value.
                values[2] = state.visibleMonthState.value.yearMonth
                values[3] = state.firstDayOfWeekState.value
                values[4] = state.outDateStyleState.value
                val listState = state.listState
                // Slots 5 and 6 come from the list state rather than the calendar fields, both
                // read through listState.d.
                values[5] = listState.d.b.h()
                values[6] = listState.d.c.h()
                // Wraps the filled array; all seven slots are written first, so an entry is null
                // only if the value read for it was null.
                CollectionsUtils.asList(values)
            }
            4 -> {
                // A p1 that is not an Int, null included, counts as 1. With a thread-bound
                // element: p1 = null gives 1 and returns 2, p1 = 3 returns 4, and p1 = 0 returns
                // the element itself.
                val count = p1 as? Int ?: 1
                val element = p2 as ParcelElement
                // Thread-bound elements are counted; a zero count yields the element itself.
                if (element is ThreadBoundElement) {
                    when (count) {
                        0 -> element
                        else -> count + 1
                    }
                } else {
                    // A non-thread-bound element returns the raw p1, not the defaulted count, so a
                    // null p1 stays null here instead of becoming 1.
                    p1
                }
            }
            5 -> {
                // Acts as a fold step. Once found is non-null it is returned unchanged, so the
                // first thread-bound element met wins and later ones are ignored.
                val found = p1 as ThreadBoundElement?
                val element = p2 as ParcelElement
                // With nothing found yet and an element that is not thread-bound, the result stays
                // null and the search goes on.
                if (found == null) element as? ThreadBoundElement else found
            }
            6 -> {
                // The holder is shared across calls of this step; it is changed in place and then
                // returned, so the next call gets the same object.
                val state = p1 as ThreadStateHolder
                val element = p2 as ParcelElement
                if (element is ThreadBoundElement) {
                    // updateContext runs with the holder's context before anything is stored, and
                    // its return value is what goes into values.
                    val value = element.updateContext(state.context)
                    // The index is read once, so values and elements are written at the same
                    // position before the counter moves. With index 2, values[2] and elements[2]
                    // are set and index becomes 3. The storage must have room for every
                    // thread-bound element folded in; a write past its end fails.
                    val index = state.index
                    state.values[index] = value
                    state.index = 1 + index
                    // Written after the counter advances, but at the captured old index, which
                    // keeps each element next to its stored value.
                    state.elements[index] = element
                }
                // A non-thread-bound element returns the holder untouched, with neither the index
                // nor the storage changed.
                state
            }
            7 -> {
                // SaverScope is only type-checked; the conversion itself is left entirely to the
                // state's toSaveable.
                p1 as SaverScope
                (p2 as SaveableState).toSaveable()
            }
            8 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Emits ChartIcons.actionIcon with null for the next two object arguments; branch
                // 28 has the same shape with a different icon and int.
                c0.b(ChartIcons.actionIcon, null, null, 0L, composer, 48, 12)
                Unit
            }
            9 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                    }
                }
                Unit
            }
            10 -> {
                val it = p1 as Boolean
                val subscription = p2 as PlanItem
                // The Boolean picks the field: true gives valueWhenTrue and false gives
                // valueWhenFalse. A p1 that is not a Boolean fails the cast.
                if (it) subscription.valueWhenTrue else subscription.valueWhenFalse
            }
            11 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                    }
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // The text-only branches (12, 15, 23, 24) resolve one string resource through the
                // composer and pass nulls and zeros for every other option of R0.b.
                R0.b(StringResources.getString(composer, R.string.select_import_format), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                Unit
            }
            13 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // The modifier is built inside-out: V_2.e with 1.0F on baseModifier, then c_2.o
                // with 4F, then c_2.o again with 8F.
                val rowModifier = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.c_2.o(V_2.e(baseModifier, 1.0F), 4F, 0.0F, 2), 0.0F, 8F, 1)
                val verticalAlignment = androidx.compose.ui.b_2.k
                // The row's measure policy comes from Q_2.a with the 12F spacing and the vertical
                // alignment read just above.
                val measurePolicy = Q_2.a(androidx.compose.foundation.layout.i_2.g(12F), verticalAlignment, composer, 54)
                val composerImpl = composer as ComposerImpl
                // keyHash and localMap are captured before Z() runs, and the later key-hash check
                // compares against this captured keyHash, not a fresh read of P.
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, rowModifier)
                // Emits the layout node, then applies measure policy, locals and modifier.
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                // O picks between l(factory) and i0(). The same flag is read again at the key-hash
                // step, so both decisions follow one value.
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                // applyCompositeKeyHash runs when O is true or when K() no longer equals the
                // captured keyHash; otherwise it is skipped.
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    NodeKeyHelper.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // The materialized modifier is set last, after the measure policy, the locals and
                // the key hash.
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                // The image is emitted before the label, so inside the row the icon comes first
                // and the text second.
                val painter = CoroutineIntrinsics.loadPainter(R.drawable.ic_sailboat, 0, composer)
                val contentScale = androidx.compose.ui.layout.f_2.d
                val imageModifier = V_2.n(baseModifier, 56F)
                val colorSchemeLocal = s.a
                val tint = (composerImpl.k(colorSchemeLocal) as q_2).o
                // On API 29 and above the filter comes from blendHelper.a. On older versions a
                // PorterDuffColorFilter is built from F_2.J of the same tint and F_2.N of 5, so a
                // device on API 28 takes the second path. Both paths use the tint read from the
                // colour scheme local.
                androidx.compose.foundation.d_2.c(painter, null, imageModifier, null, contentScale, 0.0F,
                    androidx.compose.ui.graphics.n_2(tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) blendHelper.a(tint, 5)
                        else PorterDuffColorFilter(androidx.compose.ui.graphics.F_2.J(tint),
                            androidx.compose.ui.graphics.F_2.N(5))), composer, 25008, 40)
                val label = StringResources.getString(composer, R.string.sailboat)
                val textStyle = (composerImpl.k(f1_2.a) as d1_2).f
                val fontWeight = androidx.compose.ui.text.font.l.k
                // The label reads the same colour scheme field o again through k, so the icon tint
                // and the text share one value.
                R0.b(label, null, (composerImpl.k(colorSchemeLocal) as q_2).o, 0L, null, fontWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65498)
                // Pairs with the Z() call above. Each branch that calls Z() calls p(true) before
                // returning Unit, so any code added in between must keep the two matched.
                composerImpl.p(true)
                Unit
            }
            14 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Same steps as branch 13; only the drawable and the string resource differ, so a
                // layout change usually belongs in both.
                val rowModifier = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.c_2.o(V_2.e(baseModifier, 1.0F), 4F, 0.0F, 2), 0.0F, 8F, 1)
                val verticalAlignment = androidx.compose.ui.b_2.k
                val measurePolicy = Q_2.a(androidx.compose.foundation.layout.i_2.g(12F), verticalAlignment, composer, 54)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, rowModifier)
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    NodeKeyHelper.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                // The motorboat drawable stands in for branch 13's sailboat; the sizing and
                // tinting that follow are identical.
                val painter = CoroutineIntrinsics.loadPainter(R.drawable.ic_motorboat, 0, composer)
                val contentScale = androidx.compose.ui.layout.f_2.d
                val imageModifier = V_2.n(baseModifier, 56F)
                val colorSchemeLocal = s.a
                val tint = (composerImpl.k(colorSchemeLocal) as q_2).o
                androidx.compose.foundation.d_2.c(painter, null, imageModifier, null, contentScale, 0.0F,
                    androidx.compose.ui.graphics.n_2(tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) blendHelper.a(tint, 5)
                        else PorterDuffColorFilter(androidx.compose.ui.graphics.F_2.J(tint),
                            androidx.compose.ui.graphics.F_2.N(5))), composer, 25008, 40)
                val label = StringResources.getString(composer, R.string.motorboat)
                val textStyle = (composerImpl.k(f1_2.a) as d1_2).f
                val fontWeight = androidx.compose.ui.text.font.l.k
                R0.b(label, null, (composerImpl.k(colorSchemeLocal) as q_2).o, 0L, null, fontWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65498)
                // Pairs with the Z() above, as in every node-emitting branch.
                composerImpl.p(true)
                Unit
            }
            15 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                R0.b(StringResources.getString(composer, R.string.download), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                Unit
            }
            16 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // The text is a fixed literal rather than a resource, and the first int argument
                // is 6 where the resource branches pass 0.
                R0.b("Mapbox Maps SDK for Android", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 6, 0, 131070)
                Unit
            }
            17 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Spacing is 16F, and the row modifier is just V_2.e with 1.0F, with none of the
                // padding chain of branches 13 and 14.
                val spacing = androidx.compose.foundation.layout.i_2.g(16F)
                val verticalAlignment = androidx.compose.ui.b_2.k
                val rowModifier = V_2.e(baseModifier, 1.0F)
                val measurePolicy = Q_2.a(spacing, verticalAlignment, composer, 54)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, rowModifier)
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    NodeKeyHelper.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                val title = StringResources.getString(composer, R.string.gps_details)
                val typographyLocal = f1_2.a
                // Reads the typography field f and passes font weight l.i; there is no image in
                // this row, only the title.
                val textStyle = ((composer as ComposerImpl).k(typographyLocal) as d1_2).f
                R0.b(title, null, 0L, 0L, null, androidx.compose.ui.text.font.l.i, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, textStyle, composer, 196608, 0, 65502)
                composerImpl.p(true)
                Unit
            }
            18 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Same steps as branch 17; only the string resource differs.
                val spacing = androidx.compose.foundation.layout.i_2.g(16F)
                val verticalAlignment = androidx.compose.ui.b_2.k
                val rowModifier = V_2.e(baseModifier, 1.0F)
                val measurePolicy = Q_2.a(spacing, verticalAlignment, composer, 54)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, rowModifier)
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    NodeKeyHelper.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                val title = StringResources.getString(composer, R.string.sos)
                val typographyLocal = f1_2.a
                val textStyle = ((composer as ComposerImpl).k(typographyLocal) as d1_2).f
                R0.b(title, null, 0L, 0L, null, androidx.compose.ui.text.font.l.i, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, textStyle, composer, 196608, 0, 65502)
                composerImpl.p(true)
                Unit
            }
            19 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val label = StringResources.getString(composer, R.string.name)
                val typographyLocal = f1_2.a
                // Branches 19 and 20 use the typography field k rather than f and set no font
                // weight.
                R0.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as ComposerImpl).k(typographyLocal) as d1_2).k, composer, 0, 0, 65534)
                Unit
            }
            20 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val label = StringResources.getString(composer, R.string.type_name_of_your_trip)
                val typographyLocal = f1_2.a
                R0.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as ComposerImpl).k(typographyLocal) as d1_2).k, composer, 0, 0, 65534)
                Unit
            }
            21 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // c_2.m with 24F is applied on top of the V_2.e 1.0F modifier.
                val layoutModifier = androidx.compose.foundation.layout.c_2.m(V_2.e(baseModifier, 1.0F), 24F)
                val arrangement = androidx.compose.foundation.layout.i_2.a
                // The arrangement here comes from i_2.i with 32F and b_2.n rather than from i_2.g
                // as in the rows above.
                val measurePolicy = Q_2.a(
                    androidx.compose.foundation.layout.i_2.i(32F, androidx.compose.ui.b_2.n),
                    androidx.compose.ui.b_2.k, composer, 54)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, layoutModifier)
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    NodeKeyHelper.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                // r0_2.a is emitted before the message, so it sits ahead of the text in the row.
                r0_2.a(0.0F, 0, 0, 31, 0L, 0L, composer, null)
                val message = StringResources.getString(composer, R.string.scanning_devices)
                val typographyLocal = f1_2.a
                val textStyle = ((composer as ComposerImpl).k(typographyLocal) as d1_2).k
                R0.b(message, null, 0L, 0L, null, androidx.compose.ui.text.font.l.i, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, composer, 196608, 0, 65502)
                composerImpl.p(true)
                Unit
            }
            22 -> {
                val viewHolder = p1 as BuilderHolder
                val model = p2 as ActivityListModel
                // Only the holder's builder is refreshed; the model is cast, so a p2 of another
                // type throws, but it is never read.
                viewHolder.builder.refresh()
                Unit
            }
            23 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                R0.b(StringResources.getString(composer, R.string.premium), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                Unit
            }
            24 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Same text-only shape as branch 23, with a different string resource.
                R0.b(StringResources.getString(composer, R.string.unlock_this_feature_buy), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                Unit
            }
            25 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Builds a box rather than a row; its measure policy comes from m_2.e with this
                // alignment and false.
                val contentAlignment = androidx.compose.ui.b_2.e
                val boxSize = V_2.n(baseModifier, 100F)
                val colorSchemeLocal = s.a
                val composerImpl = composer as ComposerImpl
                // The background uses colour scheme field n with 8F rounded corners, layered on
                // the modifier built from baseModifier and 100F.
                val boxModifier = androidx.compose.foundation.d_2.f(boxSize,
                    (composerImpl.k(colorSchemeLocal) as q_2).n, CornerShapes.rounded(8F))
                val measurePolicy = androidx.compose.foundation.layout.m_2.e(contentAlignment, false)
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composer, boxModifier)
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    NodeKeyHelper.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                // Reads colour scheme field o for r0_2.a, while the box background above uses
                // field n, so the two take different scheme values.
                r0_2.a(0.0F, 0, 0, 29, ((composer as ComposerImpl).k(colorSchemeLocal) as q_2).o, 0L, composer, null)
                composerImpl.p(true)
                Unit
            }
            26 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Same call shape as branch 16, with a literal text and 6 as the first int
                // argument.
                R0.b("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                    0, 131070)
                Unit
            }
            27 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                    }
                }
                Unit
            }
            28 -> {
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Mirrors branch 8 but with ChartIcons.navigationIcon and 54 in place of 48.
                c0.b(ChartIcons.navigationIcon, null, null, 0L, composer, 54, 12)
                Unit
            }
            else -> {
                // Reached for every index outside 0 to 28, negative values included, so a wrong
                // index shows the clear icon instead of failing.
                val composer = p1 as Composer

                if ((p2 as Int) and 3 == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Unlike branches 8 and 28, this passes a string as the second argument, resolved
                // from the coredesignsystem R class rather than the coreui one.
                c0.b(ChartIcons.clearIcon,
                    StringResources.getString(composer,
                        com.quanoria.android.apps.webcam.coredesignsystem.R.string.clear_search),
                    null, 0L, composer, 6, 12)
                Unit
            }
        }
    }
}
