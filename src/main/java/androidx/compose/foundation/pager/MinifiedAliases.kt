package androidx.compose.foundation.pager

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias b_2 = PagerState
typealias o_2 = PagerState
