package app.data.room

import app.trip.model.RalneNoFeature
import com.google.gson.reflect.TypeToken

/**
 * Second JSON converter list type for paddle spot features.
 *
 */
class TrailGroupListTypeAlt : TypeToken<List<RalneNoFeature>>()
