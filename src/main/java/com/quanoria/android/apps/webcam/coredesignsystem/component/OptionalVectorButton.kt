/*
 * Draws an icon button only when an icon exists, and draws the icon through VectorIconContent.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An icon button that is drawn only when a vector is given; with no vector, onClick is never wired
 * to anything.
 */
@Composable
fun OptionalVectorButton(icon: ImageVector?, onClick: () -> Unit) {
    // With a null icon nothing is composed, so the button takes no space and cannot be clicked.
    if (icon != null) {
        IconButton(onClick = onClick) {
            VectorIconContent(icon)
        }
    }
}
