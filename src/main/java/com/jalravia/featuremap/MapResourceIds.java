/*
 * Exposes nine drawable ids from this package's R, each in a public static field that can be
 * reassigned. They are six map_marker entries, two mapbox entries and my_location.
 */
package com.jalravia.featuremap;

/**
 * Centralized resource IDs for featuremap module.
 */
public final class MapResourceIds {
    private MapResourceIds() {}

    public static final class drawable {
        public static int map_marker_chart = R.drawable.map_marker_chart;
        public static int map_marker_checkpoint = R.drawable.map_marker_checkpoint;
        public static int map_marker_end = R.drawable.map_marker_end;
        public static int map_marker_photo = R.drawable.map_marker_photo;
        public static int map_marker_start = R.drawable.map_marker_start;
        public static int map_marker_waypoint = R.drawable.map_marker_waypoint;
        public static int mapbox_info = R.drawable.mapbox_info;
        public static int mapbox_logo = R.drawable.mapbox_logo;
        public static int my_location = R.drawable.my_location;
        private drawable() {}
    }
}
