/*
 * get() resolves the Application and passes it to the static provideSharedPreferences. That method
 * returns the module's private preferences file and rejects a null result with a
 * NullPointerException.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Scoped by the component's DoubleCheck, so the SharedPreferences is made once and shared.
 */
public final class SharedPreferencesProvider implements Factory {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public SharedPreferencesProvider(AppModule instance, Provider<Application> provider) {
        this.module = instance;
        this.applicationProvider = provider;
    }

    @Override
    public Object get() {
        return provideSharedPreferences(module, applicationProvider.get());
    }

    public static SharedPreferences provideSharedPreferences(AppModule instance, Application application) {
        // The preferences are opened in private mode under a fixed name in AppModule, so every
        // caller reads the same file.
        SharedPreferences value = instance.provideSharedPreferences(application);
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

}
