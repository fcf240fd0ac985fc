/*
 * Provides full-screen backgrounds: drawGradientBackground paints a top-to-bottom gradient inside
 * the transparent, zero-elevation surface that drawThemedText supplies, then composes the caller's
 * content over it.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.R

/**
 * Fills a themed surface with a vertical gradient from topColor to bottomColor, drawing content on
 * top; the colors come from resources when defaults are used.
 */
@Composable
fun drawGradientBackground(
    modifier: Modifier = Modifier,
    topColor: Color = colorResource(R.color.colorGradientBackgroundTop),
    bottomColor: Color = colorResource(R.color.colorGradientBackgroundBottom),
    content: @Composable () -> Unit,
) {
    // Colors are held as state so the gradient reads the current values without being rebuilt.
    val currentTopColor by rememberUpdatedState(topColor)
    val currentBottomColor by rememberUpdatedState(bottomColor)
    // The surface wraps the gradient box, so the caller's modifier and fillMaxSize size the whole
    // area and the box then fills that surface.
    drawThemedText(modifier) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind {
                    // The brush is built in the draw phase from the current colours, so a colour
                    // change only redraws; with two stops it blends evenly from the box's top edge
                    // to its bottom edge.
                    drawRect(Brush.verticalGradient(listOf(currentTopColor, currentBottomColor)))
                },
        ) {
            content()
        }
    }
}

/**
 * Draws a full-size surface and puts content inside it with the absolute tonal elevation reset to
 * zero. The theme's background values are not in the tree, so the surface takes their unset
 * defaults: a transparent color and no elevation.
 */
@Composable
fun drawThemedText(modifier: Modifier, content: @Composable () -> Unit) {
    Surface(
        modifier = modifier.fillMaxSize(),
        color = Color.Transparent,
        tonalElevation = 0.dp,
    ) {
        // Setting LocalAbsoluteTonalElevation to 0 dp makes surfaces inside content start from
        // zero elevation instead of adding to this surface's elevation.
        CompositionLocalProvider(LocalAbsoluteTonalElevation provides 0.dp) {
            content()
        }
    }
}
