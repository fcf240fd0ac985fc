/*
 * Answers each permission-state request by delegating to the watchmen given at construction. The
 * companion's lock and instance are exposed as plain static fields for Java callers.
 */
package registry

import dev.shreyaspatil.permissionFlow.PermissionFlow
import dev.shreyaspatil.permissionFlow.PermissionState
import dev.shreyaspatil.permissionFlow.watchmen.b_2
import kotlinx.coroutines.flow.StateFlow

/**
 * The permission-flow library's one instance (the library is not served here): set once under
 * [lock] by PermissionFlow's init (dev.shreyaspatil.permissionFlow.b_2); a permission's state comes
 * from its watchmen.
 */
class PermissionFlowRegistry(private val watchmen: b_2) : PermissionFlow {
    override fun getPermissionState(permission: String): StateFlow<PermissionState> = watchmen.watch(permission)

    companion object {
        @JvmField
        val lock = Any()

        // Volatile, so a thread reading it without the lock still sees the latest written value.
        @Volatile
        @JvmField
        var instance: PermissionFlowRegistry? = null
    }
}
