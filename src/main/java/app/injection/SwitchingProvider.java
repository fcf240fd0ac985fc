/*
 * Provider whose get() chooses what to build from the kind fixed at construction: kind 0 assembles
 * a ParkResortsWritersSecond, and every other kind a SettingsFlowCollector. Each call creates a
 * new result and pulls its inputs from the three collaborators. The collaborators are cast
 * differently for each kind, so their runtime types must match the kind, or get() fails with
 * ClassCastException.
 */
package app.injection;

import android.content.Context;

import javax.inject.Provider;

public final class SwitchingProvider implements app.factory.AccessTokenFlowCollector {
    /**
     * Only 0 is special; any other value, negative ones included, takes the default branch.
     */
    public final int kind;
    public final app.factory.AccessTokenFlowCollector source;
    public final Provider contextProvider;
    public final app.factory.AccessTokenFlowCollector dependency;

    public SwitchingProvider(
            app.factory.AccessTokenFlowCollector source,
            Provider contextProvider,
            app.factory.AccessTokenFlowCollector dependency,
            int kind) {
        this.kind = kind;
        this.source = source;
        this.contextProvider = contextProvider;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                app.alerts.AlerterFactory alerterFactory = new app.alerts.AlerterFactory();
                app.chart.ChartTimeModeFlowCollector chartTimeModeFlowCollector =
                        new app.chart.ChartTimeModeFlowCollector();
                // For kind 0, source must be an ActivityTypeFlowCollectorFactory, contextProvider
                // an AudioCuesByDistanceFlowCollector and dependency a
                // DownloadModeFlowCollectorFactory. AlerterFactory and ChartTimeModeFlowCollector
                // are created new on each call.
                app.activity.ActivityTypeFlowCollector activityTypeFlowCollector = (app.activity.ActivityTypeFlowCollector) ((app.activity.ActivityTypeFlowCollectorFactory)source).get();
                app.settings.AdditionalSpeedUnitFlowCollector additionalSpeedUnitFlowCollector =
                        (app.settings.AdditionalSpeedUnitFlowCollector) ((app.settings.AudioCuesByDistanceFlowCollector)contextProvider).get();
                app.settings.DownloadModeFlowCollector downloadMode = (app.settings.DownloadModeFlowCollector) ((app.settings.DownloadModeFlowCollectorFactory)dependency).get();
                return new ParkResortsWritersSecond(alerterFactory, chartTimeModeFlowCollector, activityTypeFlowCollector, additionalSpeedUnitFlowCollector, downloadMode);
            default:
                // Here source must be an ApplicationContextHolder, whose context field is read
                // directly, and dependency must be a DoDisplayPhotoAddressFlowCollector.
                Context context = (android.content.Context) ((app.context.ApplicationContextHolder)source).context;
                app.units.AdditionalDistanceUnitFlowCollector additionalDistanceUnitFlowCollector =
                        (app.units.AdditionalDistanceUnitFlowCollector)contextProvider.get();
                app.settings.SettingsActionLambda settingsActionLambda = (app.settings.SettingsActionLambda)((DoDisplayPhotoAddressFlowCollector)dependency).get();
                return new app.settings.SettingsFlowCollector(context, additionalDistanceUnitFlowCollector, settingsActionLambda);
        }
    }
}
