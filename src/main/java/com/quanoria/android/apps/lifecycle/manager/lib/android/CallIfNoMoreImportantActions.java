/*
 * A PrioritizedAction that holds a caller-supplied priority and bases its equality, hashing and
 * readable string on that one number.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android;

/**
 * Specifies the priority of an action.
 */
public final class CallIfNoMoreImportantActions implements PrioritizedAction {
    public final double priority;

    public CallIfNoMoreImportantActions(double priority) {
        this.priority = priority;
    }

    @Override
    public double priority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallIfNoMoreImportantActions)) {
            return false;
        }
        CallIfNoMoreImportantActions other = (CallIfNoMoreImportantActions) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so equal objects hash alike.
        return Double.compare(priority, other.priority) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(priority);
    }

    @Override
    public String toString() {
        return "CallIfNoMoreImportantActions(priority=" + priority + ")";
    }
}
