/*
 * Service-level component that declares no methods of its own and only stores its singleton parent
 * for the entry point and component interfaces it implements.
 */
package app.di;

import com.quanoria.android.apps.uitrip.TripServiceEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

@SuppressWarnings("unchecked")
public final class ServiceCImpl implements TripServiceEntryPoint, ServiceComponent, GeneratedComponent {
  public final SingletonComponentImpl singletonComponent;

  public ServiceCImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
