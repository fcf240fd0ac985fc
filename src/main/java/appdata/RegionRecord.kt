package appdata

/**
 * TrackerApp's injected appData: the clock source the application component injects (Hilt sets it
 * as a new ClockSource(15), the field TrackerAppBase assigns).
 */
typealias RegionRecord = clock.ClockSource
