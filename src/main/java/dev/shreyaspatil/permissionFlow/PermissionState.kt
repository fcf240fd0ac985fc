/*
 * Holds one permission name, its grant status and an optional rationale flag, and compares them by
 * value.
 */
package dev.shreyaspatil.permissionFlow

class PermissionState(
    public val permission: String,
    public val isGranted: Boolean,
    public val isRationaleRequired: Boolean?
) {

    override fun hashCode(): Int {
        var result = permission.hashCode()
        result = 31 * result + isGranted.hashCode()
        // A null rationale flag adds 0, which matches equals, where two nulls count as equal.
        result = 31 * result + (isRationaleRequired?.hashCode() ?: 0)
        return result
    }

    /**
     * All three fields must match, as in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionState) return false

        if (permission != other.permission) return false
        if (isGranted != other.isGranted) return false
        if (isRationaleRequired != other.isRationaleRequired) return false

        return true
    }

    override fun toString(): String {
        return "PermissionState(permission=$permission, isGranted=$isGranted, isRationaleRequired=$isRationaleRequired)"
    }
}
