package com.quanoria.android.apps.lifecycle.manager.lib.android;

/**
 * The lifecycle manager: app details and the registration of app-start listeners.
 */
public interface LifecycleMarker {
    String getAppId();

    String getAppName();

    String getAppVersion();

    kotlinx.datetime.Instant getFirstInstallTime();

    void registerAppStartListener(FragmentSuspendAction onAppStartListener, PrioritizedAction provider);
}
