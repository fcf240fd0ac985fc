/*
 * Binds aliases to MeasurePolicy and to ContentScale's companion in Compose UI layout.
 */
package androidx.compose.ui.layout

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias F_2 = MeasurePolicy
typealias f_2 = ContentScale.Companion
