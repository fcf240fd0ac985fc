/*
 * Forwards ambient-mode callbacks from the wearable controller to the WearableActivity reached
 * through controller.delegateHolder, and afterwards checks that activity's flag a. Entering and
 * exiting clear a, call into the activity, and log a warning if a is still false; the update and
 * offload-invalidation callbacks only set a to true.
 */
package wear;

import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.util.Log;

import app.delegate.DelegateHolder;

import com.google.android.wearable.compat.WearableActivityController;

public final class WearableActivityCallback extends WearableActivityController.AmbientCallback {

    public final ProductParamsBuilder controller;

    public WearableActivityCallback(ProductParamsBuilder controller) {
        this.controller = controller;
    }

    @Override // com.google.android.wearable.compat.WearableActivityController.AmbientCallback
    public final void onEnterAmbient(Bundle ambientDetails) {
        // Both casts assume delegateHolder is a DelegateHolder whose target is a WearableActivity;
        // anything else throws ClassCastException here.
        WearableActivity target = (WearableActivity) ((DelegateHolder) controller.delegateHolder).target;
        // Cleared before the call so that a true value left by an earlier callback cannot hide a
        // missing super call.
        target.a = false;
        target.a(ambientDetails);
        if (!target.a) {
            String valueOf = String.valueOf(target);
            int length = valueOf.length();
            // The capacity is exact: "Activity " is 9 characters and the suffix is 47, so a
            // 30-character target string needs 30 + 56 = 86.
            StringBuilder sb = new StringBuilder(length + 56);
            sb.append("Activity ");
            sb.append(valueOf);
            sb.append(" did not call through to super.onEnterAmbient()");
            Log.w("WearableActivity", sb.toString());
        }
    }

    @Override // com.google.android.wearable.compat.WearableActivityController.AmbientCallback
    public final void onExitAmbient() {
        WearableActivity target = (WearableActivity) ((DelegateHolder) controller.delegateHolder).target;
        target.a = false;
        target.b();
        if (!target.a) {
            String valueOf = String.valueOf(target);
            int length = valueOf.length();
            // Same check as on entering ambient mode; the shorter suffix gives 9 + 46 = 55.
            StringBuilder sb = new StringBuilder(length + 55);
            sb.append("Activity ");
            sb.append(valueOf);
            sb.append(" did not call through to super.onExitAmbient()");
            Log.w("WearableActivity", sb.toString());
        }
    }

    /**
     * This callback and onUpdateAmbient only mark the flag true; neither calls into the activity.
     */
    @Override // com.google.android.wearable.compat.WearableActivityController.AmbientCallback
    public final void onInvalidateAmbientOffload() {
        ((WearableActivity) ((DelegateHolder) controller.delegateHolder).target).a = true;
    }

    @Override // com.google.android.wearable.compat.WearableActivityController.AmbientCallback
    public final void onUpdateAmbient() {
        ((WearableActivity) ((DelegateHolder) controller.delegateHolder).target).a = true;
    }
}
