package app.data.room

import app.trip.model.RalneNoFeature

/**
 * Second JSON converter list type for paddle spot features.
 *
 */
class TrailGroupListTypeAlt : F8.a_2<List<RalneNoFeature>>()
