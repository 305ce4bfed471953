/*
 * Lets SelectActivity be injected at runtime. The module declares a subcomponent for it and puts
 * that subcomponent's factory into a class-keyed map for a dispatching injector to look up.
 */
package com.zenrenia.videoeditor.dagger;

import com.zenrenia.videoeditor.module.select.SelectActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBindingModule_SelectActivity.SelectActivitySubcomponent.class
)
public abstract class ActivityBindingModule_SelectActivity {
  private ActivityBindingModule_SelectActivity() {}

  /**
   * The SelectActivity class is the map key, so a second binding under it in one component would
   * be rejected as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SelectActivitySubcomponent extends AndroidInjector<SelectActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectActivity> {}
  }
}
