/*
 * Lets Dagger build TcpClientImpl from a single CoroutineDispatcher provider. create wraps the
 * provider in a new factory, and get reads it and passes the dispatcher through newInstance to the
 * constructor.
 */
package com.quanoria.android.barometer.coretcpip;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;


public final class TcpClientImpl_Factory implements dagger.internal.Provider {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TcpClientImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TcpClientImpl get() {
    // The provider is queried on each get, so every call yields a separately constructed client.
    return newInstance(ioDispatcherProvider.get());
  }

  public static TcpClientImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TcpClientImpl_Factory(ioDispatcherProvider);
  }

  public static TcpClientImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new TcpClientImpl(ioDispatcher);
  }
}
