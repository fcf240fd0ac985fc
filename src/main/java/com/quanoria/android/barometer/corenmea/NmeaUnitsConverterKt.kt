package com.quanoria.android.barometer.corenmea

import kotlin.math.ceil

/**
 * Function to convert FATHOMS to METERS
 *
 * @param fathoms The measure in FATHOMS
 *
 * @return The measure in METERS
 */
internal fun fathomsToMeters(fathoms: Float): Float {
    // One fathom is 6 feet, so 6 × 0.3048 = 1.8288 m.
    return fathoms * 1.8288f
}

/**
 * Function to convert FEET to METERS
 *
 * @param feet The measure in FEET
 *
 * @return The measure in METERS
 */
internal fun feetToMeters(feet: Float): Float {
    return feet * 0.3048f
}

/**
 * Function to convert INCHES to METERS
 *
 * @param inches The measure in INCHES
 *
 * @return The measure in METERS
 */
internal fun inchesToMeters(inches: Float): Float {
    return inches * 0.0254f
}

/**
 * Function to convert KILOMETERS to METERS
 *
 * @param kilometers The measure in KILOMETERS
 *
 * @return The measure in METERS
 */
internal fun kilometersToMeters(kilometers: Float): Float {
    return kilometers * 1000f
}

/**
 * Function to convert NAUTICAL MILES to METERS
 *
 * @param miles The measure in NAUTICAL MILES
 *
 * @return The measure in METERS
 */
internal fun nauticalMilesToMeters(miles: Float): Float {
    // The nautical mile is defined as exactly 1852 m.
    return miles * 1852f
}

/**
 * Function to convert STATUTE MILES to METERS
 *
 * @param miles The measure in STATUTE MILES
 *
 * @return The measure in METERS
 */
internal fun statuteMilesToMeters(miles: Float): Float {
    // 5280 ft × 0.3048 = 1609.344 m, which is exact.
    return miles * 1609.344f
}

/**
 * Function to convert METERS to FEET
 *
 * @param meters The measure in METERS
 *
 * @return The measure in FEET
 */
private fun metersToFeet(meters: Float): Float {
    return meters * 3.28084f
}
/**
 * Uses the same factor as metersToFeet, because converting meters to feet per second scales each
 * second alike.
 */
private fun msToFts(ms: Float): Float {
    return ms * 3.28084f
}

/**
 * Function to convert FEET to MILES
 *
 * @param feet The measure in FEET
 *
 * @return The measure in MILES
 */
private fun feetToMiles(feet: Float): Float {
    return feet / 5280f
}

/**
 * Function to convert METERS to KILOMETERS
 *
 * @param meters The measure in METERS
 *
 * @return The measure in KILOMETERS
 */
private fun metersToKilometers(meters: Float): Float {
    return meters / 1000f
}

/**
 * Function to convert a pace per KILOMETER to a pace per MILE
 *
 * @param pace The time per KILOMETER
 *
 * @return The time per MILE
 */
private fun paceTimeKmToMiles(pace: Float): Float {
    // A pace is time per distance, so a mile's pace is the kilometer pace times 1.609344 km per
    // mile. For example, 5 min/km gives about 8.05 min/mi.
    return pace * 1.609344f
}

/**
 * Function to convert knots to m/s.
 *
 * @param knots The speed in knots.
 * @return The speed in m/s.
 */
internal fun knotsToMs(knots: Float): Float {
    // One knot is 1852 m per 3600 s, which is about 0.514444 m/s.
    return knots * 0.514444f
}

/**
 * Function to convert m/s to mph.
 *
 * @param ms The speed in m/s.
 * @return The speed in mph.
 */
private fun msToMph(ms: Float): Float {
    return ms * 2.236936f
}
private fun msToKmh(ms: Float): Float {
    return ms * 3.6f
}

/**
 * Function to convert mph to m/s.
 *
 * @param mph The speed in mph.
 * @return The speed in m/s.
 */
private fun mphToMs(mph: Float): Float {
    // 447/1000 rounds the exact 0.44704 m/s per mph to three places.
    return mph * (447f / 1000f)
}
private fun kmhToMs(kmh: Float): Float {
    return kmh * 0.2777778f
}

/**
 * Function to convert m/s to knots.
 *
 * @param ms The speed in m/s.
 * @return The speed in knots.
 */
private fun msToKnots(ms: Float): Float {
    return ms * 1.943844f
}

/**
 * Function to convert millibars to inches of mercury.
 *
 * @param mb The pressure in millibars.
 * @return The pressure in inches of mercury.
 */
private fun millibarsToInHg(mb: Float): Float {
    // One millibar is about 0.02953 inHg, so 1013.25 mb gives about 29.92 inHg.
    return mb * (2953f / 100000f)
}

/**
 * Function to convert celsius in Fahrenheit.
 *
 * @param celsius The temperature in celsius
 *
 * @return The temperature in Fahrenheit
 */
private fun celsiusToFahrenheit(celsius: Float): Float {
    return celsius * (9f / 5f) + 32f
}

/**
 * Function to convert Fahrenheit in celsius.
 *
 * @param fahrenheit The temperature in Fahrenheit
 *
 * @return The temperature in celsius
 */
private fun fahrenheitToCelsius(fahrenheit: Float): Float {
    return (fahrenheit - 32f) * (5f / 9f)
}

/**
 * Function to convert inches to cm.
 *
 * @param inch The length in inches
 *
 * @return The length in cm
 */
private fun inchToCm(inch: Float): Float {
    return inch * 2.54f
}

/**
 * Function to convert cm to inches.
 *
 * @param cm The length in cm
 *
 * @return The length in inches
 */
private fun cmToInch(cm: Float): Float {
    return cm * 0.39370078f
}

/**
 * Function to convert feet and inches to cm.
 *
 * @param feet The feet part of the length
 * @param inches The inches part of the length
 *
 * @return The length in cm
 */
private fun feetInchToCm(feet: Int, inches: Int): Float {
    // 30.48 cm per foot is 12 × 2.54.
    return inches * 2.54f + feet * 30.48f
}

/**
 * Function to convert cm to feet and inches.
 *
 * @param cm The length in cm
 *
 * @return The feet and the inches, rounded up
 */
private fun cmToFeetInch(cm: Float): Array<Int> {
    // 2.54 cm per inch and 12 inches per foot, rounded up before the split: 180 cm gives 70.87 in,
    // ceil 71, so 5 ft 11 in; 182 cm gives 72, so 6 ft 0 in.
    val totalInch = ceil(cm / 2.54f).toInt()
    val feet = totalInch / 12
    val inch = totalInch % 12
    return arrayOf(feet, inch)
}

/**
 * Function to convert kg to lbs.
 *
 * @param kg The weight in kg
 *
 * @return The weight in lbs
 */
private fun kgToLbs(kg: Float): Float {
    return kg * 2.2046225f
}

/**
 * Function to convert lbs to kg.
 *
 * @param lbs The weight in lbs
 *
 * @return The weight in kg
 */
private fun lbsToKg(lbs: Float): Float {
    return lbs * 0.45359236f
}
