package activitydata

/** The signed-in user's account as the settings screen reads it. */
typealias ActivityData = activity.ActivityData
