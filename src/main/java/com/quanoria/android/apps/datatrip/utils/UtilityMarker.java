package com.quanoria.android.apps.datatrip.utils;

/**
 * The sounds of a recording: the audio cues played after each time or distance step.
 */
public interface UtilityMarker {

    void playAudioCueTime();

    void playAudioCueDistance();
}
