package com.quanoria.android.apps.map

/** The map view model as its extension files name it (the same class). */
typealias MapViewModel2 = MapViewModel
