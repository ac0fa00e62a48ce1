/*
 * Builds ApiServiceImpl instances from three providers: an OkHttpClient, a base URL string and a
 * Gson. create wraps the providers in a factory, whose get pulls one value from each and passes
 * them to newInstance. newInstance can also be called directly with ready values, bypassing the
 * providers.
 */
package com.braneria.sniffle.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceImpl_Factory(Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiServiceImpl get() {
    // Each provider is asked again on every get call, and each call builds a new ApiServiceImpl
    // from whatever those providers return.
    return newInstance(clientProvider.get(), baseUrlProvider.get(), gsonProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider) {
    return new ApiServiceImpl_Factory(clientProvider, baseUrlProvider, gsonProvider);
  }

  /**
   * Arguments go to the constructor in the order client, baseUrl, gson, matching the order the
   * providers are read in get.
   */
  public static ApiServiceImpl newInstance(OkHttpClient client, String baseUrl, Gson gson) {
    return new ApiServiceImpl(client, baseUrl, gson);
  }
}
