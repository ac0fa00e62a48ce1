/*
 * Supplies ApiServices by pulling an OkHttpClient and a Gson from their providers and handing them
 * to NetworkModule.INSTANCE.provideApiService. get reads both providers on each call, and the
 * static provideApiService rejects a null result from the module.
 */
package com.braneria.sniffle.di;

import com.google.gson.Gson;
import com.braneria.sniffle.data.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiServices> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiServices get() {
    // The client provider is read before the Gson provider, and both are read again on each call.
    return provideApiService(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideApiServiceFactory(okHttpClientProvider, gsonProvider);
  }

  public static ApiServices provideApiService(OkHttpClient okHttpClient, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get never receive a null ApiServices.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(okHttpClient, gson));
  }
}
