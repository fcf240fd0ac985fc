package com.quanoria.android.apps.lifecycle.manager.lib.android;

/**
 * An app-start listener; its suspending perform(activity) is declared by AppStartListener.
 */
public interface FragmentSuspendAction extends AppStartListener {
}
