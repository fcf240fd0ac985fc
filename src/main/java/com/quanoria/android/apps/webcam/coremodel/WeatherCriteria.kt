/*
 * Pairs an optional displacement threshold with an optional time span in milliseconds.
 */
package com.quanoria.android.apps.webcam.coremodel

import java.util.concurrent.TimeUnit

data class WeatherCriteria(
    val displacement: Float?,
    val time: Long?
) {
    companion object {
        fun default() = WeatherCriteria(2000F, TimeUnit.MINUTES.toMillis(30))
        /**
         * Null displacement; 5 minutes is 300,000 ms.
         */
        fun test() = WeatherCriteria(null, TimeUnit.MINUTES.toMillis(5))
    }
}
