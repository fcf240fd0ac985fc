/*
 * Value object for the map screen's content: map details, a possibly null ActivityData and a boat
 * flag. equals, hashCode and toString are all built from those three fields.
 */
package com.quanoria.android.apps.activitydetailsmap;

import mapdetails.MapDetailsUI;

import model.ActivityData;

import strings.StringBuilders;

public final class MapContentState implements MapContentMarker {
    public final MapDetailsUI data;
    public final ActivityData user;
    public final boolean isBoat;

    public MapContentState(MapDetailsUI data, ActivityData activityData, boolean isBoat) {
        this.data = data;
        this.user = activityData;
        this.isBoat = isBoat;
    }

    // Equal when details, user and boat flag all match
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapContentState)) {
            return false;
        }
        MapContentState other = (MapContentState) o;
        // The boolean is compared first, so a boat-flag mismatch returns before data.equals runs;
        // data itself is dereferenced without a null check.
        return this.isBoat == other.isBoat && this.data.equals(other.data) && (this.user == null ? other.user == null : this.user.equals(other.user));
    }

    @Override
    public final int hashCode() {
        // Example: data hash 2, user hash 5 and isBoat false give (2*31 + 5)*31 + 1237 = 2077 +
        // 1237 = 3314.
        int g = this.data.hashCode() * 31;
        ActivityData activityData = this.user;
        return Boolean.hashCode(this.isBoat) + ((g + (activityData == null ? 0 : activityData.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("Content(data=").append(this.data).append(", user=").append(this.user).append(", isBoat=");
        return StringBuilders.finish(append, this.isBoat, ")");
    }
}
