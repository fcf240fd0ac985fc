/*
 * Time intervals for audio cues, from one minute to an hour, or NONE.
 */
package com.quanoria.android.apps.tracker.coremodel

enum class AudioCuesTime {
    NONE,
    EVERY_1_MIN,
    EVERY_5_MIN,
    EVERY_15_MIN,
    EVERY_30_MIN,
    EVERY_HOUR
}
