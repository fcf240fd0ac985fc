/*
 * Local names for two resorts-package types; aliases add no new types.
 */
package com.quanoria.android.barometer.parkresorts.model

/** The park details' names for the resort and its trails (ParkResortDetailsViewModelLoad). */
typealias ParkInfo = resorts.ParkInfo
typealias TrailUI = resorts.ParkRouteItem
