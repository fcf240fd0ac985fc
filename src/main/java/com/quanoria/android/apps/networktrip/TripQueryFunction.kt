package com.quanoria.android.apps.networktrip

/**
 * The mapping [ApiTripsDataSource] gives each trips call's answer: [AdditionalDistanceUnitFlowCollector]'s
 * kinds 0 (summaries -> trips) and 1..4 (trip with data).
 */
typealias TripQueryFunction = AdditionalDistanceUnitFlowCollector
