/*
 * Content state that wraps a list of activities; its hash and string forms come from that list.
 */
package com.quanoria.android.apps.activities;

import java.util.ArrayList;

public final class ContentData implements ActivityContent {
    public final ArrayList activities;

    public ContentData(ArrayList activities) {
        this.activities = activities;
    }

    @Override
    public final boolean equals(Object obj) {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.activities.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Content(activities=...), using the list's own toString.
        return "Content(" + "activities=" + this.activities + ")";
    }
}
