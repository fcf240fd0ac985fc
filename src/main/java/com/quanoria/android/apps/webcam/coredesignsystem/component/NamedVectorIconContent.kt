/*
 * Draws a vector icon with a caller-chosen description; passing null leaves the icon unlabelled
 * for accessibility services.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Draws the given vector with a content description.
 */
@Composable
fun NamedVectorIconContent(vector: ImageVector, contentDescription: String?) {
    Icon(imageVector = vector, contentDescription = contentDescription)
}
