/*
 * Builds a MainRepository from seven inputs: the translator API, the translation DAO, the
 * user-details DAO, the SessionManager, an empty JsonArray and JsonObject, and a SharedPreferences
 * editor. get pulls one value from each provider and passes them to the static
 * provideTranslatorRepository, which delegates to ServiceModule and turns a null result into a
 * NullPointerException. Nothing is cached here, so every get makes a new repository.
 */
package app.di.module;

import android.content.SharedPreferences;

import app.core.api.TranslatorTextApi;
import app.dao.TranslationDao;
import app.dao.UserDetailsDao;
import app.di2.SessionManager;
import app.paging.MainRepository;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslatorRepositoryFactory implements Factory {
    public final ServiceModule module;
    /**
     * The seven providers are stored as given, and whether a get returns a shared or a new object
     * depends on each provider. In the activity subcomponent the API, DAO and JSON providers are
     * unwrapped, so each repository gets its own, while the user-details DAO, session manager and
     * editor come from cached app-level providers.
     */
    public final Provider<TranslatorTextApi> translatorApiProvider;
    public final Provider<TranslationDao> translatorDaoProvider;
    public final Provider<UserDetailsDao> userDetailDaoProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<JsonArray> jsonArrayProvider;
    public final Provider<JsonObject> jsonObjectProvider;
    public final Provider<SharedPreferences.Editor> editorProvider;

    public TranslatorRepositoryFactory(ServiceModule serviceModule,
                                       Provider<TranslatorTextApi> apiProvider,
                                       Provider<TranslationDao> daoProvider,
                                       Provider<UserDetailsDao> userDetailDaoProvider,
                                       Provider<SessionManager> sessionManagerProvider,
                                       Provider<JsonArray> jsonArrayProvider,
                                       Provider<JsonObject> jsonObjectProvider,
                                       Provider<SharedPreferences.Editor> editorProvider) {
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
        // Each provider is called once per get, in the constructor's argument order, so a failing
        // provider stops the build before the later providers run.
        return provideTranslatorRepository(module, translatorApiProvider.get(), translatorDaoProvider.get(), userDetailDaoProvider.get(),
                sessionManagerProvider.get(), jsonArrayProvider.get(), jsonObjectProvider.get(), editorProvider.get());
    }

    public static MainRepository provideTranslatorRepository(ServiceModule instance,
                                                             TranslatorTextApi translatorTextApi,
                                                             TranslationDao translatorDao,
                                                             UserDetailsDao userDetailDao,
                                                             SessionManager sessionManager,
                                                             JsonArray jsonArray,
                                                             JsonObject jsonObject, SharedPreferences.Editor editor) {
        MainRepository repository = instance.provideTranslatorRepository(translatorTextApi, translatorDao,
                userDetailDao, sessionManager, jsonArray, jsonObject, editor);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

}
