package app.di.module;

import android.content.SharedPreferences;

import app.core.api.TranslatorTextApi;
import app.dao.TranslationDao;
import app.dao.UserDetailsDao;
import app.paging.MainRepository;
import app.di2.SessionManager;

import c.c.d.l_2;
import c.c.d.r;

/**
 * Unscoped factory: every get() builds a new MainRepository. Singleton inputs such as the session
 * manager, user DAO and editor are shared, while the API and JSON objects are new each time.
 */
public final class TranslatorRepositoryFactory implements j.c.b {
    public final ServiceModule module;
    public final k.a.a<TranslatorTextApi> translatorApiProvider;
    public final k.a.a<TranslationDao> translatorDaoProvider;
    public final k.a.a<UserDetailsDao> userDetailDaoProvider;
    public final k.a.a<SessionManager> sessionManagerProvider;
    public final k.a.a<l_2> jsonArrayProvider;
    public final k.a.a<r> jsonObjectProvider;
    public final k.a.a<SharedPreferences.Editor> editorProvider;

    /**
     * The constructor only stores providers; nothing is resolved until get() is called, so
     * providers can be wired before their values exist.
     */
    public TranslatorRepositoryFactory(ServiceModule serviceModule,
                                       k.a.a<TranslatorTextApi> apiProvider,
                                       k.a.a<TranslationDao> daoProvider,
                                       k.a.a<UserDetailsDao> userDetailDaoProvider,
                                       k.a.a<SessionManager> sessionManagerProvider,
                                       k.a.a<l_2> jsonArrayProvider,
                                       k.a.a<r> jsonObjectProvider,
                                       k.a.a<SharedPreferences.Editor> editorProvider) {
        this.module = serviceModule;
        this.translatorApiProvider = apiProvider;
        this.translatorDaoProvider = daoProvider;
        this.userDetailDaoProvider = userDetailDaoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.jsonArrayProvider = jsonArrayProvider;
        this.jsonObjectProvider = jsonObjectProvider;
        this.editorProvider = editorProvider;
    }

    @Override
    public Object get() {
        return provideTranslatorRepository(module, translatorApiProvider.get(), translatorDaoProvider.get(), userDetailDaoProvider.get(),
                sessionManagerProvider.get(), jsonArrayProvider.get(), jsonObjectProvider.get(), editorProvider.get());
    }

    /**
     * Static entry point, also used directly by MainActivity injection. It throws if the module
     * returns null.
     */
    public static MainRepository provideTranslatorRepository(ServiceModule instance,
                                                             TranslatorTextApi translatorTextApi,
                                                             TranslationDao translatorDao,
                                                             UserDetailsDao userDetailDao,
                                                             SessionManager sessionManager,
                                                             l_2 jsonArray,
                                                             r jsonObject, SharedPreferences.Editor editor) {
        MainRepository repository = instance.provideTranslatorRepository(translatorTextApi, translatorDao,
                userDetailDao, sessionManager, jsonArray, jsonObject, editor);
        c.c.b.b.d.q.d.b(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

}
