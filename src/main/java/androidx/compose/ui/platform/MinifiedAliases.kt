package androidx.compose.ui.platform

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias G0_2 = SoftwareKeyboardController
