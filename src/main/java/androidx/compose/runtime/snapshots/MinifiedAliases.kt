package androidx.compose.runtime.snapshots

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias n_2<T> = SnapshotStateList<T>
