package resorts

/** A park resort as its details screen shows it: its id, name and position, and each trail, selected or not. */
data class ParkInfo(
    val id: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val items: List<ParkRouteItem>,
)
