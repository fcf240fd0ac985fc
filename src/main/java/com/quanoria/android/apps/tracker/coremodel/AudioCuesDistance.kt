/*
 * Distance intervals for audio cues, with NONE to turn them off.
 */
package com.quanoria.android.apps.tracker.coremodel

enum class AudioCuesDistance {
    NONE,
    EVERY_100_M,
    EVERY_200_M,
    EVERY_500_M,
    EVERY_1_KM,
    EVERY_2_KM,
    EVERY_5_KM,
    EVERY_10_KM
}
