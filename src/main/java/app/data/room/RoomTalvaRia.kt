/*
 * Holds one recorded point of a trip: where and when it was logged, elapsed time and distance,
 * engine state and optional weather readings.
 */
package app.data.room

/**
 * tripId ties the point to its trip; heading and the weather fields are nullable, so a point can
 * lack those readings.
 */
data class RoomTalvaRia (val primaryId: String,
                        val tripId: String,
                        val date: Long,
                        val latitude: Double,
                        val longitude: Double,
                        val notes: String,
                        val heading: Float?,
                        val elapsedTime: Long,
                        //Distance from start of the trip
                        val elapsedDistance: Float,
                        val isEngineOn: Boolean,
                        val engineTime: Long,
                        val engineNotes: String,
                        val temperature: Float?,
                        val windSpeed: Float?,
                        val windDirection: Float?,
                        val cloudiness: Float?,
                        val humidity: Float?,
                        val pressure: Float?)
