/*
 * Opts the whole file into experimental Material 3 API, then binds aliases to TopAppBarDefaults,
 * Typography and ColorScheme.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias b1_2 = TopAppBarDefaults
typealias d1_2 = Typography
typealias q_2 = ColorScheme
