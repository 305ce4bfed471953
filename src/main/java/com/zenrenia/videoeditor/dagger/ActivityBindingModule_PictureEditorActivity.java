/*
 * Lets PictureEditorActivity be injected at runtime. The module declares a subcomponent for that
 * activity and adds its factory to a class-keyed map, where a dispatching injector finds it by the
 * activity's class.
 */
package com.zenrenia.videoeditor.dagger;

import com.zenrenia.videoeditor.module.pictureEditor.PictureEditorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBindingModule_PictureEditorActivity.PictureEditorActivitySubcomponent.class
)
public abstract class ActivityBindingModule_PictureEditorActivity {
  private ActivityBindingModule_PictureEditorActivity() {}

  /**
   * The map key is PictureEditorActivity.class, and a second binding with that key in the same
   * component would be rejected as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(PictureEditorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PictureEditorActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PictureEditorActivitySubcomponent extends AndroidInjector<PictureEditorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PictureEditorActivity> {}
  }
}
