/*
 * Registers a fragment result listener on an activity. The listener receives the dialog action,
 * read from the bundle under BaseDialog.ACTION_ARG, together with the whole bundle.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog;

import kotlin.jvm.functions.Function2;


import androidx.fragment.app.FragmentActivity;


public abstract class FragmentResultRegistrar {

    public static final void setResultListener(
            FragmentActivity activity,
            String requestKey,
            Function2 listener) {

        // The activity is the lifecycle owner, so delivery waits until it is at least started, and
        // the listener is removed when it is destroyed.
        activity.getSupportFragmentManager().setFragmentResultListener(requestKey, activity,
                (key, bundle) -> listener.invoke(bundle.getParcelable(BaseDialog.ACTION_ARG), bundle));
    }
}
