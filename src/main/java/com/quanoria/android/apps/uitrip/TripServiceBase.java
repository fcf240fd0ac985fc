/*
 * Base Android Service that builds its Hilt ServiceComponentManager on first use. In onCreate it
 * fills the dependency fields of the TripService subclass from singleton providers before the
 * platform's own onCreate runs. generatedComponent goes through componentManager, so both paths
 * share the lazy creation.
 */
package com.quanoria.android.apps.uitrip;

import android.app.Service;

import com.quanoria.android.apps.datatrip.TripMarker;
import com.quanoria.android.apps.datatrip.TripsRepository;
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.di.ServiceCImpl;
import app.di.SingletonComponentImpl;

import app.format.TemperatureFormatter;

import app.context.ContextHolder;

public abstract class TripServiceBase extends Service implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked locking in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ServiceComponentManager serviceComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards onCreate so that injection happens at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (serviceComponentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock so that two racing threads cannot both build a
                // manager.
                if (serviceComponentManager == null) {
                    serviceComponentManager = new ServiceComponentManager(this);
                }
            }
        }
        return serviceComponentManager;
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // Field injection of the service's dependencies.
            TripServiceEntryPoint entryPoint = (TripServiceEntryPoint) generatedComponent();
            // The running instance must be a TripService and the component a ServiceCImpl;
            // otherwise these casts fail.
            TripService service = UnsafeCasts.<TripService>unsafeCast(this);
            SingletonComponentImpl singletonComponent = ((ServiceCImpl) entryPoint).singletonComponent;
            service.tripFlowRepository = (TripMarker) singletonComponent.provider39.get();
            service.tripsRepository = (TripsRepository) singletonComponent.provider0.get();
            service.preferences = (FlowMarker) singletonComponent.flowMarkerProvider.get();
            service.appActivityData = (ContextHolder) singletonComponent.provider71.get();
            // A fixed literal rather than a provider value, so every instance gets the same
            // applicationType.
            service.applicationType = "boat";
            service.display = (TemperatureFormatter) singletonComponent.temperatureFormatterProvider.get();
        }
        // Runs after injection, so the fields are already set when the superclass onCreate
        // executes.
        super.onCreate();
    }
}
