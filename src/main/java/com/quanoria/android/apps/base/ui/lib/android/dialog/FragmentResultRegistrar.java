package com.quanoria.android.apps.base.ui.lib.android.dialog;

import callback.BiValueCallback;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.S_2;
import androidx.fragment.app.V_2;
import androidx.fragment.app.c0;
import androidx.lifecycle.Lifecycle$State;
import androidx.lifecycle.y_2;

import com.facebook.l;

public abstract class FragmentResultRegistrar {

    /**
     * Registers a keyed result listener tied to the activity lifecycle; nothing is registered once
     * the lifecycle is destroyed.
     */
    public static final void setResultListener(
            FragmentActivity activity,
            String requestKey,
            BiValueCallback listener) {

        l resultListener = new l(listener, 1);
        c0 fm = activity.j();
        y_2 lifecycle = activity.a;
        if (lifecycle.d == Lifecycle$State.DESTROYED) {
            return;
        }

        S_2 lco = new S_2(fm, requestKey, resultListener, lifecycle);

        V_2 observer = new V_2(lifecycle, resultListener, lco);
        // A new listener for the same key replaces the old one, and the old lifecycle observer is
        // removed so it cannot fire later.
        V_2 existing = (V_2) fm.n.put(requestKey, observer);
        if (existing != null) {
            existing.a.c(existing.c);
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v(
                    "FragmentManager",
                    "Setting FragmentResultListener with key "
                            + requestKey
                            + " lifecycleOwner "
                            + lifecycle
                            + " and listener "
                            + resultListener);
        }

        // The observer is added last, after the map entry exists.
        lifecycle.a(lco);
    }
}
