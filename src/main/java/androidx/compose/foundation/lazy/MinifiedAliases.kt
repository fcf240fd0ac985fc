package androidx.compose.foundation.lazy

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias b_2 = LazyItemScope
typealias g_2 = LazyListScope  // LazyListIntervalContent is not nameable from Kotlin (or R8 narrowed the type); callers use this API type
typealias l = LazyListScope
