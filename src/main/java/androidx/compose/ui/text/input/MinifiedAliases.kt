package androidx.compose.ui.text.input

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias J_2 = TransformedText
typealias L_2 = VisualTransformation
