package trip

/** A photo on the route: its position (latitude, longitude), the photo and its thumbnail. */
data class PhotoMarker(val a: Pair<Double, Double>, val b: Any?, val c: Any?)
