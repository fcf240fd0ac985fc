/*
 * Lists the two origins a speed value can come from.
 */
package com.quanoria.android.apps.coredataservices.model

enum class ServiceSpeedDataSource {
    LOCATION,
    NMEA0813,
}
