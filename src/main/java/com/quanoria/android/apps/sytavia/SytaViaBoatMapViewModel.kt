package com.quanoria.android.apps.sytavia

/**
 * The boat map screen and its callbacks name the view model of the map page
 * SytaViaBoatMapViewModel; it is SytaViaViewModel2 (its extension functions onSos, onRoute,
 * onMapMove and onFollowLocation live in the SytaViaBoatMapViewModel*.kt files), which the
 * view model factory holds under the key "com.quanoria.android.apps.sytavia.SytaViaViewModel2".
 */
typealias SytaViaBoatMapViewModel = SytaViaViewModel2
