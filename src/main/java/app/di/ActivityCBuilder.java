/*
 * Collects the one activity an activity component needs and then creates that component, passing
 * down the singleton and retained parents the builder was constructed with. Callers must call
 * activity before build. The setter returns the builder itself, so the two calls chain, and each
 * build creates a new ActivityComponentImpl.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Builds an activity's component under its retained component (activityComponentBuilder). */
public final class ActivityCBuilder implements ActivityComponentBuilder {

    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public Activity activity;

    public ActivityCBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        // A null activity, including one that was never set, makes build fail with an
        // IllegalStateException that names android.app.Activity.
        if (activity == null) {
            throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
        }
        return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
    }
}
