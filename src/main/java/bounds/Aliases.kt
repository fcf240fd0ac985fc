package bounds

// The general map's bounds are the region edges the offline maps keep (MapScreenLambda takes a MapBoundsHolder there).
typealias MapBounds = app.trip.model.MapBoundsHolder
