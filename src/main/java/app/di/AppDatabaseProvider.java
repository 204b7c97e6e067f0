/*
 * get() asks the Application provider again on every call. It then passes that Application, with
 * the held module, to the static provideAppDatabase. That method builds the database through
 * AppModule and refuses a null result.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import midador.estoniantoenglish.persistence.AppDatabase;

/**
 * Scoped by the component's DoubleCheck, so the AppDatabase is made once and shared.
 */
public final class AppDatabaseProvider implements Factory {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public AppDatabaseProvider(AppModule instance, Provider<Application> provider) {
        this.module = instance;
        this.applicationProvider = provider;
    }

    @Override
    public Object get() {
        return provideAppDatabase(module, applicationProvider.get());
    }

    public static AppDatabase provideAppDatabase(AppModule instance, Application application) {
        AppDatabase value = instance.provideAppDatabase(application);
        // A null from the module stops here with a NullPointerException carrying this message, so
        // no caller receives a null database.
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

}
