/*
 * Converts a latitude and longitude to UTM easting and northing with truncated series in the
 * zone's offset from its central meridian, then maps those to MGRS letters and digits. The
 * EllipsoidConstants instance supplies the coefficients and also holds the intermediate terms, so
 * a fresh one is made on each call.
 */
package app.geodesy

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Latitude/longitude to MGRS (Military Grid Reference System), worked through UTM with the
 * series of [EllipsoidConstants] (WGS84, scale 0.9996 at the central meridian).
 * The result is two display rows: the grid zone and 100 km square ("33U UU") and the
 * easting and northing inside the square, 1 m each ("91776 20072").
 */
object MgrsConverter {
    private const val EQUATORIAL_RADIUS = 6378137.0
    private const val SCALE = 0.9996
    private const val BANDS = "CDEFGHJKLMNPQRSTUVWXX"
    private const val ROW_LETTERS = "ABCDEFGHJKLMNPQRSTUV"
    private val COLUMN_SETS = arrayOf("STUVWXYZ", "ABCDEFGH", "JKLMNPQR")

    fun toMgrs(latLng: LatLng): Pair<String, String> {
        val latitude = latLng.latitude
        val longitude = latLng.longitude
        // Example: longitude 16.5 gives floor(33.75) = 33, whose central meridian 33 * 6 - 183 is
        // 15 degrees, so p is 1.5 * 0.36 = 0.54.
        val zone = floor(longitude / 6 + 31).toInt()
        val constants = EllipsoidConstants()
        val lat = latitude * PI / 180
        // Longitude from the zone's central meridian, in units of 10,000 arc seconds.
        constants.latitudeCorrection = (longitude - (zone * 6 - 183)) * 3600 / 10000
        val p = constants.latitudeCorrection
        constants.radiusOfCurvatureA =
            EQUATORIAL_RADIUS / sqrt(1 - (constants.eccentricity * sin(lat)).pow(2))
        val nu = constants.radiusOfCurvatureA
        val s1 = constants.angularScaleFactor
        val e2 = constants.eccentricitySquared
        val meridionalArc = constants.meanRadius * lat - constants.flatteningTerm * sin(2 * lat) +
            constants.secondFlatteningTerm * sin(4 * lat) - constants.thirdFlatteningTerm * sin(6 * lat) +
            constants.fourthFlatteningTerm * sin(8 * lat)
        constants.semiMajorAxisTerm = meridionalArc * SCALE
        constants.meridionalTerm = nu * sin(lat) * cos(lat) * s1.pow(2) * SCALE * 1e8 / 2
        constants.longitudeTerm = s1.pow(4) * nu * sin(lat) * cos(lat).pow(3) / 24 *
            (5 - tan(lat).pow(2) + 9 * e2 * cos(lat).pow(2) + 4 * e2.pow(2) * cos(lat).pow(4)) * SCALE * 1e16
        constants.heightTerm = nu * cos(lat) * s1 * SCALE * 1e4
        constants.phaseOffset = (s1 * cos(lat)).pow(3) * (nu / 6) *
            (1 - tan(lat).pow(2) + e2 * cos(lat).pow(2)) * SCALE * 1e12
        var northing = constants.semiMajorAxisTerm + constants.meridionalTerm * p * p +
            constants.longitudeTerm * p.pow(4)
        if (latitude < 0) {
            // Southern latitudes get a 10,000 km offset so that their northings stay positive.
            northing += 10000000
        }
        val easting = 500000 + constants.heightTerm * p + constants.phaseOffset * p.pow(3)

        // Example: latitude 50 gives floor(130 / 8) = 16, band U. Latitudes from 72 up fall on the
        // last two letters, which are both X.
        val band = BANDS[floor((latitude.coerceIn(-80.0, 84.0) + 80) / 8).toInt().coerceIn(0, BANDS.length - 1)]
        // Example: easting 591776 in zone 33 takes set 33 % 3 = 0 and index 5 - 1 = 4, giving
        // letter W.
        val column = COLUMN_SETS[zone % 3][(floor(easting / 100000).toInt() - 1).coerceIn(0, 7)]
        val rowOffset = if (zone % 2 == 0) 5 else 0
        // Even zones shift the row letters by five. Example: northing 5520072 in zone 33 gives 55
        // % 20 = 15, letter R.
        val row = ROW_LETTERS[(floor(northing / 100000).toInt() + rowOffset) % ROW_LETTERS.length]
        // Keeps the metres inside the 100 km square; %05d then pads them to five digits.
        val eastingInSquare = floor(easting).toLong() % 100000
        val northingInSquare = floor(northing).toLong() % 100000
        return String.format("%d%c %c%c", zone, band, column, row) to
            String.format("%05d %05d", eastingInSquare, northingInSquare)
    }
}
