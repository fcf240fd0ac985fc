/*
 * Component for views inside fragments. It keeps only its activity component and sends view-model
 * factory requests there, so these views resolve the same view models as their activity.
 */
package app.di;

import builders.ViewWithFragmentCBuilder;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Delegates view model factory lookup to the owning activity component.
 */
@SuppressWarnings("unchecked")
public final class ViewWithFragmentCImpl extends FragmentComponentStub {
  public final ActivityComponentImpl activityComponent;

  public ViewWithFragmentCImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedCImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
    this.activityComponent = activityComponent;


  }

  /**
   * A fresh builder on each call, created without any parent components.
   */
  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    return new ViewWithFragmentCBuilder();
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call yields a new factory, because the activity component rebuilds its key map and its
    // builder every time.
    return activityComponent.getHiltInternalFactoryFactory();
  }

}
