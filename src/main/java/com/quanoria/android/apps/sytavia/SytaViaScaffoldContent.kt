/*
 * Fills the scaffold body of the trip screen. It reads trip state, display type, stats and
 * progress from the UI state holder, and a cadence-and-speed value from a second state. These go
 * to TripContent along with five action lambdas. Start, end and pause are bound to view model
 * methods, close and navigate are wrapped around the handler and navigator, and onRetry is passed
 * straight through.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.State

import callbacks.TripEventHandler
import com.quanoria.android.apps.uitrip.TripNavigator
import app.sytavia.ui.CadenceAndSpeedUI
import app.sytavia.ui.SytaViaUI

class SytaViaScaffoldContent(
    val uiStateHolder: androidx.compose.runtime.Y_2<Any?>,
    val valueState: androidx.compose.runtime.Y_2<Any?>,
    val viewModel: SytaViaViewModel,
    val onCloseCallback: TripEventHandler,
    val tripNavigator: TripNavigator,
    val onRetry: TripEventHandler,
) : Function3<androidx.compose.foundation.layout.J_2, androidx.compose.runtime.i_2, Int, Unit> {
    override operator fun invoke(
        innerPadding: androidx.compose.foundation.layout.J_2,
        composer: androidx.compose.runtime.i_2,
        changed: Int,
    ) {
        // If bits 0x6 of changed are clear, 4 or 2 is ORed in depending on f(innerPadding). For
        // example, changed = 0 with f true gives dirty = 4, and 4 and 0x13 = 0, not 18, so the
        // body runs. A skip needs both bit 16 and bit 2 set, giving 18.
        val dirty =
            if ((changed and 0x6) == 0) {
                changed or (if ((composer as androidx.compose.runtime.m_2).f(innerPadding)) 4 else 2)
            } else {
                changed
            }

        if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            val uiHolder: State<Any?> = uiStateHolder
            // The holder is read four times, and each read is cast to SytaViaUI. A value of any
            // other type throws ClassCastException.
            val tripState = (uiHolder.getValue() as SytaViaUI).tripState
            val cadence = valueState.getValue() as CadenceAndSpeedUI
            val displayType = (uiHolder.getValue() as SytaViaUI).displayType
            val stats = (uiHolder.getValue() as SytaViaUI).stats
            val progress = (uiHolder.getValue() as SytaViaUI).progress
            val impl = composer as androidx.compose.runtime.m_2
            val viewModel = this.viewModel
            val startChanged = impl.h(viewModel)
            var startAction = impl.K()
            val empty = androidx.compose.runtime.h_2.a
            // Start, end and pause are each rebuilt as a reference to the current viewModel when
            // h(viewModel) is true or K() returns the empty marker. Otherwise the earlier object
            // is reused.
            if (startChanged || startAction === empty) {
                startAction = viewModel::onStartClick
                impl.f0(startAction)
            }
            val endChanged = impl.h(viewModel)
            var endAction = impl.K()
            if (endChanged || endAction === empty) {
                endAction = viewModel::onEndClick
                impl.f0(endAction)
            }
            val pauseChanged = impl.h(viewModel)
            var pauseAction = impl.K()
            if (pauseChanged || pauseAction === empty) {
                pauseAction = viewModel::onPauseClick
                impl.f0(pauseAction)
            }
            // Only the value from innerPadding.d() is non-zero, in the second of the four padding
            // slots.
            val paddingModifier = androidx.compose.foundation.layout.c_2.q(
                androidx.compose.ui.Modifier,
                0.0f,
                innerPadding.d(),
                0.0f,
                0.0f,
                13,
            )
            val closeHandler = onCloseCallback
            val closeChanged = impl.f(closeHandler)
            var closeAction = impl.K()
            if (closeChanged || closeAction === empty) {
                // TripEventAction and TripNavigationAction are built with selector 0. Each is
                // rebuilt when f() is true for its handler or navigator, or when K() returns the
                // empty marker.
                closeAction = TripEventAction(closeHandler, 0)
                impl.f0(closeAction)
            }
            val navigator = tripNavigator
            val navigatorChanged = impl.f(navigator)
            var navigateAction = impl.K()
            if (navigatorChanged || navigateAction === empty) {
                navigateAction = TripNavigationAction(navigator, 0)
                impl.f0(navigateAction)
            }
            // All stored actions are cast to () -> Unit before the call. A non-function value
            // would fail at the cast.
            SytaViaContent.TripContent(
                tripState,
                cadence,
                displayType,
                stats,
                progress,
                startAction as () -> Unit,
                endAction as () -> Unit,
                closeAction as () -> Unit,
                pauseAction as () -> Unit,
                navigateAction as () -> Unit,
                onRetry,
                paddingModifier,
                impl,
                0,
                0,
            )
        }
    }
}
