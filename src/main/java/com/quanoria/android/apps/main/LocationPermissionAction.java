/*
 * Starts a fine-location permission request from a Compose callback. It sets the first
 * MutableState to true, launches the request through the launcher with ACCESS_FINE_LOCATION, and
 * then sets the second MutableState to false.
 */
package com.quanoria.android.apps.main;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LocationPermissionAction implements Function0<Object> {

    public final androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher;
    public final MutableState rationaleShown;
    public final MutableState requestPending;
    /**
     * Every value, including 0, reaches the same branch, so kind does not change behaviour.
     */
    public final int kind;

    public LocationPermissionAction(androidx.activity.compose.ManagedActivityResultLauncher component1, MutableState component2, MutableState component3, int kind) {
        this.kind = kind;
        this.permissionLauncher = component1;
        this.rationaleShown = component2;
        this.requestPending = component3;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 0:
            default:
                Boolean value = true;
                // The launcher call sits between the two state writes, so the first flag is
                // already true when the request is issued.
                this.rationaleShown.setValue(value);
                this.permissionLauncher.a("android.permission.ACCESS_FINE_LOCATION");
                this.requestPending.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
