/*
 * Draws the content for the padding passed as the first argument, in one of two modes set by
 * whichever constructor built the instance. Both modes share the same opening steps: they compute
 * a dirty mask and may skip the body; otherwise they build a padded, filling layout through the
 * composer and then emit content inside it. Kind 0 shows camera state as either a capture screen
 * or a photo preview. Kind 1 shows the paddle spots content inside ScreenFrame. The fields are
 * shared by both modes, so their meaning depends on kind, and invoke casts them back to the types
 * its constructor stored.
 */
package com.quanoria.android.apps.camera

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.d0
import androidx.compose.runtime.Q_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.layout.F_2
import androidx.compose.ui.p_2
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.tracker.coremodel.base.Unit as CoreUnit
import com.quanoria.android.barometer.paddlespots.PaddleSpotsContent
import com.quanoria.android.barometer.paddlespots.PaddleSpotsState
import composeutil.ComposerUtils
import app.format.TemperatureFormatter
import screen.ScreenFrame

/**
 * Holds everything one call to invoke needs; the composer and the change flags arrive only as the
 * second and third arguments of invoke.
 */
public class CameraContent : (Any?, Any?, Any?) -> Any? {
    /**
     * 0 selects the camera branch in invoke and 1 selects the paddle spots branch; only the two
     * constructors set it, so no other value occurs.
     */
    public val kind: Int

    public val modifier: p_2

    /**
     * Holds a CameraUiState for kind 0 and a PaddleSpotsState for kind 1; invoke casts it
     * according to kind.
     */
    public val state: Any?

    public val onRetry: (Any?) -> Any?

    public val onClose: () -> Any?

    public val onPick: (Any?) -> Any?

    public val onCapture: Any?

    public val unit: Any?

    public constructor(modifier: p_2, state: CameraUiState, onRetry: (Any?) -> Any?,
        onClose: () -> Any?, onPick: (Any?) -> Any?, onCapture: (Any?) -> Any?,
        unit: (Any?) -> Any?) : super() {
        // Kind 0 keeps every callback in its same-named field; onCapture and unit are stored
        // untyped and cast back to (Any?) -> Any? in invoke.
        kind = 0
        this.modifier = modifier
        this.state = state
        this.onRetry = onRetry
        this.onClose = onClose
        this.onPick = onPick
        this.onCapture = onCapture
        this.unit = unit
    }

    public constructor(modifier: p_2, status: PaddleSpotsState, settings: TemperatureFormatter,
        unit: CoreUnit, onStationClick: (Any?) -> Any?,
        onExportListener: (Any?) -> Any?, navigationController: t_2) : super() {
        // Kind 1 reuses the camera fields: onCapture carries the temperature settings, unit the
        // core unit, onRetry the station click handler and onPick the export listener.
        kind = 1
        this.modifier = modifier
        state = status
        onCapture = settings
        this.unit = unit
        onRetry = onStationClick
        onPick = onExportListener
        // The navigation controller is wrapped in a lambda because onClose must be a function;
        // invoke calls onClose() to get the controller back.
        onClose = { navigationController }
    }

