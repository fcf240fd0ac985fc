/*
 * Loaded-data state for the activity details screen: an ActivityDetailsUI plus an optional
 * ActivityData. Equality and hashing are value-based over both fields.
 */
package com.quanoria.android.apps.activitydetails;

import ui.activity.ActivityDetailsUI;
import model.ActivityData;

import java.util.Objects;

/**
 * ContentIdAction checks for this type to decide whether an activity id is available.
 */
public final class Content implements DetailsState {
    public final ActivityDetailsUI data;
    /**
     * May be null. hashCode maps a null here to 0, and equals compares it with Objects.equals.
     */
    public final ActivityData user;

    public Content(ActivityDetailsUI data, ActivityData user) {
        this.data = data;
        this.user = user;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Content)) {
            return false;
        }
        Content content = (Content) other;
        // Objects.equals handles a null on either side, so two instances whose user is null are
        // equal when their data are equal.
        return Objects.equals(this.data, content.data) && Objects.equals(this.user, content.user);
    }

    @Override
    public final int hashCode() {
        // data is dereferenced directly, so a null data throws NullPointerException here. For
        // example, data hash 5 with user null gives 5 * 31 + 0 = 155.
        int result = this.data.hashCode() * 31;
        ActivityData user = this.user;
        return result + (user == null ? 0 : user.hashCode());
    }

    @Override
    public final String toString() {
        return "Content(data=" + this.data + ", user=" + this.user + ")";
    }
}
