/*
 * Maps every ActivityType to the drawable resource id of its icon, for use with painterResource or
 * Icon.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.R

/**
 * Exhaustive over ActivityType; adding an enum entry fails compilation here until it gets a
 * drawable.
 */
fun getIconRes(type: ActivityType): Int {
    // Drawable names do not always follow the entry: SKITOURING gives ico_ski_touring, CANOEING
    // gives ico_paddling, ROAD_BIKE gives ico_roadcycling and DOWNHILL gives ico_bikedownhill, so
    // check this table rather than guessing a name.
    return when (type) {
        ActivityType.WALKING -> R.drawable.ico_walking
        ActivityType.RUNNING -> R.drawable.ico_running
        ActivityType.HIKING -> R.drawable.ico_hiking
        ActivityType.CYCLING -> R.drawable.ico_cycling
        ActivityType.SKIING -> R.drawable.ico_skiing
        ActivityType.SKITOURING -> R.drawable.ico_ski_touring
        ActivityType.SNOWBOARDING -> R.drawable.ico_snowboarding
        ActivityType.SPLITBOARDING -> R.drawable.ico_splitboarding
        ActivityType.ROAD_BIKE -> R.drawable.ico_roadcycling
        ActivityType.MTB -> R.drawable.ico_mtb
        ActivityType.E_BIKE -> R.drawable.ico_ebike
        ActivityType.GRAVEL_BIKE -> R.drawable.ico_gravel
        ActivityType.DOWNHILL -> R.drawable.ico_bikedownhill
        ActivityType.BOAT -> R.drawable.ico_boat
        ActivityType.CANOEING -> R.drawable.ico_paddling
        ActivityType.SUP -> R.drawable.ico_sup
        ActivityType.KAYAKING -> R.drawable.ico_kayaking
    }
}
