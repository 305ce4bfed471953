/*
 * Lets MainActivity be injected at runtime. The module declares a subcomponent for MainActivity
 * and places its factory in a map keyed by MainActivity's class, where a dispatching injector can
 * look it up.
 */
package com.zenrenia.videoeditor.dagger;

import com.zenrenia.videoeditor.module.home.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBindingModule_MainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBindingModule_MainActivity {
  private ActivityBindingModule_MainActivity() {}

  /**
   * Exposes the subcomponent factory under the MainActivity class key, so it can be found by class
   * at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
