package com.quanoria.android.apps.log.manager.lib.android;

/**
 * Empty holder class; it exists only so it cannot be instantiated.
 */
public final class LogResources {
    private LogResources() {
        // to prevent instantiation
    }
}
