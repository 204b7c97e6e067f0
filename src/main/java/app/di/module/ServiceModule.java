/*
 * Creates the service objects for each activity: a Retrofit builder set up with a base URL, Gson
 * conversion and DataCallAdapterFactory; the TranslatorTextApi built from it; the translation DAO
 * taken from AppDatabase; empty Gson containers; and the MainRepository that takes all of them.
 * Every method builds or fetches anew with no caching here, so any reuse depends on the provider
 * that wraps the call.
 */
package app.di.module;

import android.content.SharedPreferences;

import app.core.api.DataCallAdapterFactory;
import app.core.api.TranslatorTextApi;
import app.dao.TranslationDao;
import app.dao.UserDetailsDao;
import app.di2.SessionManager;
import app.paging.MainRepository;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;

import midador.estoniantoenglish.persistence.AppDatabase;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
 * Main module that provides the dependencies to the main activity and children
 */

public final class ServiceModule {
    public final TranslatorTextApi provideTranslatorApi(Retrofit.Builder retrofitBuilder) {
        // Calls build on the given builder every time, so each API comes from its own Retrofit
        // instance with that builder's settings.
        return retrofitBuilder.build().create(TranslatorTextApi.class);
    }

    public final Retrofit.Builder provideRetrofitBuilder() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The translator.baseUrl setting points the app at another translator service, such as the
        // stand-in in stubs/.
        String baseUrlText = System.getProperty("translator.baseUrl", "https://api.cognitive.microsofttranslator.com/");
        Objects.requireNonNull(baseUrlText, "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.get(baseUrlText);
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // HttpUrl.get throws IllegalArgumentException for a malformed URL. This check rejects a
        // path that does not end in a slash: a bare host with a trailing slash gives segments [""]
        // and passes, a path ending in /api/ gives ["api", ""] and passes, while one ending in /v3
        // gives ["v3"] and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.baseUrl(baseUrl);
        // A new Gson for each builder; the converter reads and writes request and response bodies
        // as JSON.
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        Objects.requireNonNull(converterFactory, "factory == null");
        builder.addConverterFactory(converterFactory);
        DataCallAdapterFactory callAdapterFactory = new DataCallAdapterFactory();
        Objects.requireNonNull(callAdapterFactory, "factory == null");
        builder.addCallAdapterFactory(callAdapterFactory);
        return builder;
    }

    public final MainRepository provideTranslatorRepository(TranslatorTextApi translatorTextApi,
                                             TranslationDao translatorDao,
                                             UserDetailsDao userDetailDao,
                                             SessionManager sessionManager,
                                             JsonArray jsonArray,
                                             JsonObject jsonObject,
                                             SharedPreferences.Editor editor) {
        return new MainRepository(translatorTextApi, translatorDao, userDetailDao, sessionManager, jsonArray, jsonObject, editor);
    }

    public final TranslationDao provideTranslatorDao(AppDatabase db) {
        // Returns whatever AppDatabase.historyDao gives; TranslatorDaoFactory rejects a null.
        return db.historyDao();
    }

    /**
     * New empty containers on each call, so each repository gets its own array and object.
     */
    public final JsonArray provideJsonArray() {return new JsonArray(); }

    public final JsonObject provideJsonObject() {return new JsonObject(); }
}
