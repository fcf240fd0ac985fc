/*
 * Holds a shared constant: one hour expressed in milliseconds, 3,600,000.
 */
package com.quanoria.android.apps.datamap;

import java.util.concurrent.TimeUnit;

public abstract class MapConstants {

    public static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);
}
