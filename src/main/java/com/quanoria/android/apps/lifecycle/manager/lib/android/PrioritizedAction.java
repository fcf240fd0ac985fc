package com.quanoria.android.apps.lifecycle.manager.lib.android;

/**
 * Specifies the priority of an action.
 */
public interface PrioritizedAction {
    /**
     * Higher or lower ordering is left to callers; this only supplies the number.
     */
    double priority();
}
