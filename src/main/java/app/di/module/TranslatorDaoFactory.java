/*
 * Produces the TranslationDao from ServiceModule and AppDatabase. get pulls the database from the
 * injected provider, which the activity subcomponent fills with the app-level cached one, so every
 * DAO comes from the same database instance. injectMainActivity also calls the static method
 * directly. A null DAO throws NullPointerException.
 */
package app.di.module;

import app.dao.TranslationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import midador.estoniantoenglish.persistence.AppDatabase;

public final class TranslatorDaoFactory implements Factory {
    public final ServiceModule module;
    public final Provider<AppDatabase> appDatabaseProvider;

    public TranslatorDaoFactory(ServiceModule instance, Provider<AppDatabase> provider) {
        this.module = instance;
        this.appDatabaseProvider = provider;
    }

    @Override
    public Object get() {
        return provideTranslatorDao(module, appDatabaseProvider.get());
    }

    public static TranslationDao provideTranslatorDao(
            ServiceModule instance, AppDatabase database) {
        TranslationDao translatorDao = instance.provideTranslatorDao(database);
        Preconditions.checkNotNull(translatorDao, "Cannot return null from a non-@Nullable @Provides method");
        return translatorDao;
    }

}
