package com.quanoria.android.apps.map

/** The map download view model as its extension files name it (the same class). */
typealias MapDownloadItemViewModel = MapDownloadViewModel
