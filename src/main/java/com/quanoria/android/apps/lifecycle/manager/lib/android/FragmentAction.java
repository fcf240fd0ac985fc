/*
 * Callback interface whose single method receives a FragmentActivity through onActivityCreate.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android;

import androidx.fragment.app.FragmentActivity;

public interface FragmentAction {
    void onActivityCreate(FragmentActivity activity);
}
