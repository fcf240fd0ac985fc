/*
 * Empty holder class; the private constructor keeps it from being instantiated from outside.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android;

public final class LifecycleResources {
    private LifecycleResources() {
        // to prevent instantiation
    }
}
