/*
 * Packs one of fifteen composable calls into a single two-argument function object. The caseId
 * chosen at construction picks the branch, and firstArg, secondArg and thirdArg are cast back to
 * the types that branch hands on. Every branch except case 12 forwards to a named UI function,
 * with the first argument as composer and 1 or changedFlags passed through c_2.e0. Case 12 builds
 * its layout inline: a column holding a title row, a row with a wheel picker of heights and a unit
 * label, and a row with two buttons. In case 12, changedFlags is read as a height from which the
 * picker's index is derived.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

import android.net.Uri
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.b0_2
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.e0
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.p_2
import androidx.compose.ui.text.K_2
import callbacks.LambdaFactory
import com.quanoria.android.apps.tracker.app.ui.TrackerScreen
import com.quanoria.android.apps.uitrip.TripSummary
import com.quanoria.android.apps.webcam.coredesignsystem.component.DesignComponents
import com.quanoria.android.apps.webcam.coredesignsystem.component.ListItemContent
import com.quanoria.android.apps.webcam.coredesignsystem.component.TripCardContent
import com.quanoria.android.apps.webcam.coredesignsystem.component.WheelPickerState
import com.quanoria.android.barometer.talvaria.TalvaRiaLists
import com.quanoria.android.barometer.talvaria.TalvaRiaState
import com.quanoria.android.barometer.talvaria.TalvaRiaUi
import com.quanoria.android.barometer.datasource.DataSourceUi
import com.quanoria.android.barometer.paddlespots.PaddleSpotsUi
import com.quanoria.android.barometer.parkresorts.ParkResortsUi
import com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsUi
import com.telvilor.coreui.R as AppResources
import com.alnebex.featurelogin.ActionLambda
import com.alnebex.featurelogin.LoginComposableSingletons
import com.alnebex.featurelogin.LoginUi
import com.alnebex.featurelogin.SelectionLambda
import com.alnebex.featurelogin.model.LoginProvider
import kotlin.jvm.internal.Ref
import logbook.LogEntry
import logbook.LogSection
import nodes.NodeUpdates
import resorts.ParkResort
import resorts.ParkResortDetail
import resources.StringResources
import sensors.SensorDevice
import ralneno.RalneNo
import tracker.TrackerDefaults
import java.util.ArrayList

/**
 * The primary constructor is private, so instances come only from the secondary constructors. The
 * fields are typed Any and Function<*>, so a mismatch between caseId and the stored arguments is
 * caught only when invoke casts them, as a ClassCastException.
 */
