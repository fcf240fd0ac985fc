package app.data.room

import app.trip.model.ParkTrail
import com.google.gson.reflect.TypeToken

/**
 * Second JSON converter list type for park trails.
 *
 */
class ParkTrailListTypeAlt : TypeToken<List<ParkTrail>>()
