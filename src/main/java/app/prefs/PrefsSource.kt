package app.prefs

/** The weather setup names the store the component gives it (webcam.WebcamStore) by this name. */
typealias PrefsSource = webcam.WebcamStore