    /**
     * p1 is the padding, p2 the composer and p3 the change flags; all three are cast unchecked, so
     * callers must pass exactly these types.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerPadding = p1 as J_2
        when (kind) {
            0 -> {
                val composer = p2 as i_2
                val changed = p3 as Int
                val composerImpl = composer as m_2
                // When the bits of changed masked by 6 are clear, 4 or 2 is merged in, depending
                // on composerImpl.f(innerPadding). Example: changed 0 gives dirty 4 or 2, so dirty
                // and 0x13 is never 18 and the body runs. Changed 18 keeps dirty at 18, which
                // matches, so the body is skipped whenever composerImpl.B() is true.
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composerImpl.B()) {
                    composerImpl.O()
                } else {
                    // topPadding is passed as the second float to c_2.q, then d0.a also receives
                    // the whole innerPadding, and the chain finally joins V_2.c.
                    val topPadding = innerPadding.d()
                    val paddedModifier = d0.a(
                        androidx.compose.foundation.layout.c_2.q(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                        innerPadding
                    )
                    val fillModifier: FillElement = V_2.c
                    val boxModifier = paddedModifier.j(fillModifier)
                    val measurePolicy: F_2 =
                        androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val compositeKeyHash = composerImpl.P
                    val localMap: e0 = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composerImpl, boxModifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    // Z() is paired with the p(true) at the end of this branch. When
                    // composerImpl.O is true, factory is handed to l; otherwise i0() is called.
                    // The three c_2.Y calls then apply the measure policy, the local map and the
                    // materialized modifier, in that order.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composerImpl, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                    // The key hash is written when composerImpl.O is true or when the value read
                    // by K() differs from compositeKeyHash.
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        ComposerUtils.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash,
                            setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composerImpl, materialized)
                    // Each branch calls V with its own key and calls p(false) before leaving, so
                    // the calls stay paired whichever state arrives, including the fallback branch
                    // that shows nothing.
                    val uiState = state as CameraUiState
                    if (uiState is CameraUiState.Idle) {
                        composerImpl.V(-187857365)
                        CameraScreenKt.cameraTakePhoto(0, onRetry, composerImpl, null)
                        composerImpl.p(false)
                    } else if (uiState is CameraUiState.Bitmap) {
                        composerImpl.V(-187658097)
                        val bitmap = uiState.bitmap
                        // The pick action is rebuilt only when onPick or uiState changed, or when
                        // the value read by K() is still the sentinel h_2.a; otherwise the same
                        // instance is passed on while these inputs are unchanged.
                        val pickChanged = composerImpl.f(onPick) or composerImpl.h(uiState)
                        var pickAction = composerImpl.K()
                        val empty: Any = androidx.compose.runtime.h_2.a
                        if (pickChanged || pickAction === empty) {
                            pickAction = BoundStateAction(onPick, uiState, 0)
                            composerImpl.f0(pickAction)
                        }
                        // The capture action depends only on the callback and not on uiState, so
                        // it is kept across state changes that leave the callback the same.
                        val capture = onCapture as (Any?) -> Any?
                        val captureChanged = composerImpl.f(capture)
                        var captureAction = composerImpl.K()
                        if (captureChanged || captureAction === empty) {
                            captureAction = BoundAction(capture, 0)
                            composerImpl.f0(captureAction)
                        }
                        val unitCallback = unit as (Any?) -> Any?
                        val unitChanged = composerImpl.f(unitCallback) or composerImpl.h(uiState)
                        var unitAction = composerImpl.K()
                        if (unitChanged || unitAction === empty) {
                            unitAction = BoundStateAction(unitCallback, uiState, 1)
                            composerImpl.f0(unitAction)
                        }
                        // The three actions read or rebuilt above are cast to () -> Any? before
                        // being passed to the preview together with onClose.
                        CameraScreenKt.showPhotoPreview(bitmap, onClose, pickAction as () -> Any?,
                            captureAction as () -> Any?, unitAction as () -> Any?, fillModifier, composerImpl,
                            196608)
                        composerImpl.p(false)
                    } else {
                        composerImpl.V(-186891343)
                        composerImpl.p(false)
                    }
                    // Pairs with the Z() call made before the content; it must run on every path
                    // that is not skipped.
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                val composer = p2 as i_2
                val changed = p3 as Int
                val composerImpl = composer as m_2
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(innerPadding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composerImpl.B()) {
                    composerImpl.O()
                } else {
                    val topPadding = innerPadding.d()
                    val boxModifier = d0.a(
                        androidx.compose.foundation.layout.c_2.q(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                        innerPadding
                    ).j(V_2.c)
                    val measurePolicy: F_2 =
                        androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val compositeKeyHash = composerImpl.P
                    val localMap: e0 = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composerImpl, boxModifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composerImpl, measurePolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        ComposerUtils.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash,
                            setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composerImpl, materialized)
                    // Gets back the navigation controller from the lambda that the kind 1
                    // constructor stored.
                    val navigationController = onClose() as t_2
                    val spotsState = state as PaddleSpotsState
                    val settings = onCapture as TemperatureFormatter
                    val unitValue = unit as CoreUnit
                    // The values PaddleSpotsContent needs come from the reused fields and are
                    // wrapped under a fixed key before ScreenFrame.show receives them.
                    ScreenFrame.show(6, composerImpl,
                        androidx.compose.runtime.internal.f_2.b(171560310,
                            PaddleSpotsContent(spotsState, settings, unitValue, onRetry, onPick, navigationController),
                            composerImpl), null)
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
