package app.freemium.android.apps.util.appclock

/** The premium screen's view model names the app clock by this package; it is clock.ClockSource. */
typealias ClockSource = clock.ClockSource
