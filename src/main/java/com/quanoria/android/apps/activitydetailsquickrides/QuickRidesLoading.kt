package com.quanoria.android.apps.activitydetailsquickrides

/**
 * The quick rides screen before the trip and the user have both arrived.
 */
data object QuickRidesLoading : QuickRidesState
