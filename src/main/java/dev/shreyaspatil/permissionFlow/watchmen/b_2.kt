/*
 * Keeps one a_2 holder per permission string and, from the first watch call on, re-reads every
 * holder's state from source whenever source.foregroundEvents emits. watch and refresh are both
 * synchronized on this object, so the map is never iterated while another caller adds to it.
 */
package dev.shreyaspatil.permissionFlow.watchmen

import dev.shreyaspatil.permissionFlow.PermissionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The permission-flow library's watchmen (the library is not served here): one state holder (a_2)
 * per permission asked for, each read again whenever an activity of the app comes to the
 * foreground; it starts watching with the first permission asked for.
 */
class b_2(private val source: dev.shreyaspatil.permissionFlow.internal.b_2, dispatcher: CoroutineDispatcher) {
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    private val holders = mutableMapOf<String, a_2>()
    private var watching: Job? = null

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun watch(permission: String): StateFlow<PermissionState> {
        if (watching == null) {
            // Started lazily and only once; later calls find watching set and reuse the same
            // collector.
            watching = source.foregroundEvents.onEach { refresh() }.launchIn(scope)
        }
        // A repeated permission gets the same holder, so all callers share one flow; the first
        // call seeds it with the current state.
        return holders.getOrPut(permission) { a_2(source.state(permission)) }.b as StateFlow<PermissionState>
    }

    @Synchronized
    private fun refresh() {
        holders.forEach { (permission, holder) -> holder.a.value = source.state(permission) }
    }
}
