package androidx.compose.ui.text.style

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias h_2 = TextAlign
