package app.data.room

import app.trip.model.ParkTrail

/**
 * Second JSON converter list type for park trails.
 *
 */
class ParkTrailListTypeAlt : F8.a_2<List<ParkTrail>>()
