/*
 * Exposes four quick_ride drawable ids (enlarged_bg, play, stop and union), read from this
 * package's R into public static fields that are not final.
 */
package com.jalravia.featureongoingtrip;

/**
 * Centralized resource IDs for featureongoingtrip module.
 */
public final class SytaViaResourceIds {
    private SytaViaResourceIds() {}

    public static final class drawable {
        public static int quick_ride_enlarged_bg = R.drawable.quick_ride_enlarged_bg;
        public static int quick_ride_play = R.drawable.quick_ride_play;
        public static int quick_ride_stop = R.drawable.quick_ride_stop;
        public static int quick_ride_union = R.drawable.quick_ride_union;
        private drawable() {}
    }
}
