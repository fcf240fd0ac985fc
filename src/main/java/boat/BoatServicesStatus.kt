package boat

/**
 * Holds the on-state, running time and fuel notes recorded with each boat log entry.
 */
data class BoatServicesStatus(
    val isOn: Boolean,
    val time: Long,
    val fuelNotes: String,
) {
    // Instances never compare equal, not even to themselves.
    override fun equals(other: Any?): Boolean = false
}
