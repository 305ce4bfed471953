/*
 * Supplies ApiRepository objects for injection: get() asks the held provider for an ApiService and
 * wraps it in a new repository, so every call builds a fresh ApiRepository and nothing is cached
 * here.
 */
package com.zenrenia.videoeditor.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRepository_Factory implements Factory<ApiRepository> {
  private final Provider<ApiService> apiProvider;

  public ApiRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ApiRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ApiRepository_Factory create(Provider<ApiService> apiProvider) {
    return new ApiRepository_Factory(apiProvider);
  }

  /**
   * Builds a repository straight from an ApiService, so a caller that already has the service
   * needs no provider.
   */
  public static ApiRepository newInstance(ApiService api) {
    return new ApiRepository(api);
  }
}
