/*
 * Exposes one drawable id from this package's R, quick_ride_enlarged_without_black_bg, in a public
 * static field that can be reassigned.
 */
package com.jalravia.featureactivitydetailsquickrides;

/**
 * Centralized resource IDs for featureactivitydetailsquickrides module.
 */
public final class QuickRidesResourceIds {
    private QuickRidesResourceIds() {}

    public static final class drawable {
        public static int quick_ride_enlarged_without_black_bg = R.drawable.quick_ride_enlarged_without_black_bg;
        private drawable() {}
    }
}
