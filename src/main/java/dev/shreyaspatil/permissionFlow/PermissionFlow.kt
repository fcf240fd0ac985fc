package dev.shreyaspatil.permissionFlow

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Entry point of the permission-flow library (dev.shreyaspatil.permission-flow is not served by
 * the registry here): [init] is called once from the application; [getPermissionState] reports a
 * permission's grant state for the application context given there.
 */
interface PermissionFlow {
    fun getPermissionState(permission: String): StateFlow<PermissionState>

    companion object {
        private var instance: PermissionFlow? = null

        /** Later calls keep the first instance, like the library. */
        @JvmStatic
        fun init(context: Context) {
            synchronized(this) {
                if (instance != null) return
                val applicationContext = context.applicationContext
                instance = object : PermissionFlow {
                    override fun getPermissionState(permission: String): StateFlow<PermissionState> =
                        MutableStateFlow(
                            PermissionState(
                                permission,
                                ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED,
                                null
                            )
                        )
                }
            }
        }

        @JvmStatic
        fun getInstance(): PermissionFlow =
            requireNotNull(instance) { "PermissionFlow is not initialized yet. Call PermissionFlow.init()" }
    }
}
