/*
 * Gives short extension names to existing values: two Compose colour constants, a chart icon and a
 * brush colour. It also adapts a click callback that returns Any? into one returning Unit, and
 * routes setting logs to the shared tracker.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.screens.BrushColors
import icons.ChartIcons

// Names the ongoing screen's first-commit parts read, under their real values: SytaViaActionBar's
// minified ones (Compose's Color constants b and c, the follow button's icon, the highlighted
// buttons' colour), and the setting log of SytaViaActivityType.
internal val Color.Companion.b: Color get() = Black
/**
 * A getter, so every read returns Compose's DarkGray; changing it changes every place that reads
 * c.
 */
internal val Color.Companion.c: Color get() = DarkGray
/**
 * Each read returns ChartIcons' current mapIcon, not a value captured when the file loads.
 */
internal val ChartIcons.menu: ImageVector get() = mapIcon
/**
 * Reads the brush colours' accent on every access.
 */
internal val BrushColors.highlight: Color get() = accent

/** A click handler of the action bar's Java callbacks (which answer Unit as Any). */
internal fun (() -> Any?).unit(): () -> Unit = { this() }

/** A setting the user picks on the ongoing screen, recorded as the app's other settings are. */
internal fun analytics.Analytics.logSetting(value: Any?, key: String) = D4.AnalyticsTracker.logSetting(value, key)
