/*
 * Supplies an OkHttpClient by pulling a Context and a NetworkConfig from their providers and
 * passing them to NetworkModule.INSTANCE.provideOkHttpClient. create builds the factory from the
 * two providers, and get reads both on every call, so each call asks the module for a client
 * again. The static provideOkHttpClient can be called with ready values and rejects a null client
 * from the module.
 */
package com.braneria.sniffle.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.contextProvider = contextProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Context is read before NetworkConfig, matching the parameter order of provideOkHttpClient.
    return provideOkHttpClient(contextProvider.get(), networkConfigProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<Context> contextProvider, Provider<NetworkConfig> networkConfigProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(contextProvider, networkConfigProvider);
  }

  /**
   * A null client returned by the module makes checkNotNullFromProvides throw NullPointerException
   * instead of being handed on.
   */
  public static OkHttpClient provideOkHttpClient(Context context, NetworkConfig networkConfig) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(context, networkConfig));
  }
}
