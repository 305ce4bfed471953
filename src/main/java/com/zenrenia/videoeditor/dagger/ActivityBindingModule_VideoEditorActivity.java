/*
 * The module declares a subcomponent for VideoEditorActivity and adds that subcomponent's factory
 * to a map keyed by the activity's class, where a dispatching injector looks it up when the
 * activity asks to be injected.
 */
package com.zenrenia.videoeditor.dagger;

import com.zenrenia.videoeditor.module.videoEditor.VideoEditorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector for VideoEditorActivity.
 */
@dagger.Module(
    subcomponents = ActivityBindingModule_VideoEditorActivity.VideoEditorActivitySubcomponent.class
)
public abstract class ActivityBindingModule_VideoEditorActivity {
  private ActivityBindingModule_VideoEditorActivity() {}

  /**
   * The map key is VideoEditorActivity.class, and a second binding under it in the same component
   * would be rejected as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoEditorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoEditorActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface VideoEditorActivitySubcomponent extends AndroidInjector<VideoEditorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoEditorActivity> {}
  }
}
