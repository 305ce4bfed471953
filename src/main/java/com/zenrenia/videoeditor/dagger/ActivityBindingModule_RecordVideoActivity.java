/*
 * Lets RecordVideoActivity be injected at runtime. The module declares a subcomponent for the
 * activity and adds its factory to a map keyed by the activity's class, which a dispatching
 * injector consults.
 */
package com.zenrenia.videoeditor.dagger;

import com.zenrenia.videoeditor.module.record.RecordVideoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBindingModule_RecordVideoActivity.RecordVideoActivitySubcomponent.class
)
public abstract class ActivityBindingModule_RecordVideoActivity {
  private ActivityBindingModule_RecordVideoActivity() {}

  /**
   * A second entry with the RecordVideoActivity key in one component would be rejected as a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(RecordVideoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordVideoActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface RecordVideoActivitySubcomponent extends AndroidInjector<RecordVideoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordVideoActivity> {}
  }
}
