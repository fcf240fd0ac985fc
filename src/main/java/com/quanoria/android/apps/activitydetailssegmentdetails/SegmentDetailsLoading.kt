package com.quanoria.android.apps.activitydetailssegmentdetails

/** The segment details screen while the trip has not arrived yet. */
object Loading : SegmentDetailsState
