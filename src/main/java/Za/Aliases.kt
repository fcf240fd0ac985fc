// Minified name of the coroutine scope class (kotlinx.coroutines.internal.ContextScope), by its public type.
package Za

/**
 * Naming the interface lets any CoroutineScope implementation be used wherever d_2 appears.
 */
typealias d_2 = kotlinx.coroutines.CoroutineScope
