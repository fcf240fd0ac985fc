package androidx.compose.ui.graphics.vector

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias f_2 = ImageVector
