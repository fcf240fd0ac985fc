/*
 * Enumerates the three data source choices: GPS, Bluetooth and NMEA.
 */
package com.quanoria.android.barometer.datasource

enum class DataSource(){
    GPS, BLUETOOTH, NMEA;
}
