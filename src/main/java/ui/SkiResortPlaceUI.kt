package ui

/** A ski resort in the resorts list ([model.SkiResortPlaceUI]). */
typealias SkiResortPlaceUI = model.SkiResortPlaceUI
