/*
 * Both functions build the body lambda that a scaffold calls with its inner padding, so a caller
 * hands the result to the scaffold rather than invoking it directly. The two differ only in the
 * state type and the set of callbacks they forward. Only the top padding is applied as space.
 * Because the insets are consumed, content inside the box does not add that padding again for the
 * same insets.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import details.DetailsExtras
import handlers.CallbackFunction
import screen.ScreenState
import app.compose.lambda.ViewHost

/**
 * Scaffold body for a [DetailsState]: pads the top by the inner padding, consumes the insets,
 * fills the available size and hosts the details content.
 */
internal fun activityDetailsBody(
    modifier: Modifier,
    state: DetailsState,
    extras: DetailsExtras,
    onRefresh: ValueCallback,
    onRetry: ValueCallback,
    onShareActivity: ValueCallback,
    onPrimaryAction: ValueCallback,
    onEditActivity: BiValueCallback,
    onToggleSidePanel: CallbackFunction,
    onNavigateBack: ActionCallback,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier = modifier
            .padding(top = innerPadding.calculateTopPadding())
            .consumeWindowInsets(innerPadding)
            .fillMaxSize()
    ) {
        // The ViewHost wrapper is applied identically in both bodies and is given null in each.
        ViewHost(null) {
            // Arguments are passed by position, so reordering this function's parameters without
            // reordering this call would quietly swap callbacks of the same type, such as
            // onRefresh and onRetry.
            ActivityDetailsContent(
                state,
                extras,
                onRefresh,
                onRetry,
                onShareActivity,
                onPrimaryAction,
                onEditActivity,
                onToggleSidePanel,
                onNavigateBack,
            )
        }
    }
}

/**
 * Scaffold body for a [ScreenState]: pads the top by the inner padding, consumes the insets,
 * fills the available size and hosts the screen content.
 */
internal fun activityScreenBody(
    modifier: Modifier,
    state: ScreenState,
    onRefresh: ValueCallback,
    onRetry: ValueCallback,
    onShareActivity: ValueCallback,
    onEditActivity: BiValueCallback,
    onPrimaryAction: ValueCallback,
    onSecondaryAction: ValueCallback,
    onNavigateBack: ActionCallback,
    onToggleSidePanel: ValueCallback,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier = modifier
            .padding(top = innerPadding.calculateTopPadding())
            .consumeWindowInsets(innerPadding)
            .fillMaxSize()
    ) {
        // Same layout as activityDetailsBody, but the side-panel toggle here is a ValueCallback
        // and an extra onSecondaryAction is forwarded.
        ViewHost(null) {
            // The positional order here differs from the details call: onEditActivity comes before
            // onPrimaryAction, so the argument order must follow this function's parameter order.
            ActivityScreenContent(
                state,
                onRefresh,
                onRetry,
                onShareActivity,
                onEditActivity,
                onPrimaryAction,
                onSecondaryAction,
                onNavigateBack,
                onToggleSidePanel,
            )
        }
    }
}
