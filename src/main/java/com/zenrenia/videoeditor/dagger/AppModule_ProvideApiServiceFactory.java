/*
 * Produces an ApiService by passing an ApiFactory from its provider to AppModule.provideApiService
 * and refusing a null result. The ApiFactory it needs is the type
 * AppModule_ProvideApiFactoryFactory builds from a Gson, and ApiRepository_Factory consumes an
 * ApiService. Each get() call runs the module method again.
 */
package com.zenrenia.videoeditor.dagger;

import com.zenrenia.videoeditor.api.ApiFactory;
import com.zenrenia.videoeditor.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public AppModule_ProvideApiServiceFactory(AppModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, apiFactoryProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new AppModule_ProvideApiServiceFactory(module, apiFactoryProvider);
  }

  public static ApiService provideApiService(AppModule instance, ApiFactory apiFactory) {
    // A null from provideApiService makes checkNotNull throw a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.provideApiService(apiFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
