package com.zenrenia.videoeditor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the dispatcher on MyApplication. The field is assigned directly, so it cannot be private.
 */
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  public MyApplication_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    return new MyApplication_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    injectInjector(instance, injectorProvider.get());
  }

  public static void injectInjector(MyApplication instance,
      DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }
}
