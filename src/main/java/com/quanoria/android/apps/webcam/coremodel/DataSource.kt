/*
 * Closed set of two singleton sources, so a when over it can be exhaustive.
 */
package com.quanoria.android.apps.webcam.coremodel

sealed interface DataSource {
    data object Nmea : DataSource
    data object Network : DataSource
}
