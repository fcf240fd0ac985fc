/*
 * Copies Android resource ids from R into static int fields, grouped into drawable, id and layout
 * holders that mirror R's nesting. Each value is read from R when its holder class is first
 * initialised.
 */
package com.quanoria.android.apps.lab.map.lib.android;

public final class MapResources {
    private MapResources() {
        // to prevent instantiation
    }

    /**
     * These fields are not final, so any assignment elsewhere would change what later readers get.
     */
    public static final class drawable {
        public static int mapboxgl_ctrl_attrib = R.drawable.mapboxgl_ctrl_attrib;

        public static int mapboxgl_ctrl_logo = R.drawable.mapboxgl_ctrl_logo;

        private drawable() {
            // to prevent instantiation
        }
    }

    public static final class id {
        public static int image = R.id.image;

        public static int rootContainer = R.id.rootContainer;

        private id() {
            // to prevent instantiation
        }
    }

    public static final class layout {
        public static int lab_map_infowindow_layout = R.layout.lab_map_infowindow_layout;

        private layout() {
            // to prevent instantiation
        }
    }
}
