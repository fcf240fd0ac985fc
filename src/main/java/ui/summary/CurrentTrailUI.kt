/*
 * Holds a trail's name with the Compose color to draw it in.
 */
package ui.summary

import androidx.compose.ui.graphics.Color

data class CurrentTrailUI(
    val name: String,
    val color: Color
)
