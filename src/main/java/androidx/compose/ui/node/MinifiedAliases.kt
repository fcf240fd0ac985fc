package androidx.compose.ui.node

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias D_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope  // LayoutNodeDrawScope is not nameable from Kotlin (or R8 narrowed the type); callers use this API type
