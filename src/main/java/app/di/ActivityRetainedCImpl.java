/*
 * Activity-retained component that holds the singleton parent and one lazily created lifecycle
 * object, and passes both itself and that parent to every activity component builder it makes.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

@SuppressWarnings("unchecked")
public final class ActivityRetainedCImpl extends ActivityRetainedComponentStub {
  public final ActivityRetainedCImpl self = this;

  public final SingletonComponentImpl singletonComponent;

  public dagger.internal.Provider activityRetainedLifecycleProvider;

  public ActivityRetainedCImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;


    initialize();

  }

  /**
   * Must run from the constructor: until it does, the lifecycle provider is null and
   * getActivityRetainedLifecycle would throw NullPointerException.
   */
  private void initialize() {
    // Single shared lifecycle instance for this retained component.
    this.activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityCBuilder(singletonComponent, self);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast is needed because the provider is raw; DoubleCheck returns the same object on every
    // call.
    return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
  }
}
