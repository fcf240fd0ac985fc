/*
 * Exposes thirteen drawable ids from this package's R, each in a public static field that is not
 * final. They are four img_intro images (altitudes, hiking, panel and sos) and nine quick_ride
 * images.
 */
package com.jalravia.featureintro;

/**
 * Centralized resource IDs for featureintro module.
 */
public final class IntroResourceIds {
    private IntroResourceIds() {}

    /**
     * Several quick_ride names here are also exposed by SytaViaResourceIds and
     * QuickRidesResourceIds.
     */
    public static final class drawable {
        public static int img_intro_altitudes = R.drawable.img_intro_altitudes;
        public static int img_intro_hiking = R.drawable.img_intro_hiking;
        public static int img_intro_panel = R.drawable.img_intro_panel;
        public static int img_intro_sos = R.drawable.img_intro_sos;
        /**
         * The quick_ride entries here are read from com.jalravia.featureintro's R, not from the
         * other classes that list the same names.
         */
        public static int quick_ride_enlarged_bg = R.drawable.quick_ride_enlarged_bg;
        public static int quick_ride_enlarged_without_black_bg = R.drawable.quick_ride_enlarged_without_black_bg;
        public static int quick_ride_map_off = R.drawable.quick_ride_map_off;
        public static int quick_ride_map_on = R.drawable.quick_ride_map_on;
        public static int quick_ride_pause = R.drawable.quick_ride_pause;
        public static int quick_ride_play = R.drawable.quick_ride_play;
        public static int quick_ride_shrinked_bg = R.drawable.quick_ride_shrinked_bg;
        public static int quick_ride_stop = R.drawable.quick_ride_stop;
        public static int quick_ride_union = R.drawable.quick_ride_union;
        private drawable() {}
    }
}
