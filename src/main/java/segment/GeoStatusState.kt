package segment

import app.tripdata.DataItemUI
import java.util.UUID

/**
 * One row of a trip's segment list: the trip [id], the row's title ("SKI 1", "LIFT 2") and time
 * span, whether it is an uphill (lift) segment, its formatted [values], the id of the segment's
 * first track point ([timestamp], which opens the segment details), and whether a gap follows it.
 */
data class GeoStatusState(
    val id: UUID,
    val title: String,
    val subtitle: String,
    val isUphill: Boolean,
    val isLift: Boolean,
    val values: List<DataItemUI>,
    val timestamp: Long,
    val hasSpacing: Boolean,
)
