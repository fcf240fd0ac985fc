package com.quanoria.android.apps.activitydetailscharts

/**
 * The charts screen before the trip, the user and the settings have all arrived; it draws only the
 * top bar.
 */
internal data object LoadingState : ChartsContentMarker
