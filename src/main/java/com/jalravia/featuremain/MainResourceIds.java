/*
 * Exposes twelve elevation-icon drawable ids from this package's R in public static fields that
 * are not final.
 */
package com.jalravia.featuremain;

/**
 * Centralized resource IDs for featuremain module.
 */
public final class MainResourceIds {
    private MainResourceIds() {}

    public static final class drawable {
        /**
         * The names form a grid of three sources (api, barometer and gps) by four states
         * (not_accurate, not_active, on and turned_off). Each source lists its states in that same
         * order.
         */
        public static int ico_elevation_api_not_accurate = R.drawable.ico_elevation_api_not_accurate;
        public static int ico_elevation_api_not_active = R.drawable.ico_elevation_api_not_active;
        public static int ico_elevation_api_on = R.drawable.ico_elevation_api_on;
        public static int ico_elevation_api_turned_off = R.drawable.ico_elevation_api_turned_off;
        public static int ico_elevation_barometer_not_accurate = R.drawable.ico_elevation_barometer_not_accurate;
        public static int ico_elevation_barometer_not_active = R.drawable.ico_elevation_barometer_not_active;
        public static int ico_elevation_barometer_on = R.drawable.ico_elevation_barometer_on;
        public static int ico_elevation_barometer_turned_off = R.drawable.ico_elevation_barometer_turned_off;
        public static int ico_elevation_gps_not_accurate = R.drawable.ico_elevation_gps_not_accurate;
        public static int ico_elevation_gps_not_active = R.drawable.ico_elevation_gps_not_active;
        public static int ico_elevation_gps_on = R.drawable.ico_elevation_gps_on;
        public static int ico_elevation_gps_turned_off = R.drawable.ico_elevation_gps_turned_off;
        private drawable() {}
    }
}
