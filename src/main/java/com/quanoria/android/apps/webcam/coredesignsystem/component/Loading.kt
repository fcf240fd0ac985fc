/*
 * Shows an indefinite progress wheel centred in a Box. LoadingIndicator draws it, Loading pads the
 * modifier first, ScreenLoading passes the modifier through unchanged, and LoadingOverlay
 * stretches it over the whole screen on a translucent black backdrop.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A progress wheel centred in [modifier]'s area. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** [LoadingIndicator] with [padding] around it. */
@Composable
fun Loading(modifier: Modifier = Modifier, padding: Dp = 0.dp) = LoadingIndicator(modifier.padding(padding))

/** A screen that is still loading. */
@Composable
fun ScreenLoading(modifier: Modifier = Modifier) = LoadingIndicator(modifier)

/** A dimmed layer with a progress wheel over the whole screen while [visible] is true. */
@Composable
fun LoadingOverlay(visible: Boolean) {
    // Returning early leaves nothing in the composition, so a hidden overlay neither draws nor
    // takes any space.
    if (!visible) return
    // The 0.4 alpha dims what lies beneath while keeping it visible.
    LoadingIndicator(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)))
}
