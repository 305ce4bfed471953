package com.zenrenia.videoeditor.module.home;

import com.zenrenia.videoeditor.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public MainViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Each get() builds a new MainViewModel over the repository the provider hands out.
    return newInstance(repositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new MainViewModel_Factory(repositoryProvider);
  }

  public static MainViewModel newInstance(ApiRepository repository) {
    return new MainViewModel(repository);
  }
}
