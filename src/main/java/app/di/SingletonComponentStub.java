/*
 * Declares the application-wide Hilt component type. It joins SingletonComponent with the app's
 * entry point, the stop-tracking entry point and the fragment context-fix entry point. It also
 * includes the builders for activity-retained and service components, and it declares no members
 * itself.
 */
package app.di;

import com.quanoria.android.apps.uitrip.StopTrackingEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentStub implements SingletonEntryPoint, StopTrackingEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
