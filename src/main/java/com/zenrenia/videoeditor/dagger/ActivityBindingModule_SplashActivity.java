/*
 * Lets SplashActivity be injected at runtime. The module declares a subcomponent for the activity
 * and adds its factory to a map keyed by SplashActivity's class, where a dispatching injector
 * looks it up.
 */
package com.zenrenia.videoeditor.dagger;

import com.zenrenia.videoeditor.module.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.class
)
public abstract class ActivityBindingModule_SplashActivity {
  private ActivityBindingModule_SplashActivity() {}

  /**
   * A second binding under the SplashActivity key in the same component would be rejected as a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
