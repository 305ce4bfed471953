/*
 * Lets VideoShareActivity be injected at runtime. The module declares a subcomponent for it and
 * adds its factory to a map keyed by VideoShareActivity's class, which a dispatching injector
 * consults.
 */
package com.zenrenia.videoeditor.dagger;

import com.zenrenia.videoeditor.module.share.VideoShareActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBindingModule_VideoShareActivity.VideoShareActivitySubcomponent.class
)
public abstract class ActivityBindingModule_VideoShareActivity {
  private ActivityBindingModule_VideoShareActivity() {}

  /**
   * A second binding with the VideoShareActivity key in one component would be rejected as a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoShareActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoShareActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface VideoShareActivitySubcomponent extends AndroidInjector<VideoShareActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoShareActivity> {}
  }
}
