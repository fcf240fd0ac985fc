/*
 * Combines several PermissionState results and derives summaries from them: whether all are
 * granted, which are granted or denied, and which need a rationale.
 */
package dev.shreyaspatil.permissionFlow

class MultiplePermissionState(val permissions: List<PermissionState>) {
    /**
     * Each summary is computed on first access and then reused. For an empty list, allGranted is
     * true.
     */
    val allGranted: Boolean by lazy {
        permissions.all { it.isGranted }
    }

    val grantedPermissions: List<String> by lazy {
        permissions
            .filter { it.isGranted }
            .map { it.permission }
    }

    val deniedPermissions: List<String> by lazy {
        permissions
            .filter { !it.isGranted }
            .map { it.permission }
    }

    /**
     * A null rationale flag counts as not required.
     */
    val permissionsRequiringRationale: List<String> by lazy {
        permissions
            .filter { it.isRationaleRequired == true }
            .map { it.permission }
    }

    /**
     * Equality and the hash use only the permissions list, so the order of the list matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiplePermissionState) return false

        if (permissions != other.permissions) return false

        return true
    }

    override fun hashCode(): Int {
        return permissions.hashCode()
    }

    override fun toString(): String {
        return "MultiplePermissionState(permissions=$permissions)"
    }
}
