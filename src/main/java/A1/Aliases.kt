// Minified names of androidx.navigation classes used by the decompiled sources.
package A1

typealias C_2 = androidx.navigation.NavGraphBuilder
typealias d_2 = androidx.navigation.NavType<*>
