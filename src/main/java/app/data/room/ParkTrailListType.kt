package app.data.room

import app.trip.model.ParkTrail
import com.google.gson.reflect.TypeToken

/**
 * JSON converter list type.
 *
 */
class ParkTrailListType : TypeToken<List<ParkTrail>>()
