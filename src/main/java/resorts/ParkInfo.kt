package resorts

/** A park resort as its details screen shows it: the name and each trail, selected or not. */
data class ParkInfo(
    val name: String,
    val items: List<ParkRouteItem>,
)
