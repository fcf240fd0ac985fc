/*
 * Copies one drawable id and five raw ids from this package's R into public static fields. They
 * are grouped in nested drawable and raw classes that cannot be instantiated, and each value is
 * set when its nested class initialises.
 */
package com.belberen.coredatatrip;

/**
 * Centralized resource IDs for coredatatrip module.
 */
public final class TripDataResourceIds {
    private TripDataResourceIds() {}

    public static final class drawable {
        public static int ic_notifications_black_24dp = R.drawable.ic_notifications_black_24dp;
        private drawable() {}
    }

    public static final class raw {
        public static int audio_cue_distance = R.raw.audio_cue_distance;
        public static int audio_cue_time = R.raw.audio_cue_time;
        public static int paused = R.raw.paused;
        public static int started = R.raw.started;
        public static int stopped = R.raw.stopped;
        private raw() {}
    }
}
