package settings

// The general map's settings are the trip's route layer (its restart lambda, MapScreenLambda, takes a MapLayerConfig there).
typealias MapSettings = trip.MapLayerConfig
