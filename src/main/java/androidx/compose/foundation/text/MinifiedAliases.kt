package androidx.compose.foundation.text

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias s = KeyboardOptions
