package androidx.compose.ui.focus

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias g_2 = FocusManager
typealias p_2 = FocusRequester
