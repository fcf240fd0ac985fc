package com.quanoria.android.apps.datatrip

/** A point read from a KML file, as the trip import names it. */
typealias DataPoint = KmlImportItem
