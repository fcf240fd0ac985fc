package com.quanoria.android.barometer.talvaria.model

/** The up and down marks a boat log appends to its text: the same enum the ongoing-trip screen uses. */
typealias BoatEmoji = com.quanoria.android.apps.sytavia.model.BoatEmoji
