package time

/**
 * The clock the settings view model takes: the DI code passes `ClockSource(15)` for it, so it is
 * the app clock under the name the view model imports.
 */
typealias TimeProvider = clock.ClockSource
