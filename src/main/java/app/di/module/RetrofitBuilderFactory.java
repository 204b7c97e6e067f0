/*
 * Hands out Retrofit builders from ServiceModule. get and the static method both call
 * provideRetrofitBuilder, so each call makes a newly configured builder and reads the base-URL
 * property again. A null builder throws NullPointerException.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory {
    public final ServiceModule module;

    public RetrofitBuilderFactory(ServiceModule instance) {
        this.module = instance;
    }

    @Override
    public Object get() {
        return provideRetrofitBuilder(module);
    }

    public static Retrofit.Builder provideRetrofitBuilder(ServiceModule instance) {
        Retrofit.Builder builder = instance.provideRetrofitBuilder();
        Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
        return builder;
    }

}
