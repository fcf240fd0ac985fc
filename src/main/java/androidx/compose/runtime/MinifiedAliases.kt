/*
 * Binds short aliases to Compose runtime types. i_2 and m_2 both mean Composer, h_2 is Composer's
 * companion, and C0_2 and Y_2 keep their type parameter.
 */
package androidx.compose.runtime

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias C0_2<T> = ProvidableCompositionLocal<T>
typealias e0 = CompositionLocalMap
typealias h_2 = Composer.Companion
typealias i_2 = Composer
typealias m_2 = Composer  // ComposerImpl is not nameable from Kotlin (or R8 narrowed the type); callers use this API type
typealias V_2 = MutableFloatState
typealias Y_2<T> = MutableState<T>