class SwitchingComposeLambda private constructor(
    val caseId: Int,
    val firstArg: Any,
    val changedFlags: Int,
    val secondArg: Function<*>,
    val thirdArg: Any
) : Function2<Any, Any, Unit> {

    // Secondary constructor for case 12
    constructor(
        changedFlags: Int,
        secondArg: Function0<*>,
        thirdArg: Function1<*, *>,
        firstArg: Ref.ObjectRef<*>
    ) : this(12, firstArg, changedFlags, secondArg, thirdArg)

    // Secondary constructor for case 8
    constructor(
        secondArg: Function0<*>,
        firstArg: Function2<*, *, *>,
        thirdArg: p_2,
        changedFlags: Int
    ) : this(8, firstArg, changedFlags, secondArg, thirdArg)

    // Secondary constructor for case 2
    constructor(
        secondArg: Function1<*, *>,
        thirdArg: LambdaFactory,
        changedFlags: Int
    ) : this(2, TrackerDefaults.defaultItems, changedFlags, secondArg, thirdArg)

    // Secondary constructor for case 5
    constructor(
        thirdArg: p_2,
        secondArg: Function0<*>,
        firstArg: TalvaRiaState,
        changedFlags: Int
    ) : this(5, firstArg, changedFlags, secondArg, thirdArg)

    // Constructor taking the case explicitly
    constructor(
        firstArg: Any,
        secondArg: Function<*>,
        thirdArg: p_2,
        changedFlags: Int,
        caseId: Int
    ) : this(caseId, firstArg, changedFlags, secondArg, thirdArg)

    /**
     * p1 is cast to the composer i_2 in every branch. p2 is read only in case 12, where it gates
     * the early return.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any) {
        // Any caseId outside 0..13, negative values included, falls to the else branch and renders
        // PhotoPreview.
        when (caseId) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                // Bit 0 is always set before the call to e0. For example, changedFlags 0 passes 1,
                // and changedFlags 6 passes 7.
                val flags = androidx.compose.runtime.c_2.e0(1 or changedFlags)
                CadenceAndSpeedUi.SensorEntry(
                    firstArg as SensorDevice,
                    secondArg as () -> Unit,
                    thirdArg as p_2,
                    composer,
                    flags
                )
            }

            1 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                val flags = androidx.compose.runtime.c_2.e0(1 or changedFlags)
                // secondArg is cast to a one-argument lambda here, unlike case 0, which expects a
                // no-argument one.
                CadenceAndSpeedUi.CadenceAndSpeedContent(
                    firstArg as CadenceAndSpeedState,
                    secondArg as (Any?) -> Unit,
                    thirdArg as p_2,
                    composer,
                    flags
                )
            }

            2 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                val flags = androidx.compose.runtime.c_2.e0(1 or changedFlags)
                // TrackerScreen.Content takes no firstArg. The case-2 constructor fills that slot
                // with TrackerDefaults.defaultItems.
                TrackerScreen.Content(
                    secondArg as (Any?) -> Unit,
                    thirdArg as LambdaFactory,
                    composer,
                    flags
                )
            }

            3 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                val flags = androidx.compose.runtime.c_2.e0(1 or changedFlags)
                DesignComponents.TripCard(
                    firstArg as TripSummary,
                    secondArg as TripCardContent,
                    thirdArg as p_2,
                    composer,
                    flags
                )
            }

            4 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                val flags = androidx.compose.runtime.c_2.e0(1 or changedFlags)
                TalvaRiaUi.LogEntryRow(
                    firstArg as LogEntry,
                    secondArg as (Any?) -> Unit,
                    thirdArg as p_2,
                    composer,
                    flags
                )
            }

            5 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                val flags = androidx.compose.runtime.c_2.e0(1 or changedFlags)
                // The arguments go in the order thirdArg, secondArg, firstArg, matching the
                // parameter order of the case-5 constructor.
                TalvaRiaUi.TalvaRiaHeader(
                    thirdArg as p_2,
                    secondArg as () -> Unit,
                    firstArg as TalvaRiaState,
                    composer,
                    flags
                )
            }

            6 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                val flags = androidx.compose.runtime.c_2.e0(1 or changedFlags)
                TalvaRiaLists.EntryList(
                    firstArg as List<*>,
                    secondArg as ListItemContent,
                    thirdArg as p_2,
                    composer,
                    flags
                )
            }

            7 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                val flags = androidx.compose.runtime.c_2.e0(1 or changedFlags)
                TalvaRiaLists.SectionRow(
                    firstArg as LogSection,
                    secondArg as (Any?) -> Unit,
                    thirdArg as p_2,
                    composer,
                    flags
                )
            }

            8 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                val flags = androidx.compose.runtime.c_2.e0(1 or changedFlags)
                // secondArg is passed before firstArg, and firstArg must be a two-argument lambda,
                // as the case-8 constructor requires.
                DataSourceUi.SourceSelector(
                    secondArg as () -> Unit,
                    firstArg as (Any?, Any?) -> Unit,
                    thirdArg as p_2,
                    composer,
                    flags
                )
            }

            9 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                val flags = androidx.compose.runtime.c_2.e0(1 or changedFlags)
                PaddleSpotsUi.SpotItem(
                    firstArg as RalneNo,
                    secondArg as (Any?) -> Unit,
                    thirdArg as p_2,
                    composer,
                    flags
                )
            }

            10 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                val flags = androidx.compose.runtime.c_2.e0(1 or changedFlags)
                ParkResortsUi.ResortItem(
                    firstArg as ParkResort,
                    secondArg as (Any?) -> Unit,
                    thirdArg as p_2,
                    composer,
                    flags
                )
            }

            11 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                val flags = androidx.compose.runtime.c_2.e0(1 or changedFlags)
                ParkResortDetailsUi.DetailsContent(
                    firstArg as ParkResortDetail,
                    secondArg as (Any?) -> Unit,
                    thirdArg as p_2,
                    composer,
                    flags
                )
            }

            // Height picker (50..250 cm) with its two action buttons
            12 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                // The early exit applies only when the low two bits of p2 equal 2. For example, p2
                // = 6 gives 6 and 3 = 2, so B() is checked; p2 = 7 gives 3, so the body always
                // runs.
                if ((p2 as Int) and 3 == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.m_2
                    if (skippingComposer.B()) {
                        // When B() is true, O() is called and nothing below is emitted for this
                        // pass.
                        skippingComposer.O()
                        return
                    }
                }
                val companion = androidx.compose.ui.Modifier
                // v_2.b(0.3f, v_2.e) and F_2.a are combined with the bare companion by d_2.f. The
                // result is the innermost modifier that modifier2 wraps.
                val modifier: p_2 =
                    androidx.compose.foundation.d_2.f(
                        companion,
                        v_2.b(
                            0.3f, v_2.e
                        ),
                        F_2.a
                    )
                val h = 20f
                val verticalPadding = 12f
                // h (20f) fills the first and third value slots and 28f the second.
                // verticalPadding (12f) is reused later in the wheel picker's modifier.
                val modifier2: p_2 = androidx.compose.foundation.layout.c_2.p(
                    modifier, h, 28f, h,
                    verticalPadding
                )
                val measurePolicy = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.i_2.e,
                    androidx.compose.ui.b_2.n,
                    composer,
                    54
                )
                // This is the same composer object, cast to m_2. Every later node call in this
                // branch goes through this reference.
                val rememberCoroutineScope = composer as androidx.compose.runtime.m_2
                // The value from P is read before the node is opened and compared with K() after
                // the first two Y calls to decide whether to apply the hash.
                val columnHash = rememberCoroutineScope.P
                val applier: e0 = rememberCoroutineScope.m()
                val modifier3: p_2 =
                    androidx.compose.ui.a_2.d(composer, modifier2)
                val factory = androidx.compose.ui.node.g_2.b
                // Z() opens the column node. If O is true, l(factory) is called; otherwise i0() is
                // called. The other three nodes repeat this exact sequence.
                rememberCoroutineScope.Z()
                if (rememberCoroutineScope.O) {
                    rememberCoroutineScope.l(factory)
                } else {
                    rememberCoroutineScope.i0()
                }
                // Within each node, the Y calls run in a fixed order: g_2.f with the measure
                // policy, g_2.e with the value from m(), the optional hash step, and then g_2.c
                // with the modifier resolved by a_2.d.
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.f,
                    composer,
                    measurePolicy
                )
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.e,
                    composer,
                    applier
                )
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                // applyCompositeKeyHash runs when O is true or when K() no longer equals the hash
                // read from P. Otherwise the hash step is skipped.
                if (rememberCoroutineScope.O || rememberCoroutineScope.K() != columnHash) {
                    NodeUpdates.applyCompositeKeyHash(
                        columnHash,
                        rememberCoroutineScope,
                        columnHash,
                        setCompositeKeyHash
                    )
                }
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.c,
                    composer,
                    modifier3
                )
                // The title row's modifier is V_2.e on the companion with 1.0f. The button row
                // later applies the same call to its own padded modifier.
                val rowModifier: p_2 =
                    V_2.e(
                        companion,
                        1.0f
                    )
                val rowArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.i_2.a
                val horizontalAlignment1: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.b_2.j
                // The policy for this row uses arrangement i_2.a and alignment b_2.j with flag 0.
                // The button row reuses b_2.j but pairs it with i_2.b.
                val foundation: S_2 = Q_2.a(
                    rowArrangement,
                    horizontalAlignment1,
                    composer,
                    0
                )
                // The title row is opened through the same P, m(), a_2.d, Z sequence as the
                // column, so it nests inside the column.
                val rowHash = rememberCoroutineScope.P
                val applier4: e0 = rememberCoroutineScope.m()
                val digit: p_2 =
                    androidx.compose.ui.a_2.d(composer, rowModifier)
                rememberCoroutineScope.Z()
                if (rememberCoroutineScope.O) {
                    rememberCoroutineScope.l(factory)
                } else {
                    rememberCoroutineScope.i0()
                }
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.f,
                    composer, foundation
                )
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.e,
                    composer, applier4
                )
                if (rememberCoroutineScope.O || rememberCoroutineScope.K() != rowHash) {
                    NodeUpdates.applyCompositeKeyHash(
                        rowHash,
                        rememberCoroutineScope,
                        rowHash,
                        setCompositeKeyHash
                    )
                }
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.c,
                    composer,
                    digit
                )
                val applier2 = U_2.a
                // The title text is resolved through StringResources from the choose_your_height
                // resource, using the current composer.
                val title = StringResources.getString(
                    composer,
                    AppResources.string.choose_your_height
                )
                val typographyLocal: C0_2<*> = f1_2.a
                // The title style is field g of the value that k() returns for f1_2.a, cast to
                // d1_2. The "cm" label below passes null in this slot instead.
                val titleStyle: K_2 = (rememberCoroutineScope.k(typographyLocal) as d1_2).g
                val titlePadding = 16f
                // Two c_2.q calls are nested. The inner one puts titlePadding in the first value
                // slot, and the outer one puts it in the fourth.
                R0.b(
                    title,
                    androidx.compose.foundation.layout.c_2.q(
                        androidx.compose.foundation.layout.c_2.q(
                            companion,
                            titlePadding, 0.0f, 0.0f, 0.0f, 14
                        ),
                        0.0f, 0.0f, 0.0f, titlePadding, 7
                    ), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                )
                // The modifier built by applier2.b(companion, 1.0f, true) is emitted here through
                // c_2.c. An identical expression later forms the base of the wheel picker's
                // modifier.
                androidx.compose.foundation.layout.c_2.c(
                    composer,
                    applier2.b(
                        companion,
                        1.0f,
                        true
                    )
                )
                // This closes the title row. The unit row that follows is therefore a sibling
                // inside the column, not a child of the title row.
                rememberCoroutineScope.p(true)
                // The unit row uses alignment b_2.k with flag 48. Its modifier is the bare
                // companion, with no padding or size call.
                val unitRowPolicy: S_2 = Q_2.a(
                    rowArrangement,
                    androidx.compose.ui.b_2.k,
                    composer,
                    48
                )
                val unitRowHash = rememberCoroutineScope.P
                val unitRowLocals: e0 = rememberCoroutineScope.m()
                val unitRowModifier: p_2 =
                    androidx.compose.ui.a_2.d(composer, companion)
                rememberCoroutineScope.Z()
                if (rememberCoroutineScope.O) {
                    rememberCoroutineScope.l(factory)
                } else {
                    rememberCoroutineScope.i0()
                }
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.f,
                    composer, unitRowPolicy
                )
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.e,
                    composer, unitRowLocals
                )
                if (rememberCoroutineScope.O || rememberCoroutineScope.K() != unitRowHash) {
                    NodeUpdates.applyCompositeKeyHash(
                        unitRowHash,
                        rememberCoroutineScope,
                        unitRowHash,
                        setCompositeKeyHash
                    )
                }
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.c,
                    composer,
                    unitRowModifier
                )
                // The range is inclusive, so it yields 201 heights from 50 to 250.
                val otherBottomPadding: IntProgression = 50..250
                // A range is not a collection, so the default capacity is used
                val destination = ArrayList<String>(10)
                // Each height is added in ascending order as its decimal string, so index 0 holds
                // "50" and index 200 holds "250".
                val intProgressionOffsetter = otherBottomPadding.iterator()
                while (intProgressionOffsetter.hasNext()) {
                    destination.add(intProgressionOffsetter.nextInt().toString())
                }
                // firstArg must be a Ref.ObjectRef whose element is a WheelPickerState. The same
                // ref object is later handed to SelectionLambda, so the picker and the second
                // button's lambda share one holder.
                val ref = firstArg as Ref.ObjectRef<*>
                // The index is changedFlags - 50, which lines up with the string list. For
                // example, changedFlags 170 gives index 120, which holds "170". This lining up
                // holds only for values from 50 to 250.
                DesignComponents.WheelPicker(
                    destination,
                    ref.element as WheelPickerState,
                    androidx.compose.foundation.layout.c_2.o(
                        applier2.b(
                            companion,
                            1.0f,
                            true
                        ),
                        0.0f, verticalPadding, 1
                    ),
                    changedFlags - 50,
                    5,
                    null, null, 0L,
                    composer, 24576
                )
                val unitPadding = 24f
                // The unit label reads the cm string resource. Its modifier places unitPadding
                // (24f) through c_2.o, and its style slot is null.
                R0.b(
                    StringResources.getString(
                        composer,
                        AppResources.string.cm
                    ),
                    androidx.compose.foundation.layout.c_2.o(
                        companion,
                        unitPadding, 0.0f, 2
                    ), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 48, 0, 131068
                )
                // This closes the unit row. The button row that follows is the third child of the
                // column.
                rememberCoroutineScope.p(true)
                // unitPadding is reused here, in the second value slot of c_2.q, before V_2.e
                // applies 1.0f.
                val padding: p_2 = V_2.e(
                    androidx.compose.foundation.layout.c_2.q(
                        companion,
                        0.0f, unitPadding, 0.0f, 0.0f, 13
                    ), 1.0f
                )
                val foundation2: S_2 =
                    Q_2.a(
                        androidx.compose.foundation.layout.i_2.b,
                        horizontalAlignment1,
                        composer,
                        6
                    )
                val buttonsHash = rememberCoroutineScope.P
                val applier7: e0 = rememberCoroutineScope.m()
                val digit2: p_2 =
                    androidx.compose.ui.a_2.d(composer, padding)
                rememberCoroutineScope.Z()
                if (rememberCoroutineScope.O) {
                    rememberCoroutineScope.l(factory)
                } else {
                    rememberCoroutineScope.i0()
                }
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.f,
                    composer, foundation2
                )
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.e,
                    composer, applier7
                )
                if (rememberCoroutineScope.O || rememberCoroutineScope.K() != buttonsHash) {
                    NodeUpdates.applyCompositeKeyHash(
                        buttonsHash,
                        rememberCoroutineScope,
                        buttonsHash,
                        setCompositeKeyHash
                    )
                }
                androidx.compose.runtime.c_2.Y(
                    androidx.compose.ui.node.g_2.c,
                    composer,
                    digit2
                )
                // onDismiss is shared by both buttons. The first button wraps it alone, and the
                // second passes it with thirdArg and ref.
                val onDismiss = secondArg as Function0<*>
                // A new ActionLambda is built only when f reports that onDismiss changed or when
                // K() returns h_2.a. Otherwise the lambda already held is reused. A new one is
                // stored through f0 so the next pass can find it.
                val dismissChanged = rememberCoroutineScope.f(onDismiss)
                var dismissAction = rememberCoroutineScope.K()
                if (dismissChanged || dismissAction == androidx.compose.runtime.h_2.a) {
                    dismissAction = ActionLambda(
                        6,
                        onDismiss
                    )
                    rememberCoroutineScope.f0(dismissAction)
                }
                // The first button's action is the stored ActionLambda, and its content is
                // LoginComposableSingletons.firstButtonContent.
                androidx.compose.material3.e_2.g(
                    dismissAction as () -> Unit, null, false, null, null, null, null, null,
                    null, LoginComposableSingletons.firstButtonContent, composer, 805306368, 510
                )
                // Unlike the first button's action, this SelectionLambda does not go through the
                // f, K and f0 check, so a new one is built on every run of this branch.
                val string2 =
                    SelectionLambda(
                        0, onDismiss, thirdArg as Function1<*, *>, ref
                    )
                androidx.compose.material3.e_2.g(
                    string2, null, false,
                    null, null, null, null, null, null,
                    LoginComposableSingletons.secondButtonContent, composer,
                    805306368, 510
                )
                // The first p(true) closes the button row and the second closes the column. This
                // leaves four p(true) calls matching the four Z() calls; dropping or reordering
                // one would leave a node open.
                rememberCoroutineScope.p(true)
                rememberCoroutineScope.p(true)
            }

            13 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                // changedFlags or 1 gives the same value as 1 or changedFlags in the earlier
                // branches, so the flags passed to ProviderItem follow the same rule.
                val flags = androidx.compose.runtime.c_2.e0(changedFlags or 1)
                LoginUi.ProviderItem(
                    firstArg as LoginProvider,
                    secondArg as (Any?, Any?) -> Unit,
                    thirdArg as p_2,
                    composer,
                    flags
                )
            }

            else -> {
                val composer = p1 as androidx.compose.runtime.i_2
                val flags = androidx.compose.runtime.c_2.e0(changedFlags or 1)
                // This branch also catches every unlisted caseId, so the stored values must be a
                // Uri, a no-argument lambda and p_2. Otherwise the casts fail.
                LoginUi.PhotoPreview(
                    firstArg as Uri,
                    secondArg as () -> Unit,
                    thirdArg as p_2,
                    composer,
                    flags
                )
            }
        }
    }
}
