/*
 * Decides when to play time and distance audio cues during a trip. Each call reads the cue
 * intervals and unit from preferences. It compares the trip's elapsed time and total distance with
 * the last cue points held in this instance, and plays a cue once an interval has been crossed.
 * Both last-cue fields start at zero and are never reset here, so the time and distance checks
 * depend on the whole history of calls on one instance.
 */
package com.quanoria.android.apps.datatrip.utils

import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import trip.TripWithData

class AudioCuesUtilsImpl(
    private val preferences: FlowMarker,
    private val mediaUtils: UtilityMarker
) {
    private var lastTimeCueMillis: Long = 0
    private var lastDistanceCue: Float = 0f

    suspend fun checkForCues(tripWithData: TripWithData){
        // Check time cues
        val time = preferences.getAudioCuesTime()
        val targetMillis = when(time) {
            AudioCuesTime.NONE -> null
            AudioCuesTime.EVERY_1_MIN -> 60_000L
            AudioCuesTime.EVERY_5_MIN -> 5 * 60_000L
            AudioCuesTime.EVERY_15_MIN -> 15 * 60_000L
            AudioCuesTime.EVERY_30_MIN -> 30 * 60_000L
            AudioCuesTime.EVERY_HOUR -> 60 * 60_000L
        }
        
        if (targetMillis != null) {
            val elapsed = tripWithData.trip.timeElapsed
            // Cue once at least targetMillis has passed since the last cue
            if (elapsed - lastTimeCueMillis >= targetMillis) {
                val cueTime = elapsed
                // Align to exact multiple to avoid drift overlap
                lastTimeCueMillis = cueTime - (cueTime % targetMillis)
                mediaUtils.playAudioCueTime()
            }
        }

        // Check distance cues
        val dist = preferences.getAudioCuesDistance()
        val unit = preferences.getUnit()
        
        // Imperial choices are given in feet and multiplied by 0.3048; for example, EVERY_2_KM
        // gives 5280 × 0.3048 ≈ 1609.3 m. NONE stays null and turns off distance cues.
        val targetDistanceMeters = when (unit) {
            Unit.METRIC -> when(dist) {
                AudioCuesDistance.NONE -> null
                AudioCuesDistance.EVERY_100_M -> 100f
                AudioCuesDistance.EVERY_200_M -> 200f
                AudioCuesDistance.EVERY_500_M -> 500f
                AudioCuesDistance.EVERY_1_KM -> 1000f
                AudioCuesDistance.EVERY_2_KM -> 2000f
                AudioCuesDistance.EVERY_5_KM -> 5000f
                AudioCuesDistance.EVERY_10_KM -> 10000f
            }
            // Values in feet, converted to meters
            Unit.IMPERIAL -> when(dist) {
                AudioCuesDistance.NONE -> null
                AudioCuesDistance.EVERY_100_M -> 300f
                AudioCuesDistance.EVERY_200_M -> 600f
                AudioCuesDistance.EVERY_500_M -> 1500f
                AudioCuesDistance.EVERY_1_KM -> 3000f
                AudioCuesDistance.EVERY_2_KM -> 5280f // 1 mile
                AudioCuesDistance.EVERY_5_KM -> 5280f * 2 // 2 miles
                AudioCuesDistance.EVERY_10_KM -> 5280f * 5 // 5 miles
            }?.let { it * 0.3048f }
        }

        if (targetDistanceMeters != null) {
            val dist = tripWithData.trip.totalDistance
            if (dist - lastDistanceCue >= targetDistanceMeters) {
                // Rounds down like the time check: a total of 1250 m with a 500 m target records
                // 1000 m.
                lastDistanceCue = dist - (dist % targetDistanceMeters)
                mediaUtils.playAudioCueDistance()
            }
        }
    }
}
