package ui.activity

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import trip.TripWithData
import boat.TalvaRia

/**
 * Display model for one recorded trip, built from the TripWithData kept in domain. Data classes
 * compare by value, and the ArrayList fields are mutable, so changing one after construction
 * changes equality. The optional fields default to null, so callers may omit them.
 */
data class ActivityDetailsUI(
    val domain: TripWithData,
    @JvmField val id: java.util.UUID,
    val name: String,
    val date: String,
    val place: String? = null,
    val activityType: ActivityType,
    val showWatchIco: Boolean,
    val timeSpan: String,
    val mapRouteData: trip.MapLayerConfig?,
    val cardData: ArrayList<trip.CardsData>,
    val segmentsData: ArrayList<trip.segment.StageDetailsData>,
    val quickRidesData: ArrayList<trip.segment.QuickRideDetails>?,
    val chartData: chart.ChartData,
    val photos: ArrayList<PhotoUI>,
    val elevationUnit: com.quanoria.android.apps.tracker.coremodel.base.Unit,
    val distanceUnit: com.quanoria.android.apps.tracker.coremodel.base.Unit,
    val speedUnit: com.quanoria.android.apps.tracker.coremodel.base.Unit,
    val additionalDistanceUnit: com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit? = null,
    val additionalSpeedUnit: com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit? = null,
    val hasPreview: Boolean,
    val fromWatch: Boolean,
    val isBoat: Boolean,
    val isPaddling: Boolean,
    val boatLogs: ArrayList<TalvaRia>? = null
) {
    /** The trip has no segments to list (the details' top bar then shows no segments action). */
    @JvmField val segmentsHidden: Boolean = domain.trip.geoData?.intervals.isNullOrEmpty()

    /** The trip has a logbook (a boat's trips): the details show it instead of the segments. */
    val showLogs: Boolean get() = boatLogs != null
}
