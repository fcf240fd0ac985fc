package app.data.room

import app.trip.model.ParkTrail

/**
 * JSON converter list type.
 *
 */
class ParkTrailListType : F8.a_2<List<ParkTrail>>()
