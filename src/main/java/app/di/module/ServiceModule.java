package app.di.module;

import android.content.SharedPreferences;

import app.core.api.DataCallAdapterFactory;
import app.core.api.TranslatorTextApi;
import app.dao.TranslationDao;
import app.dao.UserDetailsDao;
import app.paging.MainRepository;
import app.di2.SessionManager;

import c.c.d.l_2;
import c.c.d.r;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import midador.estoniantoenglish.persistence.AppDatabase;

import n.t;
import n.x;

import p.d0;
import p.e0;
import p.i0;
import p.z;

/*
 * Main module that provides the dependencies to the main activity and children
 */

public final class ServiceModule {
    /**
     * Builds the API from the builder. It fails if no base URL is set and falls back to a default
     * call factory and executor when none is configured.
     */
    public final TranslatorTextApi provideTranslatorApi(e0.a retrofitBuilder) {
        if (retrofitBuilder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        n.d.a configuredCallFactory = retrofitBuilder.b;
        n.d.a callFactory = configuredCallFactory == null ? new x() : configuredCallFactory;
        Executor configuredExecutor = retrofitBuilder.f;
        Executor executor = configuredExecutor == null ? retrofitBuilder.a.a() : configuredExecutor;
        List builderAdapterFactories = retrofitBuilder.e;
        // Factories added by the builder come first, then the platform defaults, so the custom
        // DataCallAdapterFactory takes precedence.
        List adapterFactories = new ArrayList<>(builderAdapterFactories);
        adapterFactories.addAll(retrofitBuilder.a.a(executor));
        // The extra 1 covers the built-in p.a converter, which is always placed first. For
        // example, one Gson converter plus two platform converters gives a capacity of 4.
        int converterCount = retrofitBuilder.d.size() + 1;
        int capacity = retrofitBuilder.a.c() + converterCount;
        List converterFactories = new ArrayList<>(capacity);
        converterFactories.add(new p.a());
        converterFactories.addAll(retrofitBuilder.d);
        converterFactories.addAll(retrofitBuilder.a.b());
        t baseUrl = retrofitBuilder.c;
        List unmodifiableConverters = Collections.unmodifiableList(converterFactories);
        List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);
        boolean validateEagerly = retrofitBuilder.g;
        e0 build = new e0(callFactory, baseUrl, unmodifiableConverters, unmodifiableAdapters, executor, validateEagerly);
        i0.a(TranslatorTextApi.class);
        // When eager validation is on, every non-default, non-static interface method is parsed
        // now, so a bad declaration fails here instead of on first call.
        if (build.f) {
            z platform = z.a;
            for (Method method : TranslatorTextApi.class.getDeclaredMethods()) {
                if (!platform.a(method) && !Modifier.isStatic(method.getModifiers())) {
                    build.a(method);
                }
            }
        }
        Object api = Proxy.newProxyInstance(TranslatorTextApi.class.getClassLoader(),
                new Class[]{TranslatorTextApi.class}, new d0(build, TranslatorTextApi.class));
        return (TranslatorTextApi) api;
    }

    public final e0.a provideRetrofitBuilder() {
        e0.a builder = new e0.a();
        i0.a("https://api.cognitive.microsofttranslator.com/", "baseUrl == null");
        t baseUrl = t.d("https://api.cognitive.microsofttranslator.com/");
        i0.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.f;
        // Retrofit requires the base URL to end in "/", which leaves an empty last path segment.
        // Without it, relative endpoint paths would resolve incorrectly.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.c = baseUrl;
        c.c.d.j_2 gson = new c.c.d.j_2();
        p.j0.a.a converterFactory = new p.j0.a.a(gson);
        List<p.j_2.a> converterFactories = builder.d;
        i0.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        DataCallAdapterFactory callAdapterFactory = new DataCallAdapterFactory();
        List<p.c_2.a> callAdapterFactories = builder.e;
        i0.a(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        return builder;
    }

    /**
     * Pure pass-through; argument order must match the MainRepository constructor.
     */
    public final MainRepository provideTranslatorRepository(TranslatorTextApi translatorTextApi,
                                             TranslationDao translatorDao,
                                             UserDetailsDao userDetailDao,
                                             SessionManager sessionManager,
                                             l_2 jsonArray,
                                             r jsonObject,
                                             SharedPreferences.Editor editor) {
        return new MainRepository(translatorTextApi, translatorDao, userDetailDao, sessionManager, jsonArray, jsonObject, editor);
    }

    public final TranslationDao provideTranslatorDao(AppDatabase db) {
        return db.historyDao();
    }

    /**
     * Returns a new empty instance on every call; none is shared.
     */
    public final l_2 provideJsonArray() {return new l_2(); }

    /**
     * Returns a new empty instance on every call; none is shared.
     */
    public final r provideJsonObject() {return new r(); }
}
