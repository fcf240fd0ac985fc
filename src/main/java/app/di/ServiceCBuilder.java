/*
 * Collects a service and creates its component directly under the singleton component, with no
 * activity level in between. build throws IllegalStateException if the service was never set or
 * was set to null. Otherwise it constructs a new ServiceCImpl from the singleton parent on every
 * call.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/** Builds a service's component under the singleton component (serviceComponentBuilder). */
public final class ServiceCBuilder implements ServiceComponentBuilder {

    public final SingletonComponentImpl singletonComponent;

    public Service service;

    public ServiceCBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceCBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        if (service == null) {
            throw new IllegalStateException(Service.class.getCanonicalName() + " must be set");
        }
        return new ServiceCImpl(singletonComponent);
    }
}
