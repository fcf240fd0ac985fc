package mapper

import app.trip.model.ParkTrail
import com.quanoria.android.apps.datatrip.decodePolyline
import ui.map.ParkResortRouteDataUI

/** The trail's route, decoded from its stored path. */
fun ParkTrail.toRouteData(): ParkResortRouteDataUI = decodePolyline()
