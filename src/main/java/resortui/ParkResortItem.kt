package resortui

/** A park resort in the resorts list: its id, name and number of runs. */
data class ParkResortItem(
    val id: Long,
    val name: String,
    val runCount: Int,
)
