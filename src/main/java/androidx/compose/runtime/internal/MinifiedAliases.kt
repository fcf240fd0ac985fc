package androidx.compose.runtime.internal

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias a_2 = ComposableLambda  // ComposableLambdaImpl is not nameable from Kotlin (or R8 narrowed the type); callers use this API type
