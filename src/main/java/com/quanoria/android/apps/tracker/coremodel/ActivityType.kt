/*
 * Lists the activity kinds, each paired with a lowercase string value.
 */
package com.quanoria.android.apps.tracker.coremodel

/**
 * The value differs from the constant name, so the two are not interchangeable: ROAD_BIKE maps to
 * roadbike and E_BIKE keeps its underscore as e_bike.
 */
enum class ActivityType(val value: String) {
    WALKING("walking"),
    RUNNING("running"),
    HIKING("hiking"),
    CYCLING("cycling"),
    SKIING("skiing"),
    SKITOURING("skitouring"),
    SNOWBOARDING("snowboarding"),
    SPLITBOARDING("splitboarding"),
    ROAD_BIKE("roadbike"),
    MTB("mtb"),
    E_BIKE("e_bike"),
    GRAVEL_BIKE("gravelbike"),
    DOWNHILL("downhill"),
    BOAT("boat"),
    CANOEING("canoeing"),
    KAYAKING("kayaking"),
    SUP("sup")
}
