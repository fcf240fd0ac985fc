/*
 * Static accessors for the Default and IO dispatchers; every call returns the same library-wide
 * dispatcher.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the singleton component hands to the repositories and data sources it builds. */
object DispatcherProvider {
    @JvmStatic
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
