package preview

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import trip.MapLayerConfig

/**
 * What the save-trip screen shows before saving: the finished trip, its route for the map (null
 * without a track), the formatted summary entries, and the name and activity type the user can
 * still change (both changed in place).
 */
data class ActivityPreviewState(
    val data: Any?,
    val hasTrack: MapLayerConfig?,
    val tripSummaries: List<Any?>,
    var name: String?,
    var activityType: ActivityType,
    val isStats: Boolean,
) {
    /** The route the screen's map draws. */
    val mapState: MapLayerConfig? get() = hasTrack

    /** The summary entries the screen lists. */
    val items: List<Any?> get() = tripSummaries
}
