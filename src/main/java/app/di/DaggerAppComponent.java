package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;

import app.core.api.TranslatorTextApi;
import app.dao.TranslationDao;
import app.dao.UserDetailsDao;
import app.paging.MainRepository;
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
import app.results.ui.ResultsViewModel;
import app.results.ui.ResultsViewModelFactory_Factory;
import app.viewmodel.ViewModelFactory;

import c.c.d.l_2;
import c.c.d.r;

import java.util.Collections;
import java.util.Map;

import midador.estoniantoenglish.BaseApplication;
import midador.estoniantoenglish.persistence.AppDatabase;
import midador.estoniantoenglish.ui.main.MainActivity;
import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;
import midador.estoniantoenglish.ui.main.history.HistoryFragment;
import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import p.e0;

/*
 * Primary dagger dependency injection component that stores implementation of provided class and union of all modules
 * in the application
 */

public final class DaggerAppComponent implements AppInjector {
    public final Application application;
    public final AppModule appModule;
    public k.a.a<MainActivitySubcomponent.Builder>
            mainActivitySubcomponentBuilderProvider;
    // application provider
    public k.a.a<Application> applicationProvider;
    public k.a.a<SessionManager> sessionManagerProvider;
    public k.a.a<AppDatabase> appDatabaseProvider;
    public k.a.a<UserDetailsDao> userDetailDaoProvider;
    public k.a.a<SharedPreferences> sharedPreferencesProvider;
    public k.a.a<SharedPreferences.Editor> editorProvider;
    public k.a.a<MediaPlayer> mediaPlayerProvider;

    /**
     * Builds the app-level graph. Field order matters because each provider captures the providers
     * created above it.
     */
    public DaggerAppComponent(AppModule appModule, Application application) {
        this.application = application;
        this.appModule = appModule;
        mainActivitySubcomponentBuilderProvider =
                new MainActivitySubcomponentBuilderProvider(this);
        // The application instance is wrapped once; every provider that needs it reads this same
        // value.
        applicationProvider = j.c.c_2.a(application);
        // Each app-level provider is wrapped by j.c.a.a, so each object below is built at most
        // once per component and then reused.
        sessionManagerProvider = j.c.a.a(new ViewModelFactoryProvider(applicationProvider));
        // Must follow applicationProvider, since the database provider reads it.
        appDatabaseProvider = j.c.a.a(new AppDatabaseProvider(appModule, applicationProvider));
        // Must follow appDatabaseProvider, which it reads to obtain the DAO.
        userDetailDaoProvider = j.c.a.a(new UserDetailDaoProvider(appModule, appDatabaseProvider));
        sharedPreferencesProvider = j.c.a.a(new SharedPreferencesProvider(appModule, applicationProvider));
        // Must follow sharedPreferencesProvider; the editor comes from that same preferences
        // object.
        editorProvider = j.c.a.a(new EditorProvider(appModule, sharedPreferencesProvider));
        mediaPlayerProvider = j.c.a.a(new MediaPlayerProvider(appModule, applicationProvider));
    }

    public static Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Only MainActivity can be injected through this map; any other activity class finds no entry.
     */
    public final Map<Class<?>, k.a.a<j.b.a.a_2<?>>> activityInjectorMap() {
        return Collections.singletonMap(
                MainActivity.class, (k.a.a) mainActivitySubcomponentBuilderProvider);
    }

    /**
     * Fails at once with the given message if the module returns null, rather than injecting null.
     */
    public static c.c.b.b.a.u.b provideAnalytics(DaggerAppComponent component) {
        c.c.b.b.a.u.b ad = component.appModule.provideAnalytics(component.application);
        c.c.b.b.d.q.d.b(ad, "Cannot return null from a non-@Nullable @Provides method");
        return ad;
    }

    /**
     * Injects BaseApplication: all five injector fields get separate instances built from the same
     * activity map, then d() is called after they are set.
     */
    @Override
    public void a(Object instance) {
        j.b.b baseApplication = (BaseApplication) instance;

        baseApplication.e =
                new j.b.c_2<>(activityInjectorMap(), Collections.emptyMap());
        baseApplication.f =
                new j.b.c_2<>(activityInjectorMap(), Collections.emptyMap());
        baseApplication.g =
                new j.b.c_2<>(activityInjectorMap(), Collections.emptyMap());
        baseApplication.h =
                new j.b.c_2<>(activityInjectorMap(), Collections.emptyMap());
        baseApplication.i =
                new j.b.c_2<>(activityInjectorMap(), Collections.emptyMap());
        // Runs only once every injector field has been assigned.
        baseApplication.d();
    }

    /**
     * Collects the Application before building; build fails if application() was never called.
     */
    public static final class AppComponentBuilder implements Builder {
        public Application application;

