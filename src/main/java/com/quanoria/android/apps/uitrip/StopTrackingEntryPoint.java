/*
 * Hilt entry point installed in the singleton component, originating from
 * StopTrackingBroadcastReceiver and declaring no methods.
 */
package com.quanoria.android.apps.uitrip;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StopTrackingBroadcastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface StopTrackingEntryPoint {
}
