package mapping

import app.trip.model.ParkTrail
import com.quanoria.android.apps.datatrip.decodePolyline
import org.osmdroid.util.GeoPoint
import ui.map.ParkResortRouteDataUI

/** A (latitude, longitude) pair as a map point. */
fun Pair<*, *>.toGeoPoint(): GeoPoint = GeoPoint((first as Number).toDouble(), (second as Number).toDouble())

/** A park trail as the map draws it: its decoded path in the trail's colour. */
fun ParkTrail.toParkResortRouteDataUI(): ParkResortRouteDataUI = decodePolyline()
