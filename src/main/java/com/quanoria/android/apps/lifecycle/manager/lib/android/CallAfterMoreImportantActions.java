/*
 * A PrioritizedAction whose priority is fixed at 0.9 and which has no state, so every instance
 * behaves the same.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android;

/**
 * Action priority with the fixed value 0.9.
 */
public final class CallAfterMoreImportantActions implements PrioritizedAction {
    @Override
    public double priority() {
        return 0.9;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallAfterMoreImportantActions)) {
            return false;
        }
        // Both operands are the constant 0.9, so any two instances compare equal, which matches
        // the constant hashCode.
        return Double.compare(0.9, 0.9) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(0.9);
    }

    @Override
    public String toString() {
        return "CallAfterMoreImportantActions(priority=0.9)";
    }
}
