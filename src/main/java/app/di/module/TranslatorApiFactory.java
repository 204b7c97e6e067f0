/*
 * Produces the TranslatorTextApi. get first pulls a builder from retrofitBuilderProvider, which is
 * unwrapped in the activity subcomponent and so fresh each time, and then the static method has
 * ServiceModule build the API from it. injectMainActivity calls the static method directly with
 * its own builder. A null API throws NullPointerException.
 */
package app.di.module;

import app.core.api.TranslatorTextApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TranslatorApiFactory implements Factory {
    public final ServiceModule module;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;

    public TranslatorApiFactory(ServiceModule serviceModule,
                                Provider<Retrofit.Builder> provider) {
        this.module = serviceModule;
        this.retrofitBuilderProvider = provider;
    }

    @Override
    public Object get() {
        return provideTranslatorApi(module, retrofitBuilderProvider.get());
    }

    public static TranslatorTextApi provideTranslatorApi(
            ServiceModule instance, Retrofit.Builder retrofitBuilder) {
        TranslatorTextApi api = instance.provideTranslatorApi(retrofitBuilder);
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

}
