/*
 * Exposes two drawable ids, ic_export and ic_segments, copied from this package's R into public
 * static fields that are not final.
 */
package com.jalravia.featureactivitydetails;

/**
 * Centralized resource IDs for featureactivitydetails module.
 */
public final class ActivityDetailsResourceIds {
    private ActivityDetailsResourceIds() {}

    public static final class drawable {
        public static int ic_export = R.drawable.ic_export;
        public static int ic_segments = R.drawable.ic_segments;
        private drawable() {}
    }
}
