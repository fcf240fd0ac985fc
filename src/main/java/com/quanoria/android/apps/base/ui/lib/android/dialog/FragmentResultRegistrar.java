package com.quanoria.android.apps.base.ui.lib.android.dialog;

import kotlin.jvm.functions.Function2;


import androidx.fragment.app.FragmentActivity;

import com.facebook.l;

public abstract class FragmentResultRegistrar {

    /**
     * Registers a keyed result listener tied to the activity lifecycle; nothing is registered once
     * the lifecycle is destroyed.
     */
    public static final void setResultListener(
            FragmentActivity activity,
            String requestKey,
            Function2 listener) {

        l resultListener = new l(listener, 1);
        activity.getSupportFragmentManager().setFragmentResultListener(requestKey, activity, resultListener);
    }
}
