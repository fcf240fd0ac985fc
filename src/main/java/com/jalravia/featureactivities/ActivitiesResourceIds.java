/*
 * Exposes one drawable id, activity_preview, copied from this package's R into a public static
 * field.
 */
package com.jalravia.featureactivities;

/**
 * Centralized resource IDs for featureactivities module.
 */
public final class ActivitiesResourceIds {
    private ActivitiesResourceIds() {}

    public static final class drawable {
        public static int activity_preview = R.drawable.activity_preview;
        private drawable() {}
    }
}
