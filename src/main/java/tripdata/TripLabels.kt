/*
 * Each of the nine fields starts as an empty label with a null value. A field is updated by
 * assigning a whole new Pair, since Pair is immutable. The rows cover position, movement and four
 * elevation readings.
 */
package tripdata

/**
 * The rows of the GPS details sheet of the ongoing trip: each field pairs a localized label with
 * the formatted value, or null while no value is known (TripLabelFactory.createLabels fills the
 * labels only).
 */
class TripLabels {
    var latitude: Pair<String, String?> = Pair("", null)
    var longitude: Pair<String, String?> = Pair("", null)
    var bearing: Pair<String, String?> = Pair("", null)
    var accuracy: Pair<String, String?> = Pair("", null)
    var speed: Pair<String, String?> = Pair("", null)
    var averageElevation: Pair<String, String?> = Pair("", null)
    var gpsElevation: Pair<String, String?> = Pair("", null)
    var networkElevation: Pair<String, String?> = Pair("", null)
    var barometerElevation: Pair<String, String?> = Pair("", null)
}
