/*
 * Lists the three kinds of source a LabLocation can record.
 */
package com.quanoria.android.apps.webcam.coremodel

enum class LabLocationSource {
    GPS, BLUETOOTH, NMEA
}
