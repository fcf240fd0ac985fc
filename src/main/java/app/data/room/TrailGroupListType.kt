package app.data.room

import app.trip.model.RalneNoFeature
import com.google.gson.reflect.TypeToken

/**
 * JSON converter list type.
 *
 */
class TrailGroupListType : TypeToken<List<RalneNoFeature>>()
