package app.data.room

import app.trip.model.RalneNoFeature

/**
 * JSON converter list type.
 *
 */
class TrailGroupListType : F8.a_2<List<RalneNoFeature>>()
