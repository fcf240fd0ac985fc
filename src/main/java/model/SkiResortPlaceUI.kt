package model

import app.trip.model.SkiResortPlace

/** A ski resort in the resorts list, and whether an offline map of it has been downloaded. */
data class SkiResortPlaceUI(
    val place: SkiResortPlace,
    val isDownloaded: Boolean,
)
