/*
 * A public interface whose companion starts the library and hands out the registered instance,
 * throwing when none is registered yet.
 */
package dev.shreyaspatil.permissionFlow

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import registry.PermissionFlowRegistry

/**
 * Entry point of the permission-flow library (dev.shreyaspatil.permission-flow is not served by
 * the registry here): [init] is called once from the application (b_2, the library's own start);
 * [getPermissionState] reports a permission's grant state, read again each time an activity of the
 * app comes to the foreground.
 */
interface PermissionFlow {
    /**
     * A StateFlow always holds a value, so a new collector gets the current state at once.
     */
    fun getPermissionState(permission: String): StateFlow<PermissionState>

    companion object {
        /** Later calls keep the first instance, like the library. */
        @JvmStatic
        fun init(context: Context) = b_2.a(context)

        // The exception is IllegalArgumentException, carrying the init hint.
        @JvmStatic
        fun getInstance(): PermissionFlow =
            requireNotNull(PermissionFlowRegistry.instance) { "PermissionFlow is not initialized yet. Call PermissionFlow.init()" }
    }
}
