/*
 * Plays short app sounds through one MediaPlayer, which each call stops, releases and replaces, so
 * at most one sound plays at a time; exceptions are swallowed.
 */
package com.quanoria.android.apps.datatrip.utils

import android.content.Context
import android.media.MediaPlayer
import com.belberen.coredatatrip.R

class StartSoundPlayer(val context: Context) : UtilityMarker {

    private var player: MediaPlayer? = null

    fun play() {

        try {
            if (player != null) {
                player?.stop()
                player?.release()
            }

            // The start sound is set to begin 300 ms in, seeked when the prepared listener runs.
            player = MediaPlayer.create(context, R.raw.started)

            player?.setOnPreparedListener {
                it.seekTo(300)
                it.start()
            }

        } catch (ex: Exception) {

        }

    }

    override fun playAudioCueTime() = playRaw(R.raw.audio_cue_time)

    override fun playAudioCueDistance() = playRaw(R.raw.audio_cue_distance)

    /** Plays one of the cue sounds from its start, replacing a sound still playing. */
    private fun playRaw(resId: Int) {
        // Any exception here is ignored, leaving the cue unplayed.
        try {
            player?.stop()
            player?.release()
            player = MediaPlayer.create(context, resId)
            player?.start()
        } catch (ex: Exception) {

        }
    }

}
