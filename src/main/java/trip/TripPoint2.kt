package trip

/** The recorded point under the name the mappers and the elevation analyzer use. */
typealias TripPoint2 = TripPoint
