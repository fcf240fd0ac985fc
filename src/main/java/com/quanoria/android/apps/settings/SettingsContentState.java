/*
 * Immutable value holding settings UI data, an optional ActivityData and a loading flag that the
 * constructor always sets to false; equality, hashing and text form cover all three fields.
 */
package com.quanoria.android.apps.settings;

import activity.ActivityData;
import app.settings.ui.SettingsUiState;
import java.util.Objects;

public final class SettingsContentState {
    public final SettingsUiState data;
    public final ActivityData user;
    public final boolean isLoading;

    public SettingsContentState(SettingsUiState data, ActivityData user, int mask) {
        // Bit 2 of mask discards the passed user, so mask 2 or 3 gives null while mask 0 or 1
        // keeps it.
        user = (mask & 2) != 0 ? null : user;
        isLoading = false;
        this.data = data;
        this.user = user;
    }

    @Override
    public final String toString() {
        return "Content(data=" + data + ", user=" + user + ", isLoading=" + isLoading + ")";
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof SettingsContentState)) return false;
        SettingsContentState other = (SettingsContentState) that;
        return Objects.equals(data, other.data) && Objects.equals(user, other.user)
                && isLoading == other.isLoading;
    }

    @Override
    public final int hashCode() {
        // A null user hashes as 0.
        return ((data.hashCode() * 31 +
                (user == null ? 0 : user.hashCode())) * 31)
                + Boolean.hashCode(isLoading);
    }
}
