/*
 * Binds short alias names to Compose foundation layout types so that code elsewhere can use those
 * names. Each alias is a typealias, so its values are the library types themselves. The column and
 * row policy aliases both resolve to MeasurePolicy, and T_2 and U_2 both mean RowScope.
 */
package androidx.compose.foundation.layout

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias i_2 = Arrangement
typealias J_2 = PaddingValues
typealias q_2 = androidx.compose.ui.layout.MeasurePolicy  // ColumnMeasurePolicy is not nameable from Kotlin (or R8 narrowed the type); callers use this API type
typealias S_2 = androidx.compose.ui.layout.MeasurePolicy  // RowMeasurePolicy is not nameable from Kotlin (or R8 narrowed the type); callers use this API type
typealias T_2 = RowScope
typealias U_2 = RowScope  // RowScopeInstance is not nameable from Kotlin (or R8 narrowed the type); callers use this API type
