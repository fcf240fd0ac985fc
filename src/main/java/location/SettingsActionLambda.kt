package location

/**
 * Criteria of a location request: the smallest move and the interval between updates, with the
 * accuracy and power preferences of the request.
 */
data class SettingsActionLambda(
    val smallestDisplacement: Float,
    val updateInterval: Long,
    val isHighAccuracy: Boolean,
    val isLowPower: Boolean,
)
