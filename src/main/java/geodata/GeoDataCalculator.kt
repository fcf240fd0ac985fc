package geodata

/** The elevation analysis of a trip's points (ProviderFactory branch 39 passes GeoUtils). */
typealias GeoDataCalculator = geo.GeoUtils
