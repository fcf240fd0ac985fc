package boat

/**
 * Holds the on-state, running time and fuel notes recorded with each boat log entry.
 */
data class BoatServicesStatus(
    val isOn: Boolean,
    val time: Long,
    val fuelNotes: String,
) {
    // Instances compare equal when their on-state, time and fuel notes all match.
    override fun equals(other: Any?): Boolean =
        this === other || (other is BoatServicesStatus && isOn == other.isOn && time == other.time && fuelNotes == other.fuelNotes)
}
