/*
 * Mutable builder that collects a SavedStateHandle and a ViewModelLifecycle, then constructs a
 * ViewModelCImpl under the singleton and retained parents given at construction. The setters
 * reject null at once with NullPointerException and return this for chaining; setting a value
 * twice keeps the last one.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

@SuppressWarnings("unchecked")
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedCImpl activityRetainedComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelCBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedCImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = Objects.requireNonNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
    return this;
  }

  /**
   * Both values pass through checkRequirement before construction; the new component receives the
   * two parents and the handle.
   */
  @Override
  public ViewModelComponent build() {
    kml.KmlXmlHelper.checkRequirement(savedStateHandle, SavedStateHandle.class);
    kml.KmlXmlHelper.checkRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelCImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
  }
}