        @Override
        public Builder application(Application application) {
            // A null application is rejected here rather than at build time.
            if (application == null) {
                throw new NullPointerException();
            }
            this.application = application;
            return this;
        }

        @Override
        public AppInjector build() {
            c.c.b.b.d.q.d.a(application, Application.class);
            return new DaggerAppComponent(new AppModule(), application);
        }
    }

    /**
     * Per-activity graph. Each MainActivity gets a fresh ServiceModule and fresh unscoped
     * providers, so nothing created here is cached between requests.
     */
    public final class MainActivitySubcomponentImpl implements
            MainActivitySubcomponent {
        public final ServiceModule serviceModule;
        public k.a.a<FavoriteFragmentSubcomponent.Builder> favoriteBuilderProvider;
        public k.a.a<TranslateFragmentSubcomponent.Builder> translateBuilderProvider;
        public k.a.a<HistoryFragmentSubcomponent.Builder> historyBuilderProvider;
        public k.a.a<e0.a> retrofitBuilderProvider;
        public k.a.a<TranslatorTextApi> translatorApiProvider;
        public k.a.a<TranslationDao> translatorDaoProvider;
        public k.a.a<l_2> jsonArrayProvider;
        public k.a.a<r> jsonObjectProvider;
        public k.a.a<MainRepository> translatorRepositoryProvider;
        public k.a.a<ResultsViewModel>
                viewModelFactoryProvider;

        public MainActivitySubcomponentImpl(ServiceModule serviceModuleParam,
                                            MainActivity mainActivityParam) {
            this.serviceModule = serviceModuleParam;
            initialize(serviceModuleParam, mainActivityParam);
        }

        /**
         * Holds four entries, MainActivity and the three fragments. The size check never takes the
         * empty branch because four entries are always added.
         */
        public final Map<Class<?>, k.a.a<j.b.a.a_2<?>>> fragmentInjectorMap() {
            Map m4Of = c.c.b.b.d.q.d.e(4);
            m4Of.put(MainActivity.class, (k.a.a) mainActivitySubcomponentBuilderProvider);
            m4Of.put(FavoriteFragment.class, (k.a.a) favoriteBuilderProvider);
            m4Of.put(TranslateFragment.class, (k.a.a) translateBuilderProvider);
            m4Of.put(HistoryFragment.class, (k.a.a) historyBuilderProvider);

            return m4Of.size() != 0 ? Collections.unmodifiableMap(m4Of) : Collections.emptyMap();
        }

        public final j.b.c_2<Fragment> fragmentInjector() {
            return new j.b.c_2<>(fragmentInjectorMap(), Collections.emptyMap());
        }

        // construct vm factory
        public ViewModelFactory createViewModelFactory() {
            return new ViewModelFactory(Collections.singletonMap(ResultsViewModel.class,
                    (k.a.a) viewModelFactoryProvider));
        }

        @SuppressWarnings("unchecked")
        // provide dependencies on demand
        private void initialize(final ServiceModule serviceModuleParam, final MainActivity mainActivityParam) {
            this.favoriteBuilderProvider = new FavoriteFragmentBuilderProvider(this);
            this.translateBuilderProvider = new TranslateFragmentBuilderProvider(this);
            this.historyBuilderProvider = new HistoryFragmentBuilderProvider(this);
            // Not cached, so every get() builds a new Retrofit builder and, further on, a new API
            // proxy.
            this.retrofitBuilderProvider = new RetrofitBuilderFactory(serviceModuleParam);
            this.translatorApiProvider = new TranslatorApiFactory(serviceModuleParam, retrofitBuilderProvider);
            this.translatorDaoProvider =
                    new TranslatorDaoFactory(serviceModuleParam,
                            DaggerAppComponent.this.appDatabaseProvider);
            this.jsonArrayProvider = new JsonArrayFactory(serviceModuleParam);
            this.jsonObjectProvider = new JsonObjectFactory(serviceModuleParam);
            this.translatorRepositoryProvider =
                    new TranslatorRepositoryFactory(serviceModuleParam,
                            translatorApiProvider,
                            translatorDaoProvider,
                            DaggerAppComponent.this.userDetailDaoProvider,
                            DaggerAppComponent.this.sessionManagerProvider,
                            jsonArrayProvider,
                            jsonObjectProvider,
                            editorProvider);
            this.viewModelFactoryProvider =
                    new ResultsViewModelFactory_Factory(translatorRepositoryProvider);
        }

        @Override
        public void a(Object instance) {
            injectMainActivity((MainActivity) instance);
        }

        /**
         * navigationHost is built directly through the static factory methods, not through
         * translatorRepositoryProvider. It gets its own API, DAO wrapper and JSON objects, while
         * the app-level singletons are shared.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            instance.v = fragmentInjector();
            instance.w_2 = new j.b.c_2<>(fragmentInjectorMap(), Collections.emptyMap());
            instance.sessionManager = sessionManagerProvider.get();
            instance.navigationHost = TranslatorRepositoryFactory.provideTranslatorRepository(
                    serviceModule,
                    TranslatorApiFactory.provideTranslatorApi(serviceModule,
                    RetrofitBuilderFactory.provideRetrofitBuilder(serviceModule)),
                    TranslatorDaoFactory.provideTranslatorDao(serviceModule, appDatabaseProvider.get()),
                    userDetailDaoProvider.get(),
                    sessionManagerProvider.get(),
                    JsonArrayFactory.provideJsonArray(serviceModule),
                    JsonObjectFactory.provideJsonObject(serviceModule),
                    editorProvider.get());
            // The media player is a component singleton, so the activity and TranslateFragment get
            // the same instance.
            instance.mediaPlayer = (MediaPlayer) mediaPlayerProvider.get();
            instance.rewardedAd = DaggerAppComponent.provideAnalytics(DaggerAppComponent.this);
            return instance;
        }

        public final class FavoriteFragmentBuilderImpl implements FavoriteFragmentSubcomponent.Builder {
            public FavoriteFragmentBuilderImpl() {
            }

            /**
             * Null is rejected before a subcomponent is created, and every call returns a new
             * subcomponent.
             */
            @Override
            public j.b.a a(Object instance) {
                FavoriteFragment fragment = (FavoriteFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new FavoriteFragmentSubcomponentImpl(fragment);
            }
        }

        public final class FavoriteFragmentSubcomponentImpl implements FavoriteFragmentSubcomponent {
            public FavoriteFragmentSubcomponentImpl(FavoriteFragment instance) {
            }

            private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
                instance.b0 = fragmentInjector();
                instance.viewModelFactory = createViewModelFactory();
                return instance;
            }

            @Override
            public void a(Object instance) {
                injectFavoriteFragment((FavoriteFragment) instance);
            }
        }

