/*
 * Wires the application's object graph and hands out injectors for each screen. factory() builds
 * the root component with a fresh AppModule, and its constructor runs initialize. That method sets
 * nine providers of screen subcomponent factories and a chain of scoped providers running from
 * Gson through ApiFactory and ApiService to ApiRepository. inject(MyApplication) gives the
 * application a DispatchingAndroidInjector whose map routes each of nine classes to its
 * subcomponent factory. When asked to inject its instance, each subcomponent except TestActivity's
 * sets a dispatching injector and a ViewModelFactory that builds MainViewModel over the shared
 * repository; the TestActivity subcomponent sets nothing.
 */
package com.zenrenia.videoeditor.dagger;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.zenrenia.videoeditor.MyApplication;
import com.zenrenia.videoeditor.MyApplication_MembersInjector;
import com.zenrenia.videoeditor.act.TestActivity;
import com.zenrenia.videoeditor.api.ApiFactory;
import com.zenrenia.videoeditor.api.ApiRepository;
import com.zenrenia.videoeditor.api.ApiRepository_Factory;
import com.zenrenia.videoeditor.api.ApiService;
import com.zenrenia.videoeditor.base.InjectActivity_MembersInjector;
import com.zenrenia.videoeditor.base.InjectDialogFragment_MembersInjector;
import com.zenrenia.videoeditor.dagger.ActivityBindingModule_TestActivity.TestActivitySubcomponent;
import com.zenrenia.videoeditor.dagger.ActivityBindingModule_MainActivity.MainActivitySubcomponent;
import com.zenrenia.videoeditor.dagger.ActivityBindingModule_PictureEditorActivity.PictureEditorActivitySubcomponent;
import com.zenrenia.videoeditor.dagger.ActivityBindingModule_RecordVideoActivity.RecordVideoActivitySubcomponent;
import com.zenrenia.videoeditor.dagger.ActivityBindingModule_SelectActivity.SelectActivitySubcomponent;
import com.zenrenia.videoeditor.dagger.ActivityBindingModule_SplashActivity.SplashActivitySubcomponent;
import com.zenrenia.videoeditor.dagger.ActivityBindingModule_VideoEditorActivity.VideoEditorActivitySubcomponent;
import com.zenrenia.videoeditor.dagger.ActivityBindingModule_VideoShareActivity.VideoShareActivitySubcomponent;
import com.zenrenia.videoeditor.dagger.FragmentBindingModule_LoadingDialog.LoadingDialogSubcomponent;
import com.zenrenia.videoeditor.module.SplashActivity;
import com.zenrenia.videoeditor.module.home.MainActivity;
import com.zenrenia.videoeditor.module.home.MainViewModel;
import com.zenrenia.videoeditor.module.home.MainViewModel_Factory;
import com.zenrenia.videoeditor.module.pictureEditor.PictureEditorActivity;
import com.zenrenia.videoeditor.module.record.RecordVideoActivity;
import com.zenrenia.videoeditor.module.select.SelectActivity;
import com.zenrenia.videoeditor.module.share.VideoShareActivity;
import com.zenrenia.videoeditor.module.videoEditor.LoadingDialog;
import com.zenrenia.videoeditor.module.videoEditor.VideoEditorActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent implements AppComponent {
  // Scoped ApiFactory provider, built by AppModule from the shared Gson. Like every field here, it
  // stays null until initialize runs in the constructor.
  private Provider<ApiFactory> provideApiFactoryProvider;

  // Scoped Gson provider, the first link of the API chain.
  private Provider<Gson> provideGsonProvider;

  // Scoped ApiService provider, which draws on the ApiFactory provider above.
  private Provider<ApiService> provideApiServiceProvider;

  // Scoped repository provider. It is the one outer field the subcomponents read: each passes it
  // to MainViewModel_Factory, so all screens share one ApiRepository per component.
  private Provider<ApiRepository> apiRepositoryProvider;

  // Each of the nine factory providers from here down returns a new factory object on every get(),
  // with no caching. The dispatch map reads them as its values.
  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<RecordVideoActivitySubcomponent.Factory> recordVideoActivitySubcomponentFactoryProvider;

  private Provider<SelectActivitySubcomponent.Factory> selectActivitySubcomponentFactoryProvider;

  private Provider<VideoEditorActivitySubcomponent.Factory> videoEditorActivitySubcomponentFactoryProvider;

  private Provider<PictureEditorActivitySubcomponent.Factory> pictureEditorActivitySubcomponentFactoryProvider;

  private Provider<VideoShareActivitySubcomponent.Factory> videoShareActivitySubcomponentFactoryProvider;

  private Provider<TestActivitySubcomponent.Factory> testActivitySubcomponentFactoryProvider;

  private Provider<LoadingDialogSubcomponent.Factory> loadingDialogSubcomponentFactoryProvider;

  // Private, so the nested Factory is the only way to build a component. initialize must finish
  // here before any injector is requested, because the map and the subcomponents read the fields
  // it sets.
  private DaggerAppComponent(AppModule appModuleParam, Context contextParam) {

    initialize(appModuleParam, contextParam);

  }

  // Entry point: callers take this factory and pass the application Context to create(), which
  // builds the component.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // Builds a fresh map on every call, keyed by screen or dialog class. For example, injecting a
  // SelectActivity looks up SelectActivity.class and gets
  // selectActivitySubcomponentFactoryProvider; a class with no entry here has no injector. The raw
  // (Provider) casts let each typed factory provider stand as a
  // Provider<AndroidInjector.Factory<?>>.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The capacity 9 equals the number of put calls that follow.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(RecordVideoActivity.class, (Provider) recordVideoActivitySubcomponentFactoryProvider).put(SelectActivity.class, (Provider) selectActivitySubcomponentFactoryProvider).put(VideoEditorActivity.class, (Provider) videoEditorActivitySubcomponentFactoryProvider).put(PictureEditorActivity.class, (Provider) pictureEditorActivitySubcomponentFactoryProvider).put(VideoShareActivity.class, (Provider) videoShareActivitySubcomponentFactoryProvider).put(TestActivity.class, (Provider) testActivitySubcomponentFactoryProvider).put(LoadingDialog.class, (Provider) loadingDialogSubcomponentFactoryProvider).build();
  }

  // Creates a new dispatcher on each call, so the application and each injected screen receive
  // separate DispatchingAndroidInjector objects built over equal maps.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second map, for factories keyed by class name string, is empty, so lookups go only by
    // class.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  // Runs once from the constructor. The nine screen providers depend on nothing and come first.
  // The API chain then follows in dependency order: each create receives the provider assigned on
  // the line before, so moving a line earlier would pass a field that is still null.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Context contextParam) {
    // Anonymous providers build the inner-class factory on demand. Because the factories and their
    // subcomponents are inner classes, they can read apiRepositoryProvider from this component.
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.recordVideoActivitySubcomponentFactoryProvider = new Provider<RecordVideoActivitySubcomponent.Factory>() {
      @Override
      public RecordVideoActivitySubcomponent.Factory get() {
        return new RecordVideoActivitySubcomponentFactory();
      }
    };
    this.selectActivitySubcomponentFactoryProvider = new Provider<SelectActivitySubcomponent.Factory>() {
      @Override
      public SelectActivitySubcomponent.Factory get() {
        return new SelectActivitySubcomponentFactory();
      }
    };
    this.videoEditorActivitySubcomponentFactoryProvider = new Provider<VideoEditorActivitySubcomponent.Factory>() {
      @Override
      public VideoEditorActivitySubcomponent.Factory get() {
        return new VideoEditorActivitySubcomponentFactory();
      }
    };
    this.pictureEditorActivitySubcomponentFactoryProvider = new Provider<PictureEditorActivitySubcomponent.Factory>() {
      @Override
      public PictureEditorActivitySubcomponent.Factory get() {
        return new PictureEditorActivitySubcomponentFactory();
      }
    };
    this.videoShareActivitySubcomponentFactoryProvider = new Provider<VideoShareActivitySubcomponent.Factory>() {
      @Override
      public VideoShareActivitySubcomponent.Factory get() {
        return new VideoShareActivitySubcomponentFactory();
      }
    };
    this.testActivitySubcomponentFactoryProvider = new Provider<TestActivitySubcomponent.Factory>() {
      @Override
      public TestActivitySubcomponent.Factory get() {
        return new TestActivitySubcomponentFactory();
      }
    };
    this.loadingDialogSubcomponentFactoryProvider = new Provider<LoadingDialogSubcomponent.Factory>() {
      @Override
      public LoadingDialogSubcomponent.Factory get() {
        return new LoadingDialogSubcomponentFactory();
      }
    };
    // DoubleCheck caches the first result, so Gson is built lazily on the first get() and then
    // reused for the component's lifetime.
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
    // Requires provideGsonProvider to be assigned already; the same rule holds for each following
    // line and the provider just above it.
    this.provideApiFactoryProvider = DoubleCheck.provider(AppModule_ProvideApiFactoryFactory.create(appModuleParam, provideGsonProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(appModuleParam, provideApiFactoryProvider));
    // The repository ends the chain: its first get() pulls ApiService, which pulls ApiFactory,
    // which pulls Gson, each built once.
    this.apiRepositoryProvider = DoubleCheck.provider(ApiRepository_Factory.create(provideApiServiceProvider));
  }

  // The root component's only direct injection target. Screens are reached through the dispatcher
  // installed here.
  @Override
  public void inject(MyApplication application) {
    injectMyApplication(application);
  }

  private MyApplication injectMyApplication(MyApplication instance) {
    // Sets the application's injector field through its members injector, then returns that same
    // instance.
    MyApplication_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Creates the AppModule here with its no-argument constructor, so callers cannot supply their
  // own module.
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context applicationContext) {
      // A null Context fails at this check with an exception, before any wiring is done.
      Preconditions.checkNotNull(applicationContext);
      return new DaggerAppComponent(new AppModule(), applicationContext);
    }
  }

  // Rejects a null activity, then builds a new subcomponent on each call.
  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for one SplashActivity. Apart from its own provider field, it depends only on the
  // outer apiRepositoryProvider.
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    /**
     * Unscoped: every get() creates a new MainViewModel, each over the one shared repository.
     */
    private Provider<MainViewModel> mainViewModelProvider;

    private SplashActivitySubcomponentImpl(SplashActivity activity) {


      initialize(activity);

    }

    /**
     * Holds a single entry, so a ViewModelFactory built from it knows only MainViewModel. The
     * singleton map cannot be changed afterwards.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainViewModel.class, (Provider) mainViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      // Returns a new ViewModelFactory on each call, wrapping the map above.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Called once from the constructor. The outer initialize has already run by then, so
     * apiRepositoryProvider is set.
     */
    private void initialize(final SplashActivity activity) {
      this.mainViewModelProvider = MainViewModel_Factory.create(apiRepositoryProvider);
    }

    /**
     * Delegates to injectSplashActivity and discards the instance it returns.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Sets the dispatching injector first and the ViewModelFactory second, both through the
      // InjectActivity members injector.
      InjectActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      InjectActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Same shape as the splash factory: a null check, then a new subcomponent for the given
  // MainActivity.
  private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  // Wired like the splash subcomponent; MainActivity also receives a factory that offers only
  // MainViewModel.
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<MainViewModel> mainViewModelProvider;

    private MainActivitySubcomponentImpl(MainActivity activity) {


      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainViewModel.class, (Provider) mainViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final MainActivity activity) {
      this.mainViewModelProvider = MainViewModel_Factory.create(apiRepositoryProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Same two injections, in the same order, as for the splash screen.
      InjectActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      InjectActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builds the RecordVideoActivity subcomponent once the null check passes.
  private final class RecordVideoActivitySubcomponentFactory implements RecordVideoActivitySubcomponent.Factory {
    @Override
    public RecordVideoActivitySubcomponent create(RecordVideoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecordVideoActivitySubcomponentImpl(activity);
    }
  }

  // RecordVideoActivity receives the same dispatcher and the same factory offering only
  // MainViewModel.
  private final class RecordVideoActivitySubcomponentImpl implements RecordVideoActivitySubcomponent {
    private Provider<MainViewModel> mainViewModelProvider;

    private RecordVideoActivitySubcomponentImpl(RecordVideoActivity activity) {


      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainViewModel.class, (Provider) mainViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final RecordVideoActivity activity) {
      // Each subcomponent builds its own MainViewModel provider, but all of them share the outer
      // repository provider.
      this.mainViewModelProvider = MainViewModel_Factory.create(apiRepositoryProvider);
    }

    @Override
    public void inject(RecordVideoActivity activity) {
      injectRecordVideoActivity(activity);
    }

    private RecordVideoActivity injectRecordVideoActivity(RecordVideoActivity instance) {
      InjectActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      InjectActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Null check, then a new subcomponent for the given SelectActivity.
  private final class SelectActivitySubcomponentFactory implements SelectActivitySubcomponent.Factory {
    @Override
    public SelectActivitySubcomponent create(SelectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectActivitySubcomponentImpl(activity);
    }
  }

  // Same wiring as the other activity subcomponents, keyed to SelectActivity.
  private final class SelectActivitySubcomponentImpl implements SelectActivitySubcomponent {
    private Provider<MainViewModel> mainViewModelProvider;

    private SelectActivitySubcomponentImpl(SelectActivity activity) {


      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainViewModel.class, (Provider) mainViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final SelectActivity activity) {
      this.mainViewModelProvider = MainViewModel_Factory.create(apiRepositoryProvider);
    }

    @Override
    public void inject(SelectActivity activity) {
      injectSelectActivity(activity);
    }

    private SelectActivity injectSelectActivity(SelectActivity instance) {
      InjectActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      InjectActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Null check, then a new subcomponent for the given VideoEditorActivity.
  private final class VideoEditorActivitySubcomponentFactory implements VideoEditorActivitySubcomponent.Factory {
    @Override
    public VideoEditorActivitySubcomponent create(VideoEditorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoEditorActivitySubcomponentImpl(activity);
    }
  }

  // VideoEditorActivity receives the dispatcher and a factory offering only MainViewModel, like
  // the other screens.
  private final class VideoEditorActivitySubcomponentImpl implements VideoEditorActivitySubcomponent {
    private Provider<MainViewModel> mainViewModelProvider;

    private VideoEditorActivitySubcomponentImpl(VideoEditorActivity activity) {


      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainViewModel.class, (Provider) mainViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final VideoEditorActivity activity) {
      this.mainViewModelProvider = MainViewModel_Factory.create(apiRepositoryProvider);
    }

    @Override
    public void inject(VideoEditorActivity activity) {
      injectVideoEditorActivity(activity);
    }

    private VideoEditorActivity injectVideoEditorActivity(VideoEditorActivity instance) {
      InjectActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      InjectActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Null check, then a new subcomponent for the given PictureEditorActivity.
  private final class PictureEditorActivitySubcomponentFactory implements PictureEditorActivitySubcomponent.Factory {
    @Override
    public PictureEditorActivitySubcomponent create(PictureEditorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PictureEditorActivitySubcomponentImpl(activity);
    }
  }

  // Same wiring as the other activity subcomponents, keyed to PictureEditorActivity.
  private final class PictureEditorActivitySubcomponentImpl implements PictureEditorActivitySubcomponent {
    private Provider<MainViewModel> mainViewModelProvider;

    private PictureEditorActivitySubcomponentImpl(PictureEditorActivity activity) {


      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainViewModel.class, (Provider) mainViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final PictureEditorActivity activity) {
      this.mainViewModelProvider = MainViewModel_Factory.create(apiRepositoryProvider);
    }

    @Override
    public void inject(PictureEditorActivity activity) {
      injectPictureEditorActivity(activity);
    }

    private PictureEditorActivity injectPictureEditorActivity(PictureEditorActivity instance) {
      InjectActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      InjectActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Null check, then a new subcomponent for the given VideoShareActivity.
  private final class VideoShareActivitySubcomponentFactory implements VideoShareActivitySubcomponent.Factory {
    @Override
    public VideoShareActivitySubcomponent create(VideoShareActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoShareActivitySubcomponentImpl(activity);
    }
  }

  // VideoShareActivity receives the same dispatcher and factory offering only MainViewModel.
  private final class VideoShareActivitySubcomponentImpl implements VideoShareActivitySubcomponent {
    private Provider<MainViewModel> mainViewModelProvider;

    private VideoShareActivitySubcomponentImpl(VideoShareActivity activity) {


      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainViewModel.class, (Provider) mainViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final VideoShareActivity activity) {
      this.mainViewModelProvider = MainViewModel_Factory.create(apiRepositoryProvider);
    }

    @Override
    public void inject(VideoShareActivity activity) {
      injectVideoShareActivity(activity);
    }

    private VideoShareActivity injectVideoShareActivity(VideoShareActivity instance) {
      InjectActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      InjectActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Checks for null like the other factories, even though its subcomponent injects nothing.
  private final class TestActivitySubcomponentFactory implements TestActivitySubcomponent.Factory {
    @Override
    public TestActivitySubcomponent create(TestActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TestActivitySubcomponentImpl(activity);
    }
  }

  private final class TestActivitySubcomponentImpl implements TestActivitySubcomponent {
    /**
     * Keeps nothing from the activity and has no fields.
     */
    private TestActivitySubcomponentImpl(TestActivity activity) {


    }

    /**
     * The body is empty, so a TestActivity passed here receives neither a dispatcher nor a
     * ViewModelFactory.
     */
    @Override
    public void inject(TestActivity activity) {
    }
  }

  // Dialog factory: a null check, then a subcomponent for that LoadingDialog.
  private final class LoadingDialogSubcomponentFactory implements LoadingDialogSubcomponent.Factory {
    @Override
    public LoadingDialogSubcomponent create(LoadingDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new LoadingDialogSubcomponentImpl(dialog);
    }
  }

  // Built like the activity subcomponents, but its target is a dialog.
  private final class LoadingDialogSubcomponentImpl implements LoadingDialogSubcomponent {
    private Provider<MainViewModel> mainViewModelProvider;

    private LoadingDialogSubcomponentImpl(LoadingDialog dialog) {


      initialize(dialog);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainViewModel.class, (Provider) mainViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final LoadingDialog dialog) {
      this.mainViewModelProvider = MainViewModel_Factory.create(apiRepositoryProvider);
    }

    @Override
    public void inject(LoadingDialog dialog) {
      injectLoadingDialog(dialog);
    }

    private LoadingDialog injectLoadingDialog(LoadingDialog instance) {
      // Uses InjectDialogFragment's members injector rather than InjectActivity's. The fields set,
      // and their order, match the activity case.
      InjectDialogFragment_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      InjectDialogFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }
}
