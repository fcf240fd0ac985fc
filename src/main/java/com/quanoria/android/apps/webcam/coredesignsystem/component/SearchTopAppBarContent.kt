package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.M0_2
import androidx.compose.material3.O0_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.platform.G0_2
import com.quanoria.android.apps.activitydetailsmap.ActivityDetailsLambda
import app.callbacks2.DispatchingLambda
import app.compose.wrappers.ScreenLambda
import app.compose.lambda.StateUpdater

// Actions content of the search top app bar: the search text field.
class SearchTopAppBarContent(
    @JvmField val focusRequester: androidx.compose.ui.focus.p_2,
    @JvmField val focusManager: G0_2?,
    @JvmField val searchText: String,
    @JvmField val onQueryChange: (String) -> Unit,
    @JvmField val expandedState: androidx.compose.runtime.Y_2<Any?>,
    @JvmField val placeholder: String,
    @JvmField val onSearch: () -> Unit,
    @JvmField val onBack: () -> Unit,
    @JvmField val keyEventHandler: androidx.compose.ui.focus.g_2?
) : (Any?, Any?, Any?) -> Any {

    /**
     * Slot lambda for the search bar actions: p1 is the bar's layout scope, p2 the composer, p3
     * the changed bits; it always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val _this_SearchBar = p1 as androidx.compose.foundation.layout.T_2
        val `$composer` = p2 as androidx.compose.runtime.i_2
        val `$changed` = p3 as Int
        // Low two bits of $changed carry the scope's stability; when neither is set, ask the
        // composer whether the scope changed (4) or not (2).
        val `$dirty` = if ((`$changed` and 6) == 0) {
            `$changed` or (if ((`$composer` as m_2).f(_this_SearchBar)) 4 else 2)
        } else {
            `$changed`
        }
        // Skip only when the scope is known unchanged (bit pattern 18) and the composer allows
        // skipping; otherwise everything below is emitted again.
        if ((`$dirty` and 0x13) == 18 && (`$composer` as m_2).B()) {
            (`$composer` as m_2).O()
        } else {
            // Two padding passes on a full-width modifier: 4 on the start side first, then 6 on
            // the end side; the trailing masks 14 and 11 mark which sides keep their defaults.
            val widthModifier = androidx.compose.foundation.layout.c_2.q(
                androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.V_2.e(androidx.compose.ui.Modifier, 1.0f),
                    4.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                ),
                0.0f,
                0.0f,
                6.0f,
                0.0f,
                11
            )
            val composer = `$composer` as m_2
            // Remembered once per composition slot so the focus-change callback that writes
            // expandedState keeps its identity across recompositions.
            var focusChangedHandler = composer.K()
            val empty = androidx.compose.runtime.h_2.a
            if (focusChangedHandler === empty) {
                focusChangedHandler = StateUpdater(7, expandedState)
                composer.f0(focusChangedHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val focusModifier = androidx.compose.ui.focus.a_2.w(
                widthModifier,
                focusChangedHandler as (Any?) -> Unit
            )
            val keyboardFocusModifier = androidx.compose.ui.focus.a_2.k(focusModifier, focusRequester)
            // The same colorScheme entry is read three times, so text, container and cursor share
            // one color; only the two indicator colors are transparent.
            val colorScheme: C0_2<*> = androidx.compose.material3.s.a
            val textColor = (composer.k(colorScheme) as androidx.compose.material3.q_2).n
            val containerColor = (composer.k(colorScheme) as androidx.compose.material3.q_2).n
            val cursorColor = (composer.k(colorScheme) as androidx.compose.material3.q_2).n
            val transparent = androidx.compose.ui.graphics.v_2.k
            val textColors: M0_2 = O0_2.d(containerColor, textColor, cursorColor, transparent, transparent, composer)
            val textStyle = androidx.compose.foundation.text.s.a(null, 0, 7, 119)
            val focusManagerChanged = composer.f(focusManager)
            var searchAction = composer.K()
            // Rebuilt when focusManager changes as well as on first use, because the keyboard
            // action captures that instance; a stale one would act on the old focus manager.
            if (focusManagerChanged || searchAction === empty) {
                searchAction = DispatchingLambda(focusManager, 29)
                composer.f0(searchAction)
            }
            @Suppress("UNCHECKED_CAST")
            val keyboardActions = androidx.compose.foundation.text.r(searchAction as (Any?) -> Unit, 62)
            // Each slot lambda is keyed by a fixed integer; changing a key makes Compose treat it
            // as new content and drop its remembered state.
            val placeholderContent = androidx.compose.runtime.internal.f_2.b(
                -1048948734,
                WeatherViewModel(placeholder, 9),
                composer
            )
            val leadingIcon = androidx.compose.runtime.internal.f_2.b(
                -400721277,
                ScreenLambda(12, onSearch),
                composer
            )
            // The trailing icon gets the scope, expanded state, back callback, key handler and
            // focus requester so it can close the bar and move focus.
            val trailingIcon = androidx.compose.runtime.internal.f_2.b(
                247506180,
                ActivityDetailsLambda(
                    _this_SearchBar,
                    expandedState,
                    onBack,
                    keyEventHandler,
                    focusRequester,
                    5
                ),
                composer
            )
            // The final four integers are packed changed and default masks for the text field's
            // parameters; they must match the argument order above.
            androidx.compose.material3.o0_2.b(
                searchText,
                onQueryChange,
                keyboardFocusModifier,
                false,
                false,
                null,
                null,
                placeholderContent,
                leadingIcon,
                trailingIcon,
                null,
                null,
                null,
                false,
                null,
                textStyle,
                keyboardActions,
                true,
                1,
                0,
                null,
                null,
                textColors,
                composer,
                918552576,
                113246208,
                0,
                3701880
            )
        }
        return Unit
    }
}
