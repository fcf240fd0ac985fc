/*
 * Temperature unit choices: 0 stands for Celsius and 1 for Fahrenheit.
 */
package com.quanoria.android.apps.tracker.coremodel.base

enum class TemperatureUnit(val value: Int) {
    CELSIUS(0),
    FAHRENHEIT(1)
}
