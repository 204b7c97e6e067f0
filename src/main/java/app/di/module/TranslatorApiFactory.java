package app.di.module;

import app.core.api.TranslatorTextApi;

import p.e0;

/**
 * Unscoped factory: each get() builds a new API proxy from a freshly obtained builder.
 */
public final class TranslatorApiFactory implements j.c.b {
    public final ServiceModule module;
    public final k.a.a<e0.a> retrofitBuilderProvider;

    public TranslatorApiFactory(ServiceModule serviceModule,
                                k.a.a<e0.a> provider) {
        this.module = serviceModule;
        this.retrofitBuilderProvider = provider;
    }

    @Override
    public Object get() {
        return provideTranslatorApi(module, retrofitBuilderProvider.get());
    }

    /**
     * Static entry point, also used directly by the activity injector. It rejects null results.
     */
    public static TranslatorTextApi provideTranslatorApi(
            ServiceModule instance, e0.a retrofitBuilder) {
        TranslatorTextApi api = instance.provideTranslatorApi(retrofitBuilder);
        c.c.b.b.d.q.d.b(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

}
