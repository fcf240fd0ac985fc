package app.setup

/**
 * The weather setup (binding 58, [WeatherSetup]) as its users receive it: building it applies the
 * altitude and weather settings to the repositories.
 */
interface SetupSource
