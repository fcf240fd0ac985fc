package model

import app.trip.model.SkiResortPlace

/**
 * A ski resort in the resorts list, whether an offline map of it has been downloaded and whether
 * its map is downloading now.
 */
data class SkiResortPlaceUI(
    val place: SkiResortPlace,
    val isDownloaded: Boolean,
    val isDownloading: Boolean = false,
)
