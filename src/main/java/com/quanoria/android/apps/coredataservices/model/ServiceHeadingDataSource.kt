/*
 * Lists the two origins a heading value can come from.
 */
package com.quanoria.android.apps.coredataservices.model

enum class ServiceHeadingDataSource {
    LOCATION,
    NMEA0813,
}
