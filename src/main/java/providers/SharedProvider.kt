/*
 * Always returns Dispatchers.IO, the shared pool meant for blocking I/O, through a Java-static
 * method.
 */
package providers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Supplies the dispatcher the share source writes its files on. */
object SharedProvider {
    @JvmStatic
    fun provide(): CoroutineDispatcher = Dispatchers.IO
}
