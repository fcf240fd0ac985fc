/*
 * Marks TrackerApp, annotated with HiltAndroidApp, as the application root for Hilt's aggregation
 * step; the empty class exists only to carry this annotation and its root names.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(originatingRoot = "com.quanoria.android.apps.tracker.app.TrackerApp", originatingRootPackage = "com.quanoria.android.apps.tracker.app", originatingRootSimpleNames = "TrackerApp", root = "com.quanoria.android.apps.tracker.app.TrackerApp", rootAnnotation = HiltAndroidApp.class, rootPackage = "com.quanoria.android.apps.tracker.app", rootSimpleNames = "TrackerApp")
public class _com_quanoria_android_apps_tracker_app_TrackerApp {
}
