/*
 * Ties LoadingDialog to its own subcomponent, so the dispatch map gains a LoadingDialog.class
 * entry.
 */
package com.zenrenia.videoeditor.dagger;

import com.zenrenia.videoeditor.module.videoEditor.LoadingDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBindingModule_LoadingDialog.LoadingDialogSubcomponent.class
)
public abstract class FragmentBindingModule_LoadingDialog {
  private FragmentBindingModule_LoadingDialog() {}

  @Binds
  @IntoMap
  @ClassKey(LoadingDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoadingDialogSubcomponent.Factory factory);

  @Subcomponent
  public interface LoadingDialogSubcomponent extends AndroidInjector<LoadingDialog> {
    /**
     * Builds a LoadingDialogSubcomponent from a LoadingDialog instance.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoadingDialog> {
    }
  }
}
