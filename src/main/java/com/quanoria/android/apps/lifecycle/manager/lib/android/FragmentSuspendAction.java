package com.quanoria.android.apps.lifecycle.manager.lib.android;

import androidx.fragment.app.FragmentActivity;

/**
 * The continuation parameter makes this a suspending call seen from plain Java.
 */
public interface FragmentSuspendAction {
    /**
     * Suspending call; the continuation is passed last.
     */
    Object perform(FragmentActivity activity, t9.b_2 continuation);
}
