/*
 * Supplies a newly constructed singleton component, wired with an application context module
 * around the stored application and an AppModule created with the argument 1. Every get call
 * constructs a new component, so reusing one depends on the caller keeping the first result.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application's singleton component the first time the component manager asks for it
 * (TrackerAppBase's component manager; Hilt's generated supplier).
 */
public final class SingletonComponentSupplier implements ComponentSupplier {

    private final Application application;

    public SingletonComponentSupplier(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new SingletonComponentImpl(new ApplicationContextModule(application), new modules.AppModule(1));
    }
}
