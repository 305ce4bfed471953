/*
 * The subcomponent is declared on the module, and its factory is entered in a class-keyed map
 * under TestActivity.class, so a dispatching injector can find it by the activity's class.
 */
package com.zenrenia.videoeditor.dagger;

import com.zenrenia.videoeditor.act.TestActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent factory that injects TestActivity.
 */
@dagger.Module(
    subcomponents = ActivityBindingModule_TestActivity.TestActivitySubcomponent.class
)
public abstract class ActivityBindingModule_TestActivity {
  private ActivityBindingModule_TestActivity() {}

  /**
   * The factory is stored under TestActivity.class, and a second binding with that key in one
   * component would be rejected as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(TestActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TestActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface TestActivitySubcomponent extends AndroidInjector<TestActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TestActivity> {}
  }
}
