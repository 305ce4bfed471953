package com.zenrenia.videoeditor.dagger;

import com.zenrenia.videoeditor.act.TestActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Despite the class name, this module registers the injector for TestActivity, not any other
 * activity.
 */
@dagger.Module(
    subcomponents = ActivityBindingModule_AdActivity.TestActivitySubcomponent.class
)
public abstract class ActivityBindingModule_AdActivity {
  private ActivityBindingModule_AdActivity() {}

  /**
   * The class key must be unique across all modules that feed the same injector map; a second
   * entry for TestActivity is a duplicate key.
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