        public final class TranslateFragmentBuilderImpl implements TranslateFragmentSubcomponent.Builder {
            public TranslateFragmentBuilderImpl() {
            }

            @Override
            public j.b.a a(Object instance) {
                TranslateFragment fragment = (TranslateFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new TranslateFragmentSubcomponentImpl(fragment);
            }
        }

        public final class TranslateFragmentSubcomponentImpl implements TranslateFragmentSubcomponent {
            public TranslateFragmentSubcomponentImpl(TranslateFragment instance) {
            }

            /**
             * Both the preferences and the editor come from the singleton providers, so they are
             * the objects the repository writes through.
             */
            private TranslateFragment injectTranslateFragment(TranslateFragment instance) {
                instance.b0 = fragmentInjector();
                instance.factory = createViewModelFactory();
                instance.rewardedAd = provideAnalytics(DaggerAppComponent.this);
                instance.mediaPlayer = mediaPlayerProvider.get();
                instance.sharedPreferences = sharedPreferencesProvider.get();
                instance.sharedPrefsEditor = DaggerAppComponent.this.editorProvider.get();
                return instance;
            }

            @Override
            public void a(Object instance) {
                injectTranslateFragment((TranslateFragment) instance);
            }
        }

        public final class HistoryFragmentBuilderImpl implements HistoryFragmentSubcomponent.Builder {
            public HistoryFragmentBuilderImpl() {
            }

            @Override
            public j.b.a a(Object instance) {
                HistoryFragment fragment = (HistoryFragment) instance;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                return new HistoryFragmentSubcomponentImpl(fragment);
            }
        }

        public final class HistoryFragmentSubcomponentImpl implements HistoryFragmentSubcomponent {
            public HistoryFragmentSubcomponentImpl(HistoryFragment instance) {
            }

            private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
                instance.b0 = fragmentInjector();
                instance.viewModelFactory = createViewModelFactory();
                return instance;
            }

            @Override
            public void a(Object instance) {
                injectHistoryFragment((HistoryFragment) instance);
            }
        }
    }

    public final class MainActivityBuilderImpl implements
            MainActivitySubcomponent.Builder {
        public MainActivityBuilderImpl() {
        }

        /**
         * Creates a new ServiceModule for each activity injection.
         */
        @Override
        public j.b.a a(Object instance) {
            MainActivity activity = (MainActivity) instance;
            if (activity == null) {
                throw new NullPointerException();
            }
            return new MainActivitySubcomponentImpl(
                    new ServiceModule(), activity);
        }
    }
}
