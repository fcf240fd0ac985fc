/*
 * Draws a decorative vector icon whose tint comes from the current content colour, since no tint
 * is passed.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Draws an icon from the given vector with no content description, so accessibility services get
 * no label for it.
 */
@Composable
fun VectorIconContent(icon: ImageVector) {
    Icon(imageVector = icon, contentDescription = null)
}
