package androidx.compose.ui.text

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias K_2 = TextStyle
