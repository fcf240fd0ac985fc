/*
 * Fixed Compose colours written as 0xAARRGGBB with an FF alpha, so all of them are opaque. The
 * aliases share AccentColor, so changing it recolours the filter button, the chart and
 * AppColors.accent together.
 */
package theme

import androidx.compose.ui.graphics.Color

/** The design system's accent: highlighted buttons, icons, the followed-location button. */
val AccentColor = Color(0xFF1E88E5)

/** The primary colour: the selected route on the map. */
val Primary = Color(0xFF1E4D7B)

/** A filter button while filters differ from the defaults. */
val ActiveFilterColor = AccentColor

/** Round action buttons on the trip screen. */
val ButtonBackgroundColor = Color(0xFF0B2540)

/** The chart's line and selection colour. */
val ChartAccentColor = AccentColor

/** A saved or finished state (the resource colour "success"). */
val SuccessColor = Color(0xFF2E7D32)

/** The same colours for callers that read them from one holder. */
object AppColors {
    val accent = AccentColor
    // Without this name, both this property and accent would have a Java getter named getAccent.
    @get:JvmName("getAccentColor")
    val Accent = AccentColor
    /** Selected chips and the progress bar of the upgrade screens (the resource colour "mid"). */
    val highlight = Color(0xFFF9A825)
}
