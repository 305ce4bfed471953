/*
 * Produces an ApiFactory by taking a Gson from its provider and passing it to
 * AppModule.provideApiFactory, then rejecting a null result. get() does this on every call, so any
 * reuse of one ApiFactory has to come from how this factory is wrapped, not from the code here.
 */
package com.zenrenia.videoeditor.dagger;

import com.google.gson.Gson;
import com.zenrenia.videoeditor.api.ApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiFactoryFactory implements Factory<ApiFactory> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideApiFactoryFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiFactory get() {
    return provideApiFactory(module, gsonProvider.get());
  }

  public static AppModule_ProvideApiFactoryFactory create(AppModule module,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideApiFactoryFactory(module, gsonProvider);
  }

  public static ApiFactory provideApiFactory(AppModule instance, Gson gson) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideApiFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
