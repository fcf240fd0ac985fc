/*
 * Creates an activity's retained component under the singleton component once a
 * SavedStateHandleHolder has been supplied. build throws IllegalStateException while the holder is
 * missing. After that check it constructs ActivityRetainedCImpl from the singleton parent, a new
 * one on every call.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the retained component of an activity under the singleton component (retainedComponentBuilder). */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

    public final SingletonComponentImpl singletonComponent;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // Calling the setter again replaces the held value, and passing null leaves build to fail
        // as if nothing had been set.
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        if (savedStateHandleHolder == null) {
            throw new IllegalStateException(SavedStateHandleHolder.class.getCanonicalName() + " must be set");
        }
        return new ActivityRetainedCImpl(singletonComponent);
    }
}
