/*
 * Wires the app's object graph on two levels. AppComponentBuilder builds one application-wide
 * component, and MainActivityBuilderImpl creates a MainActivitySubcomponentImpl for each
 * MainActivity; that subcomponent then hands out builders for the favorite, translate and history
 * fragment subcomponents. App-level objects sit behind DoubleCheck providers in the outer class
 * and are shared by every activity subcomponent, which reaches them through the enclosing
 * instance. Activity-level providers are not wrapped, so each get builds fresh objects from that
 * activity's ServiceModule. Injection runs from application to activity to fragment, and each
 * level's injector map is what lets the next level be dispatched.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import app.core.api.TranslatorTextApi;
import app.dao.TranslationDao;
import app.dao.UserDetailsDao;
import app.di.module.FavoriteFragmentSubcomponent;
import app.di.module.HistoryFragmentSubcomponent;
import app.di.module.JsonArrayFactory;
import app.di.module.JsonObjectFactory;
import app.di.module.RetrofitBuilderFactory;
import app.di.module.ServiceModule;
import app.di.module.TranslateFragmentSubcomponent;
import app.di.module.TranslatorApiFactory;
import app.di.module.TranslatorDaoFactory;
import app.di.module.TranslatorRepositoryFactory;
import app.di2.SessionManager;
import app.di2.ViewModelFactoryProvider;
import app.paging.MainRepository;
import app.results.ui.ResultsViewModel;
import app.results.ui.ResultsViewModelFactory_Factory;
import app.viewmodel.ViewModelFactory;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import midador.estoniantoenglish.BaseApplication;
import midador.estoniantoenglish.persistence.AppDatabase;
import midador.estoniantoenglish.ui.main.MainActivity;
import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;
import midador.estoniantoenglish.ui.main.history.HistoryFragment;
import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import retrofit2.Retrofit;

/*
 * Primary dagger dependency injection component that stores implementation of provided class and union of all modules
 * in the application
 */

public final class DaggerAppComponent implements AppInjector {
    /**
     * The Application given to the builder; it is also passed to appModule.provideRewardedAd on
     * every ad request.
     */
    public final Application application;
    /**
     * Created once in AppComponentBuilder.build and kept for the component's life; every app-level
     * provider and provideRewardedAd read from this one module.
     */
    public final AppModule appModule;
    /**
     * Handed out by activityInjectorMap under MainActivity.class, and also placed in each
     * activity's fragment map under the same key.
     */
    public Provider<MainActivitySubcomponent.Builder>
            mainActivitySubcomponentBuilderProvider;
    // application provider
    public Provider<Application> applicationProvider;
    /**
     * Set once in the constructor and shared by every MainActivity subcomponent, so all activities
     * and fragments see the same session manager, database, DAO, preferences, editor and player.
     */
    public Provider<SessionManager> sessionManagerProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<UserDetailsDao> userDetailDaoProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Built from sharedPreferencesProvider, so the editor always belongs to the one cached
     * SharedPreferences; TranslateFragment and every MainRepository receive this same editor.
     */
    public Provider<SharedPreferences.Editor> editorProvider;
    /**
     * One cached MediaPlayer, given both to MainActivity and to each TranslateFragment, so they
     * all drive the same player.
     */
    public Provider<MediaPlayer> mediaPlayerProvider;

    /**
     * Assignment order matters because each provider captures its inputs when it is constructed.
     * applicationProvider must come before the database, preferences and media providers,
     * appDatabaseProvider before userDetailDaoProvider, and sharedPreferencesProvider before
     * editorProvider; otherwise a provider would capture null.
     */
    public DaggerAppComponent(AppModule appModule, Application application) {
        this.application = application;
        this.appModule = appModule;
        mainActivitySubcomponentBuilderProvider =
                new MainActivitySubcomponentBuilderProvider(this);
        // InstanceFactory returns the given Application on every get and builds nothing.
        applicationProvider = InstanceFactory.create(application);
        // Each app-level provider is wrapped by DoubleCheck, so each object below is built at most
        // once per component and then reused.
        sessionManagerProvider = DoubleCheck.provider(new ViewModelFactoryProvider(applicationProvider));
        appDatabaseProvider = DoubleCheck.provider(new AppDatabaseProvider(appModule, applicationProvider));
        userDetailDaoProvider = DoubleCheck.provider(new UserDetailDaoProvider(appModule, appDatabaseProvider));
        sharedPreferencesProvider = DoubleCheck.provider(new SharedPreferencesProvider(appModule, applicationProvider));
        editorProvider = DoubleCheck.provider(new EditorProvider(appModule, sharedPreferencesProvider));
        mediaPlayerProvider = DoubleCheck.provider(new MediaPlayerProvider(appModule, applicationProvider));
    }

