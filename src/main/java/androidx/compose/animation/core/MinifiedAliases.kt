package androidx.compose.animation.core

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias a_2<T, V> = Animatable<T, V>
