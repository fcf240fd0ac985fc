package uistate

import android.net.Uri
import app.tripdata.DataItemUI
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import java.util.ArrayList
import java.util.UUID

/**
 * One card of the activities list: the trip's id, its title and date line, its activity type
 * (null in the boat app), the summary values, the preview image and the watch flags.
 */
data class ActivityUiState(
    val id: UUID,
    val title: String,
    val subtitle: String,
    val activityType: ActivityType?,
    val showWatch: Boolean,
    val items: ArrayList<DataItemUI>,
    val previewUri: Uri?,
    val fromWatch: Boolean,
    val pairedWithWatch: Boolean,
)
