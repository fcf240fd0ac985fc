/*
 * Holds the mutable state that a map screen draws: a default and a current location, a my-location
 * marker, a chart point, a route, park resort routes, generic markers, a radius and tile overlays.
 * Callers set the nullable fields and replace the lists as a whole, while tileOverlays is a fixed
 * mutable list that is edited in place.
 */
package ui.map

import com.quanoria.android.apps.map.MapRadius
import org.osmdroid.util.GeoPoint

class MapDataUI {

    val defaultLocation = GeoPoint(51.509865, -0.118092)

    var location: GeoPoint? = null
    var myLocation: MyLocationUI? = null

    var chartPoint: GeoPoint? = null

    var route: RouteDataUI? = null

    var parkResorts: List<ParkResortMapDataUI> = emptyList()

    var genericMarkers: List<Any> = emptyList()

    var radius: MapRadius? = null
    val tileOverlays: MutableList<Any> = ArrayList()

    // Never equal, not even to itself.
    override fun equals(other: Any?): Boolean = false

    /**
     * Folds each field's hash in declaration order with multiplier 31, with null fields adding 0,
     * so the value changes whenever any field or any list's contents change.
     */
    override fun hashCode(): Int {
        var result = defaultLocation.hashCode()
        result = result * 31 + (location?.hashCode() ?: 0)
        result = result * 31 + (myLocation?.hashCode() ?: 0)
        result = result * 31 + (chartPoint?.hashCode() ?: 0)
        result = result * 31 + (route?.hashCode() ?: 0)
        result = result * 31 + parkResorts.hashCode()
        result = result * 31 + genericMarkers.hashCode()
        result = result * 31 + (radius?.hashCode() ?: 0)
        result = result * 31 + tileOverlays.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapDataUI(defaultLocation=" + defaultLocation + ", location=" + location +
            ", myLocation=" + myLocation + ", chartPoint=" + chartPoint + ", route=" + route +
            ", parkResorts=" + parkResorts + ", genericMarkers=" + genericMarkers +
            ", radius=" + radius + ", tileOverlays=" + tileOverlays + ")"
    }
}
