/*
 * Supplies NmeaParserLocationImpl objects to Dagger. The factory stores a converter provider and a
 * dispatcher provider, and create builds the factory from the two. Each get asks both providers
 * and passes their values through newInstance to the constructor, in the same argument order the
 * constructor takes.
 */
package com.quanoria.android.barometer.corenmea;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;


public final class NmeaParserLocationImpl_Factory implements dagger.internal.Provider {
  private final Provider<NmeaUnitsConverter> unitsConverterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public NmeaParserLocationImpl_Factory(Provider<NmeaUnitsConverter> unitsConverterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.unitsConverterProvider = unitsConverterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NmeaParserLocationImpl get() {
    // Nothing is cached here: each call queries both providers again and constructs another
    // location parser.
    return newInstance(unitsConverterProvider.get(), ioDispatcherProvider.get());
  }

  public static NmeaParserLocationImpl_Factory create(
      Provider<NmeaUnitsConverter> unitsConverterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NmeaParserLocationImpl_Factory(unitsConverterProvider, ioDispatcherProvider);
  }

  public static NmeaParserLocationImpl newInstance(NmeaUnitsConverter unitsConverter,
      CoroutineDispatcher ioDispatcher) {
    return new NmeaParserLocationImpl(unitsConverter, ioDispatcher);
  }
}
