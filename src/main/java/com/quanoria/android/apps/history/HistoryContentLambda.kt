/*
 * Renders one of three pieces of composable UI from a composer and a changed mask, with mode
 * choosing the piece and first, second and flag supplying its inputs. Mode 0 emits a layout node
 * filled by HistoryContent.render. Mode 1 optionally shows a button whose click handler is cached
 * in the composer. Mode 2 emits a node holding an optional button followed by the activity's name.
 * The untyped first and second fields are cast only inside invoke, so a mismatched argument fails
 * when the callback runs, not when it is built.
 */
package com.quanoria.android.apps.history

import activities.ActivityData
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.Y_2
import com.quanoria.android.apps.main.BooleanSetterAction
import com.quanoria.android.apps.main.TripSummaryContent
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextLabelContent
import app.dispatch.StringUtils

class HistoryContentLambda(
    private val first: Any?,
    private val mode: Int,
    private val second: Any?,
    private val flag: Boolean,
) : (androidx.compose.runtime.i_2, Int) -> Unit {

    /**
     * Builds mode 2: activityData becomes first and onClick becomes second, matching the casts in
     * the else branch.
     */
    constructor(flag: Boolean, onClick: () -> Any?, activityData: ActivityData?) :
        this(activityData, 2, onClick, flag)

    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        when (mode) {
            0 -> {
                // This branch only calls O() and emits nothing when the low two bits of changed
                // equal 2 and B() is true. With changed 6, 6 and 3 is 2, so B() decides; changed 0
                // always builds the content.
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    val fillElement = V_2.c
                    val measurePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.d(composer, fillElement)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    // O chooses between calling l with the node constructor and calling i0; the
                    // setters below run in both cases.
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                    // applyCompositeKeyHash runs only when O is set or K() returns something other
                    // than the hash read from P before Z().
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        StringUtils.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materializedModifier)
                    // Here first must be a one-argument function and second a no-argument one,
                    // which is how HistoryScaffoldLambda supplies them.
                    @Suppress("UNCHECKED_CAST")
                    val onItemAction = first as (Any?) -> Any?
                    @Suppress("UNCHECKED_CAST")
                    val onAction = second as () -> Any?
                    HistoryContent.render(flag, onItemAction, onAction, fillElement, composer, 3072)
                    composerImpl.p(true)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (flag) {
                        // Each branch passes its own constant to V, and both paths reach the
                        // single p(false) below, so the two cases use different keys but share one
                        // closing call.
                        composerImpl.V(887874879)
                        var onClick = composerImpl.K()
                        // The click handler is built only when K() returns h_2.a and is then
                        // stored with f0; any other value K() returns is used as the handler
                        // directly. first must be a Y_2 here.
                        if (onClick == androidx.compose.runtime.h_2.a) {
                            onClick = BooleanSetterAction(9, first as Y_2<Any?>)
                            composerImpl.f0(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        androidx.compose.material3.e_2.f(
                            onClick as () -> Any?, null, false, null, null,
                            androidx.compose.runtime.internal.f_2.b(
                                1537351605,
                                TripSummaryContent(second as ActivityType, 1),
                                composerImpl,
                            ),
                            composerImpl, 196614, 30,
                        )
                    } else {
                        composerImpl.V(869640741)
                    }
                    composerImpl.p(false)
                }
            }
            else -> {
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    val verticalAlignment = androidx.compose.ui.b_2.k
                    // arrangement and verticalAlignment feed Q_2.a, and its result is set as this
                    // node's measure policy.
                    val arrangement = androidx.compose.foundation.layout.i_2.g(6)
                    val modifier = androidx.compose.ui.Modifier
                    val measurePolicy = Q_2.a(arrangement, verticalAlignment, composer, 54)
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.d(composer, modifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        StringUtils.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materializedModifier)
                    val activityData = first as ActivityData?
                    if (flag) {
                        composerImpl.V(-2051054088)
                        val buttonContent = androidx.compose.runtime.internal.f_2.b(
                            -1566940465,
                            ActionButtonComposables(activityData, 5),
                            composer,
                        )
                        @Suppress("UNCHECKED_CAST")
                        androidx.compose.material3.e_2.f(
                            second as () -> Any?, null, false, null, null, buttonContent, composer, 196608, 30,
                        )
                    } else {
                        composerImpl.V(-2058482277)
                    }
                    composerImpl.p(false)
                    // A null activityData or a null name yields the literal fallback, so the label
                    // is always drawn, after the optional button and before the closing p(true).
                    val title = activityData?.name ?: ""
                    TextLabelContent.label(title, null, composer, 0)
                    composerImpl.p(true)
                }
            }
        }
    }
}
