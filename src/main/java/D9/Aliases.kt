// Minified names of kotlin.jvm.functions.FunctionN (erased to Any?, as the decompiled code uses them).
package D9

/**
 * Every parameter and result is typed Any?, so values pass through these function types without
 * compile-time type checks.
 */
typealias a_2 = kotlin.jvm.functions.Function0<Any?>
typealias k_2 = kotlin.jvm.functions.Function1<Any?, Any?>
typealias n_2 = kotlin.jvm.functions.Function2<Any?, Any?, Any?>
typealias o_2 = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
