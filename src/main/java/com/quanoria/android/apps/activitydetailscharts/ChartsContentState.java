/*
 * Value object for the chart screen's content: the chart data, a possibly null ActivityData and
 * whether elevation charts show. equals, hashCode and toString all use those three fields, so two
 * states built from equal parts compare equal and hash alike.
 */
package com.quanoria.android.apps.activitydetailscharts;

import chartdata.ChartData;

import model.ActivityData;

import strings.StringBuilders;

public final class ChartsContentState implements ChartsContentMarker {
    public final ChartData data;
    public final ActivityData user;
    public final boolean showElevationCharts;

    public ChartsContentState(ChartData data, ActivityData activityData, boolean showElevationCharts) {
        this.data = data;
        this.user = activityData;
        this.showElevationCharts = showElevationCharts;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("Content(data=").append(this.data).append(", user=").append(this.user).append(", showElevationCharts=");
        return StringBuilders.finish(append, this.showElevationCharts, ")");
    }

    // Equal when data, user and the elevation flag all match
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChartsContentState)) {
            return false;
        }
        ChartsContentState other = (ChartsContentState) o;
        // data is dereferenced with no null check, while user is compared null-safely.
        return this.data.equals(other.data)
                && (this.user == null ? other.user == null : this.user.equals(other.user))
                && this.showElevationCharts == other.showElevationCharts;
    }

    @Override
    public final int hashCode() {
        // Example: data hash 1, user null, flag true gives (1*31 + 0)*31 + 1231 = 2192.
        // Boolean.hashCode is 1231 for true and 1237 for false.
        int g = this.data.hashCode() * 31;
        ActivityData activityData = this.user;
        return Boolean.hashCode(this.showElevationCharts) + ((g + (activityData == null ? 0 : activityData.hashCode())) * 31);
    }
}
