/*
 * Answers layout and theme questions from the composition. The tablet and large-screen checks read
 * the current Configuration. The dark check resolves the theme mode provided through
 * LocalThemeMode.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import com.quanoria.android.apps.tracker.coremodel.ThemeMode

/** True on a tablet: the smallest screen width is 600dp or more. */
@Composable
fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600

/** True when the screen is of the large or extra-large size class. */
@Composable
fun isLargeScreen(): Boolean =
    (LocalConfiguration.current.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

/** The theme chosen in the settings; the shell provides it (Main). */
val LocalThemeMode = compositionLocalOf { ThemeMode.SYSTEM }

/** True when the chosen theme is dark, or is the system's and the system shows the dark theme. */
@Composable
fun isDark(): Boolean = when (LocalThemeMode.current) {
    ThemeMode.DARK -> true
    ThemeMode.LIGHT -> false
    // SYSTEM defers to the device setting. LocalThemeMode also defaults to SYSTEM, so without a
    // provider the result follows the system.
    ThemeMode.SYSTEM -> isSystemInDarkTheme()
}
