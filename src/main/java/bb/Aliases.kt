// Minified names of kotlinx.coroutines dispatcher classes.
package bb

typealias d_2 = kotlinx.coroutines.CoroutineDispatcher
typealias e_2 = kotlinx.coroutines.MainCoroutineDispatcher
