/*
 * Seeds tracker preferences: one-time defaults guarded by a stored flag, then per-application-type
 * settings reapplied on every call.
 */
package com.quanoria.android.apps.tracker.coredatastore

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit

internal suspend fun TrackerPreferencesDataSource.applyDefaults() {
    // This block runs only while the flag reads false, and setWasFirstTimeSetting then makes later
    // calls skip it.
    if (!isWasFirstTime()) {
        applyFirstTimeDefaults()

        setWasFirstTimeSetting()

        // Compares the fixed string "boat" with each ApplicationType value; if neither matches,
        // nothing is set here.
        when ("boat") {
            ApplicationType.BOAT.value -> {
                setSpeedUnit(SpeedUnit.KNOT)
                setDistanceUnit(DistanceUnit.NAUTICAL_MILES)
            }
            ApplicationType.PADDLE.value -> {
                setActivityType(ActivityType.CANOEING)
                setShowBoatInfo(false)
            }
        }
    }

    // Runs on every call, so these settings override stored choices each time.
    when ("boat") {
        ApplicationType.BIKE.value,
        ApplicationType.BOAT.value -> {
            // Bike keeps its stored display type; only boat gets its own setup
            if ("boat" == ApplicationType.BOAT.value) {
                setActivityType(ActivityType.BOAT)
                setTripUIDisplayType(TripUIDisplayType.BOAT)
            }
        }
        else -> {
            // Any type other than bike or boat gets the map display.
            setTripUIDisplayType(TripUIDisplayType.MAP)
        }
    }
}
