/*
 * Binds aliases to the Compose graphics types BlendModeColorFilter and Color.
 */
package androidx.compose.ui.graphics

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias n_2 = BlendModeColorFilter
typealias v_2 = Color
