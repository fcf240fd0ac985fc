/*
 * Holds four composable bodies and picks one by switchCase. Case 0 shows a loading indicator or
 * the loaded activity details. Case 1 builds a scaffold with a top bar and content, case 2
 * forwards a drag to DesignComponents.onDrag, and any other value puts TalvaRiaScreen.content
 * inside a box layout. The nine Any? fields carry whatever the chosen case needs and are cast only
 * there, so one field holds different types in different cases. In cases 0, 1 and 3, first is the
 * composer and second an Int of change flags; case 2 reads only second.
 */
package com.quanoria.android.apps.activitydetails

import android.content.Context

import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$statusBarsPadding$$inlined$windowInsetsPadding$1`
import androidx.compose.material3.DrawerState
import androidx.compose.material3.v0_2
import androidx.compose.runtime.Y_2
import androidx.compose.ui.platform.n0_2

import com.quanoria.android.apps.ads.lib.android.helpers.HelperLambdas
import com.quanoria.android.apps.corelocation.LocationState
import com.quanoria.android.apps.tracker.app.ui.AppActions
import com.quanoria.android.apps.tracker.app.ui.AppState
import com.quanoria.android.apps.tracker.app.ui.ScaffoldContent
import com.quanoria.android.apps.tracker.app.ui.TopBarContent
import com.quanoria.android.apps.tracker.dataaccount.AccountState
import com.quanoria.android.apps.webcam.coredesignsystem.component.DesignComponents
import com.quanoria.android.barometer.talvaria.TalvaRiaScreen

import kotlin.jvm.internal.Ref

// Shared composable lambda; switchCase selects which body runs and how the captured values are read.
class ActivityDetailsLambda : Function2<Any?, Any?, Any?> {
    /**
     * 0, 1 and 2 each select their own branch; 3 and every other value run the TalvaRiaScreen
     * branch.
     */
    @kotlin.jvm.JvmField
    val switchCase: Int

    /**
     * Read as the details state in case 0, as an ObjectRef given to TopBarContent in case 1, as a
     * CoroutineScope in case 2, and as a P5.f_2 in the last case.
     */
    @kotlin.jvm.JvmField
    val state: Any?

    @kotlin.jvm.JvmField
    val viewModel: Any?

    @kotlin.jvm.JvmField
    val onSelect: Any?

    @kotlin.jvm.JvmField
    val onEdit: Any?

    @kotlin.jvm.JvmField
    val onDelete: Any?

    @kotlin.jvm.JvmField
    val onSync: Any?

    @kotlin.jvm.JvmField
    val context: Any?

    @kotlin.jvm.JvmField
    val locationState: Any?

    @kotlin.jvm.JvmField
    val onBack: Any?

    constructor(
        state: P5.f_2?,
        viewModel: Function1<*, *>?,
        onSelect: Function1<*, *>?,
        onEdit: Function1<*, *>?,
        onDelete: Function2<*, *, *>?,
        onSync: Function1<*, *>?,
        context: Function1<*, *>?,
        locationState: Function0<*>?,
        onBack: Function1<*, *>?
    ) {
        // This constructor always selects the last branch of invoke, which passes these nine
        // callbacks to TalvaRiaScreen.content.
        switchCase = 3
        // Each argument goes to the field of the same name, which is where the last branch reads
        // it, so the argument order of TalvaRiaScreen.content follows this parameter list.
        this.state = state
        this.viewModel = viewModel
        this.onSelect = onSelect
        this.onEdit = onEdit
        this.onDelete = onDelete
        this.onSync = onSync
        this.context = context
        this.locationState = locationState
        this.onBack = onBack
    }

    /**
     * Its parameter order differs from the first constructor: context comes second and onSync
     * before onDelete. Arguments given in the wrong order fail only later, at the casts in invoke.
     */
    constructor(
        state: Any?,
        context: Any?,
        viewModel: Any?,
        onSelect: Any?,
        onEdit: Any?,
        onSync: Any?,
        onDelete: Any?,
        onBack: Any?,
        locationState: Any?,
        switchCase: Int
    ) {
        this.switchCase = switchCase
        this.state = state
        this.context = context
        this.viewModel = viewModel
        this.onSelect = onSelect
        this.onEdit = onEdit
        this.onSync = onSync
        this.onDelete = onDelete
        this.onBack = onBack
        this.locationState = locationState
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // This marker is compared by identity with the result of K; on a match, a case builds a
        // fresh object and passes it to f0 instead of keeping the returned one.
        val empty = androidx.compose.runtime.h_2.a
        return when (switchCase) {
            0 -> {
                val composer = first as androidx.compose.runtime.i_2
                // Only the low two bits are tested: with second = 6, 6 and 3 = 2, so the body may
                // end early when B returns true; with second = 1 the body always runs.
                if (((second as Int) and 3) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.m_2
                    if (skippingComposer.B()) {
                        skippingComposer.O()
                        return Unit
                    }
                }
                val uiState = state as ActivityDetailsState?
                val composerImpl = composer as androidx.compose.runtime.m_2
                // Each of the three outcomes passes its own key to V and ends with p(false). A
                // null state, or any other subtype, shows nothing.
                if (uiState is ActivityDetailsLoading) {
                    composerImpl.V(-298915331)
                    DesignComponents.loadingIndicator(V_2.c, 0.0f, 0L, composerImpl, 54, 12)
                    composerImpl.p(false)
                } else if (uiState is ActivityDetailsLoaded) {
                    composerImpl.V(-298604029)
                    val details = uiState.details
                    val selectCallback = viewModel as Function1<*, *>?
                    val selectChanged = composerImpl.f(selectCallback) or composerImpl.h(uiState)
                    var selectAction = composerImpl.K()
                    if (selectChanged || selectAction === empty) {
                        // The four blocks repeat this pattern with 1 to 4 as the last
                        // StateCallback argument. A new StateCallback is built only when the
                        // callback or the state changed, or when K returns the empty marker.
                        selectAction = StateCallback(selectCallback, uiState, 1)
                        composerImpl.f0(selectAction)
                    }
                    val selectLambda = selectAction as Function0<*>?
                    val editCallback = onSelect as Function1<*, *>?
                    val editChanged = composerImpl.f(editCallback) or composerImpl.h(uiState)
                    // This block reads onSelect and the next one reads onEdit, one field ahead of
                    // their names, while onSync feeds the fourth block.
                    var editAction = composerImpl.K()
                    if (editChanged || editAction === empty) {
                        editAction = StateCallback(editCallback, uiState, 2)
                        composerImpl.f0(editAction)
                    }
                    val editLambda = editAction as Function0<*>?
                    val deleteCallback = onEdit as Function1<*, *>?
                    val deleteChanged = composerImpl.f(deleteCallback) or composerImpl.h(uiState)
                    var deleteAction = composerImpl.K()
                    if (deleteChanged || deleteAction === empty) {
                        deleteAction = StateCallback(deleteCallback, uiState, 3)
                        composerImpl.f0(deleteAction)
                    }
                    val deleteLambda = deleteAction as Function0<*>?
                    val syncCallback = onSync as Function1<*, *>?
                    val syncChanged = composerImpl.f(syncCallback) or composerImpl.h(uiState)
                    var syncAction = composerImpl.K()
                    if (syncChanged || syncAction === empty) {
                        syncAction = StateCallback(syncCallback, uiState, 4)
                        composerImpl.f0(syncAction)
                    }
                    val syncLambda = syncAction as Function0<*>?
                    val modifier = V_2.c
                    // In this branch onBack must be an A1.o_2 and locationState a zero-argument
                    // function, and onDelete is passed as the two-argument callback.
                    val navController = onBack as A1.o_2?
                    val onRefresh = locationState as Function0<*>?
                    ActivityDetailsContent(
                        details,
                        context as c9.d_2?,
                        selectLambda,
                        editLambda,
                        deleteLambda,
                        syncLambda,
                        onDelete as Function2<*, *, *>?,
                        navController,
                        onRefresh,
                        modifier,
                        composerImpl,
                        805306368
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.V(-297590174)
                    composerImpl.p(false)
                }
                Unit
            }
            1 -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.m_2
                    if (skippingComposer.B()) {
                        skippingComposer.O()
                        return Unit
                    }
                }
                val modifier = androidx.compose.ui.Modifier
                val composerImpl = composer as androidx.compose.runtime.m_2
                // No change flags are checked here: HelperLambdas(27) is made only when K returns
                // the empty marker, and the earlier one is kept otherwise.
                var clearSemantics = composerImpl.K()
                if (clearSemantics === empty) {
                    clearSemantics = HelperLambdas(27)
                    composerImpl.f0(clearSemantics)
                }
                // The semantics step comes first and the status-bar inset padding is applied on
                // top of its result.
                val semanticsModifier = androidx.compose.ui.semantics.n_2.b(modifier, false, clearSemantics as Function1<*, *>)
                val inspectableFlag = n0_2.a
                val paddedModifier = androidx.compose.ui.a_2.b(
                    semanticsModifier,
                    `WindowInsetsPadding_androidKt$statusBarsPadding$$inlined$windowInsetsPadding$1`()
                )
                val colorSchemeLocal = androidx.compose.material3.s.a
                // Both colours come from the object read for s.a: field n becomes the container
                // colour and o the content colour passed to v0_2.a.
                val containerColor = (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.q_2).n
                val contentColor = (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.q_2).o
                val titleRef = state as Ref.ObjectRef<*>?
                val appState = context as AppState?
                val topBar = androidx.compose.runtime.internal.f_2.b(-146540457, TopBarContent(titleRef, appState), composerImpl)
                // In this branch the fields hold other things than their names: viewModel is a
                // DrawerState, onSync a Context, onDelete an AccountState, onBack a LocationState
                // and locationState a Za.d_2.
                val actionsRef = onSelect as Ref.ObjectRef<*>?
                val appActions = onEdit as AppActions?
                val config = locationState as Za.d_2?
                val hostState = viewModel as DrawerState?
                val androidContext = onSync as Context?
                val account = onDelete as AccountState?
                val location = onBack as LocationState?
                v0_2.a(
                    paddedModifier,
                    null,
                    topBar,
                    null,
                    null,
                    0,
                    containerColor,
                    contentColor,
                    null,
                    androidx.compose.runtime.internal.f_2.b(
                        1182817613,
                        ScaffoldContent(hostState, actionsRef, appActions, appState, androidContext, account, location, config),
                        composerImpl
                    ),
                    composerImpl,
                    805306752,
                    314
                )
                Ob.a_2.b(composerImpl, 0)
                Unit
            }
            2 -> {
                // second is cast to n0.b_2 and reduced through e on its a field to the single
                // value passed last to onDrag; first is not read.
                val dragY = n0.b_2.e((second as n0.b_2).a)
                val lastDrag = onBack as Y_2<Any?>?
                val offsetRef = locationState as Ref.ObjectRef<*>?
                DesignComponents.onDrag(
                    state as kotlinx.coroutines.CoroutineScope?,
                    context as Y_2<Any?>?,
                    viewModel as androidx.compose.runtime.V_2?,
                    onSelect as Y_2<Any?>?,
                    onEdit as F0.b_2?,
                    onSync as Y_2<Any?>?,
                    onDelete as Y_2<Any?>?,
                    lastDrag,
                    offsetRef,
                    dragY
                )
                Unit
            }
            else -> {
                val composer = first as androidx.compose.runtime.i_2
                if (((second as Int) and 3) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.m_2
                    if (skippingComposer.B()) {
                        skippingComposer.O()
                        return Unit
                    }
                }
                val container = V_2.c
                // The box uses alignment b_2.a with false as the second argument, and container
                // V_2.c serves both as this layout's modifier and as the screen's modifier.
                val boxMeasurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                val composerImpl = composer as androidx.compose.runtime.m_2
                val compositeKeyHash = composerImpl.P
                val compositionLocalMap = composerImpl.m()
                val layoutModifier = androidx.compose.ui.a_2.d(composer, container)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, boxMeasurePolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, compositionLocalMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                // The hash P is passed to D.c_2.y when O is true or when K returns a different
                // value, so an unchanged hash skips that call.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    D.c_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, layoutModifier)
                // With a null state only V(915322842) and the closing calls run, so the box has no
                // content; the non-null path passes 915322843 instead.
                val talvaRia = state as P5.f_2?
                if (talvaRia == null) {
                    composerImpl.V(915322842)
                } else {
                    composerImpl.V(915322843)
                    // locationState and onBack go last as the zero- and one-argument callbacks,
                    // after the six fields cast to function types.
                    val onSave = locationState as Function0<*>?
                    val onDateSelected = onBack as Function1<*, *>?
                    TalvaRiaScreen.content(
                        talvaRia,
                        viewModel as Function1<*, *>?,
                        onSelect as Function1<*, *>?,
                        onEdit as Function1<*, *>?,
                        onDelete as Function2<*, *, *>?,
                        onSync as Function1<*, *>?,
                        context as Function1<*, *>?,
                        onSave,
                        onDateSelected,
                        container,
                        composer,
                        805306368
                    )
                }
                // Both paths reach p(false) after their V call, and p(true) follows on every path
                // that gets past the early return.
                composerImpl.p(false)
                composerImpl.p(true)
                Unit
            }
        }
    }
}
