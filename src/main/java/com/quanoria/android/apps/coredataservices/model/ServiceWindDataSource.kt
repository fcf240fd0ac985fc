/*
 * Lists the two origins a wind value can come from.
 */
package com.quanoria.android.apps.coredataservices.model

enum class ServiceWindDataSource {
    NETWORK,
    NMEA0813
}
