package androidx.compose.animation

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias B_2 = EnterTransition
typealias C_2 = EnterTransition  // EnterTransitionImpl is not nameable from Kotlin (or R8 narrowed the type); callers use this API type
typealias D_2 = ExitTransition
typealias E_2 = ExitTransition  // ExitTransitionImpl is not nameable from Kotlin (or R8 narrowed the type); callers use this API type
typealias k_2<S> = AnimatedContentTransitionScope<S>
typealias M_2 = SizeTransform
typealias o_2 = AnimatedVisibilityScope
typealias t_2 = ContentTransform
