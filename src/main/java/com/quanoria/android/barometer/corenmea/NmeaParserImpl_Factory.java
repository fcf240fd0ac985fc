/*
 * Builds NmeaParserImpl objects for Dagger injection from two javax.inject providers, one for the
 * NmeaUnitsConverter and one for the CoroutineDispatcher. The static create method wraps the
 * providers in a new factory. get then reads both providers and hands the results to newInstance,
 * which calls the constructor.
 */
package com.quanoria.android.barometer.corenmea;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;


public final class NmeaParserImpl_Factory implements dagger.internal.Provider {
  private final Provider<NmeaUnitsConverter> unitsConverterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public NmeaParserImpl_Factory(Provider<NmeaUnitsConverter> unitsConverterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.unitsConverterProvider = unitsConverterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NmeaParserImpl get() {
    // Both providers are queried on every call, converter first and then dispatcher, and the
    // factory keeps no built parser of its own.
    return newInstance(unitsConverterProvider.get(), ioDispatcherProvider.get());
  }

  public static NmeaParserImpl_Factory create(
      Provider<NmeaUnitsConverter> unitsConverterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NmeaParserImpl_Factory(unitsConverterProvider, ioDispatcherProvider);
  }

  public static NmeaParserImpl newInstance(NmeaUnitsConverter unitsConverter,
      CoroutineDispatcher ioDispatcher) {
    return new NmeaParserImpl(unitsConverter, ioDispatcher);
  }
}
