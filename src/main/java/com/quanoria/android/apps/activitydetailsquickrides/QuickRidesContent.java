/*
 * Immutable value that holds a quick-rides list and an optional user as one QuickRidesState.
 * Equality, hashing and text form are all built from both fields, so two instances with equal
 * contents compare equal.
 */
package com.quanoria.android.apps.activitydetailsquickrides;

import java.util.ArrayList;

public final class QuickRidesContent implements QuickRidesState {
    public final ArrayList data;
    public final model.ActivityData user;

    public QuickRidesContent(ArrayList data, model.ActivityData user) {
        this.data = data;
        this.user = user;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickRidesContent)) {
            return false;
        }
        QuickRidesContent other = (QuickRidesContent) obj;
        // data is dereferenced directly, so it must not be null; user may be null and is compared
        // through Objects.equals.
        return this.data.equals(other.data) && java.util.Objects.equals(this.user, other.user);
    }

    @Override
    public final int hashCode() {
        int i = this.data.hashCode() * 31;
        model.ActivityData activityData = this.user;
        return i + (activityData == null ? 0 : activityData.hashCode());
    }

    @Override
    public final java.lang.String toString() {
        return "Content(data=" + this.data + ", user=" + this.user + ")";
    }
}
