/*
 * Fixed colours for the trip-screen controls, read by name from one object so that each colour
 * changes in a single place.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color
import theme.AccentColor

/** Colours the trip-screen controls read from one holder. */
object BrushColors {
    /** Active and always-highlighted round buttons (the design system's accent). */
    val accent = AccentColor

    /** Icons on the dark round control buttons. */
    val ACTION_ICON = Color.White

    /**
     * Plain black, kept here beside the others so that callers take every colour from this holder.
     */
    val Black = Color.Black
}
