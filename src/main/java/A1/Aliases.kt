// Minified names of androidx.navigation classes used by the decompiled sources.
package A1

typealias l = androidx.navigation.NavBackStackEntry
typealias C_2 = androidx.navigation.NavGraphBuilder
typealias d_2 = androidx.navigation.NavType<*>
typealias f_2 = androidx.navigation.NamedNavArgument
typealias h_2 = androidx.navigation.NavArgumentBuilder
typealias T_2 = androidx.navigation.NavigatorProvider
