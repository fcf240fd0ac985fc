/*
 * Supplies NmeaUnitsConverterImpl objects, which take no dependencies. create always returns the
 * one factory in InstanceHolder, and each get builds a new converter through newInstance.
 */
package com.quanoria.android.barometer.corenmea;

import dagger.internal.Provider;

public final class NmeaUnitsConverterImpl_Factory implements Provider {
  @Override
  public NmeaUnitsConverterImpl get() {
    return newInstance();
  }

  public static NmeaUnitsConverterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NmeaUnitsConverterImpl newInstance() {
    return new NmeaUnitsConverterImpl();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read through create, and it does
   * so once.
   */
  public static final class InstanceHolder {
    private static final NmeaUnitsConverterImpl_Factory INSTANCE = new NmeaUnitsConverterImpl_Factory();

    private InstanceHolder() {
    }
  }
}