    /**
     * Returns a new, empty builder; application must be set before build, or build throws.
     */
    public static Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * The map has a single entry, so the application-level DispatchingAndroidInjector can dispatch
     * MainActivity and no other activity. The raw Provider cast lets the typed builder provider
     * fill the wildcard factory slot.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        return Collections.singletonMap(
                MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
    }

    /**
     * Static and uncached: each call asks appModule for an ad, so MainActivity and each
     * TranslateFragment get the result of their own call. A null from appModule becomes a
     * NullPointerException with the given message.
     */
    public static RewardedAd provideRewardedAd(DaggerAppComponent component) {
        RewardedAd ad = component.appModule.provideRewardedAd(component.application);
        Preconditions.checkNotNull(ad, "Cannot return null from a non-@Nullable @Provides method");
        return ad;
    }

    /**
     * Injects BaseApplication: its injector is built from the activity map.
     */
    @Override
    public void inject(BaseApplication instance) {
        // A new DispatchingAndroidInjector is built on each inject; the empty map is its
        // string-keyed map, which this component does not fill.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance,
                DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap()));
    }

    /**
     * Collects the one required input. Each build call creates a new AppModule and a new
     * component, so two build calls give two separate sets of cached app-level objects.
     */
    public static final class AppComponentBuilder implements Builder {
        public Application application;

        @Override
        public Builder application(Application application) {
            // Rejects null right away, so a missing Application fails here rather than when a
            // provider first runs.
            if (application == null) {
                throw new NullPointerException();
            }
            this.application = application;
            return this;
        }

        @Override
        public AppInjector build() {
            // Throws IllegalStateException when application was never set.
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(new AppModule(), application);
        }
    }

    /**
     * Per-activity graph. As a non-static inner class it reads the outer component's cached
     * providers directly. It owns the ServiceModule passed in by MainActivityBuilderImpl, which
     * makes a new module for each activity injector it creates.
     */
    public final class MainActivitySubcomponentImpl implements
            MainActivitySubcomponent {
        /**
         * Kept so that injectMainActivity can call the static factory methods with the same module
         * that initialize used.
         */
        public final ServiceModule serviceModule;
        public Provider<FavoriteFragmentSubcomponent.Builder> favoriteBuilderProvider;
        public Provider<TranslateFragmentSubcomponent.Builder> translateBuilderProvider;
        public Provider<HistoryFragmentSubcomponent.Builder> historyBuilderProvider;
        /**
         * These are assigned in initialize without DoubleCheck, so each get builds a new object;
         * for example, one translatorRepositoryProvider.get makes a new Retrofit builder, API, DAO
         * wrapper, JsonArray and JsonObject.
         */
        public Provider<Retrofit.Builder> retrofitBuilderProvider;
        public Provider<TranslatorTextApi> translatorApiProvider;
        public Provider<TranslationDao> translatorDaoProvider;
        public Provider<JsonArray> jsonArrayProvider;
        public Provider<JsonObject> jsonObjectProvider;
        public Provider<MainRepository> translatorRepositoryProvider;
        public Provider<ResultsViewModel>
                resultsViewModelProvider;

        /**
         * serviceModule is stored before initialize runs; injectMainActivity later reads it from
         * the field.
         */
        public MainActivitySubcomponentImpl(ServiceModule serviceModuleParam,
                                            MainActivity mainActivityParam) {
            this.serviceModule = serviceModuleParam;
            initialize(serviceModuleParam, mainActivityParam);
        }

        /**
         * Holds four entries in insertion order: MainActivity's builder provider plus the three
         * fragment builder providers. Each call builds a new map, and since four entries are
         * always added, the result is always the unmodifiable view.
         */
        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            Map injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
            injectorFactories.put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
            injectorFactories.put(FavoriteFragment.class, (Provider) favoriteBuilderProvider);
            injectorFactories.put(TranslateFragment.class, (Provider) translateBuilderProvider);
            injectorFactories.put(HistoryFragment.class, (Provider) historyBuilderProvider);

            return injectorFactories.size() != 0 ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
        }

        /**
         * Builds a new injector over a new map on each call; MainActivity and each fragment get
         * their own injector object, but all of them dispatch to this subcomponent's builder
         * providers.
         */
        public final DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.emptyMap());
        }

        // construct vm factory
        public ViewModelFactory createViewModelFactory() {
            return new ViewModelFactory(Collections.singletonMap(ResultsViewModel.class,
                    (Provider) resultsViewModelProvider));
        }

        @SuppressWarnings("unchecked")
        // provide dependencies on demand
        private void initialize(final ServiceModule serviceModuleParam, final MainActivity mainActivityParam) {
            this.favoriteBuilderProvider = new FavoriteFragmentBuilderProvider(this);
            this.translateBuilderProvider = new TranslateFragmentBuilderProvider(this);
            this.historyBuilderProvider = new HistoryFragmentBuilderProvider(this);
            this.retrofitBuilderProvider = new RetrofitBuilderFactory(serviceModuleParam);
            this.translatorApiProvider = new TranslatorApiFactory(serviceModuleParam, retrofitBuilderProvider);
            // Joins this activity's module with the outer cached database provider, so every DAO
            // wrapper comes from the one AppDatabase.
            this.translatorDaoProvider =
                    new TranslatorDaoFactory(serviceModuleParam,
                            DaggerAppComponent.this.appDatabaseProvider);
            this.jsonArrayProvider = new JsonArrayFactory(serviceModuleParam);
            this.jsonObjectProvider = new JsonObjectFactory(serviceModuleParam);
            // Mixes activity-level providers, which are fresh on each get, with the app-level
            // cached user DAO, session manager and editor.
            this.translatorRepositoryProvider =
                    new TranslatorRepositoryFactory(serviceModuleParam,
                            translatorApiProvider,
                            translatorDaoProvider,
                            DaggerAppComponent.this.userDetailDaoProvider,
                            DaggerAppComponent.this.sessionManagerProvider,
                            jsonArrayProvider,
                            jsonObjectProvider,
                            editorProvider);
            this.resultsViewModelProvider =
                    new ResultsViewModelFactory_Factory(translatorRepositoryProvider);
        }

        @Override
        public void inject(MainActivity instance) {
            injectMainActivity(instance);
        }

        /**
         * mainRepository is built directly through the static factory methods, not through
         * translatorRepositoryProvider. It gets its own API, DAO wrapper and JSON objects, while
         * the app-level singletons are shared.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            // The fragment injector is set on the activity so that fragments attached to it can
            // find their builders through this subcomponent.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
            // The same cached SessionManager that mainRepository receives below.
            instance.sessionManager = sessionManagerProvider.get();
            instance.mainRepository = TranslatorRepositoryFactory.provideTranslatorRepository(
                    serviceModule,
                    TranslatorApiFactory.provideTranslatorApi(serviceModule,
                    RetrofitBuilderFactory.provideRetrofitBuilder(serviceModule)),
                    TranslatorDaoFactory.provideTranslatorDao(serviceModule, appDatabaseProvider.get()),
                    userDetailDaoProvider.get(),
                    sessionManagerProvider.get(),
                    JsonArrayFactory.provideJsonArray(serviceModule),
                    JsonObjectFactory.provideJsonObject(serviceModule),
                    editorProvider.get());
            // The player is the shared cached one, while the rewarded ad on the next line comes
            // from a new appModule call.
            instance.mediaPlayer = mediaPlayerProvider.get();
            instance.rewardedAd = DaggerAppComponent.provideRewardedAd(DaggerAppComponent.this);
            return instance;
        }

        /**
         * Holds no state; create rejects a null fragment and returns a new subcomponent on each
         * call.
         */
        public final class FavoriteFragmentBuilderImpl implements FavoriteFragmentSubcomponent.Builder {
            public FavoriteFragmentBuilderImpl() {
            }

            @Override
            public AndroidInjector create(FavoriteFragment instance) {
                if (instance == null) {
                    throw new NullPointerException();
                }
                return new FavoriteFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * The constructor ignores the fragment it is given; all the work happens in inject, on
         * whichever fragment is passed there.
         */
        public final class FavoriteFragmentSubcomponentImpl implements FavoriteFragmentSubcomponent {
            public FavoriteFragmentSubcomponentImpl(FavoriteFragment instance) {
            }

            /**
             * The favorite fragment gets only its own fragment injector and a new
             * ViewModelFactory.
             */
            private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
                instance.factory = createViewModelFactory();
                return instance;
            }

            @Override
            public void inject(FavoriteFragment instance) {
                injectFavoriteFragment(instance);
            }
        }

        /**
         * Same pattern as the favorite builder: null is rejected, and each create returns a new
         * subcomponent.
         */
        public final class TranslateFragmentBuilderImpl implements TranslateFragmentSubcomponent.Builder {
            public TranslateFragmentBuilderImpl() {
            }

            @Override
            public AndroidInjector create(TranslateFragment instance) {
                if (instance == null) {
                    throw new NullPointerException();
                }
                return new TranslateFragmentSubcomponentImpl(instance);
            }
        }

        public final class TranslateFragmentSubcomponentImpl implements TranslateFragmentSubcomponent {
            public TranslateFragmentSubcomponentImpl(TranslateFragment instance) {
            }

            /**
             * Besides the injector and factory, the translate fragment gets an ad from a fresh
             * provideRewardedAd call and the cached MediaPlayer, SharedPreferences and editor; the
             * editor comes from that same SharedPreferences instance.
             */
            private TranslateFragment injectTranslateFragment(TranslateFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
                instance.factory = createViewModelFactory();
                instance.rewardedAd = provideRewardedAd(DaggerAppComponent.this);
                instance.mediaPlayer = mediaPlayerProvider.get();
                instance.sharedPreferences = sharedPreferencesProvider.get();
                instance.sharedPrefsEditor = DaggerAppComponent.this.editorProvider.get();
                return instance;
            }

            @Override
            public void inject(TranslateFragment instance) {
                injectTranslateFragment(instance);
            }
        }

        public final class HistoryFragmentBuilderImpl implements HistoryFragmentSubcomponent.Builder {
            public HistoryFragmentBuilderImpl() {
            }

            @Override
            public AndroidInjector create(HistoryFragment instance) {
                if (instance == null) {
                    throw new NullPointerException();
                }
                return new HistoryFragmentSubcomponentImpl(instance);
            }
        }

        public final class HistoryFragmentSubcomponentImpl implements HistoryFragmentSubcomponent {
            public HistoryFragmentSubcomponentImpl(HistoryFragment instance) {
            }

            /**
             * Like the favorite fragment, the history fragment gets only a fragment injector and a
             * new ViewModelFactory.
             */
            private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
                instance.factory = createViewModelFactory();
                return instance;
            }

            @Override
            public void inject(HistoryFragment instance) {
                injectHistoryFragment(instance);
            }
        }
    }

    /**
     * Each create makes a new ServiceModule and a new activity subcomponent, so separate
     * MainActivity instances share only the app-level objects; a null activity throws
     * NullPointerException.
     */
    public final class MainActivityBuilderImpl implements
            MainActivitySubcomponent.Builder {
        public MainActivityBuilderImpl() {
        }

        @Override
        public AndroidInjector create(MainActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new MainActivitySubcomponentImpl(
                    new ServiceModule(), instance);
        }
    }
}
