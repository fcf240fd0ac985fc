/*
 * Wraps one composable action in a SectionCard with a uniform inner padding.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A card holding one option row ([primaryAction]), [contentPaddingValues] inside its edge. */
@Composable
fun ActionButtonComposables(modifier: Modifier = Modifier, primaryAction: @Composable () -> Unit, contentPaddingValues: Dp) {
    SectionCard(modifier) {
        // The padding sits on a Box inside the card, so it spaces the action from the card's edge,
        // not the card from its neighbours.
        Box(Modifier.padding(contentPaddingValues)) { primaryAction() }
    }
}
