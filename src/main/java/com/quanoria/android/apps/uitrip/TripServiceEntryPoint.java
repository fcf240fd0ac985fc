/*
 * Hilt entry point with no methods, installed in the service component and tied to TripService as
 * its originating class.
 */
package com.quanoria.android.apps.uitrip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
  topLevelClass = TripService.class
)
@InstallIn({ServiceComponent.class})
public interface TripServiceEntryPoint
{
}
