package devices

/** The sensor destinations: cadence and speed ("cadence_and_speed_route"), additional devices. */
enum class CadenceRoute {
    CADENCE_AND_SPEED,
    ADDITIONAL_DEVICES,
}
