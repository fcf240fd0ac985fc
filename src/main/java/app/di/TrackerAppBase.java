/*
 * Base Application that owns the Hilt application component manager. On the first onCreate, it
 * pulls singleton dependencies out of the component and assigns them to fields of TrackerApp. The
 * manager is created when the object is constructed, using a SingletonComponentSupplier over this
 * instance, and generatedComponent() returns whatever the manager yields. onCreate assumes that
 * the runtime instance is a TrackerApp and that the component is a SingletonComponentImpl; if
 * either is false, the casts throw ClassCastException.
 */
package app.di;

import android.app.Application;

import com.quanoria.android.apps.corelocation.LocationMarker;
import com.quanoria.android.apps.datatrip.BillingRepositoryImpl;
import com.quanoria.android.apps.datatrip.PaddleSpotsRepository;
import com.quanoria.android.apps.datatrip.ParkResortsRepository;
import com.quanoria.android.apps.datatrip.TripCallback;
import com.quanoria.android.apps.datatrip.FirebaseUserDataProviderImpl;
import com.quanoria.android.apps.tracker.app.TrackerApp;
import com.quanoria.android.apps.tracker.app.utils.WearConnectivityHandler;
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker;
import com.quanoria.android.barometer.databluetooth.BleAppRepository;

import clock.ClockSource;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import geo.GeoUtils;

public abstract class TrackerAppBase extends Application implements GeneratedComponentManagerHolder {

    /**
     * Guards the injection block, so a repeated onCreate call does not fetch dependencies or build
     * objects a second time.
     */
    public boolean injected;

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new SingletonComponentSupplier(this));

    public TrackerAppBase() {
        injected = false;
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject the application's dependencies once.
        if (!injected) {
            injected = true;

            // The cast to SingletonComponentImpl below relies on the manager's component being
            // that class, which exposes the numbered providers read in this block.
            var singletonEntryPoint = (SingletonEntryPoint) componentManager.generatedComponent();
            var app = (TrackerApp) UnsafeCasts.unsafeCast(this);
            var component = (SingletonComponentImpl) singletonEntryPoint;
            // Built with the application context, taken from the component's context module, plus
            // the values of three singleton providers.
            new WearConnectivityHandler(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                    (TripCallback) component.provider0.get(),
                    (GeoUtils) component.provider18.get(),
                    (FlowMarker) component.flowMarkerProvider.get());
            app.getClass();
            app.billingRepository = ((BillingRepositoryImpl) component.provider19.get());
            // ClockSource is constructed directly with the argument 15 rather than taken from a
            // provider.
            app.appData = new ClockSource(15);
            app.firebaseUserDataProvider = (FirebaseUserDataProviderImpl) component.provider20.get();
            var locationMarker = (LocationMarker) component.provider21.get();
            app.parkResortsRepository = (ParkResortsRepository) component.provider28.get();
            app.paddleSpotsRepository = (PaddleSpotsRepository) component.provider31.get();
            var bleAppRepository = (BleAppRepository) component.provider34.get();
        }

        // Runs on every call, after the one-time injection block.
        super.onCreate();
    }
}
