/*
 * get() resolves the database from its provider and passes it to the static provideUserDetailDao.
 * That method takes the DAO from the database through AppModule and rejects a null result.
 */
package app.di;

import app.dao.UserDetailsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import midador.estoniantoenglish.persistence.AppDatabase;

/**
 * Scoped by the component's DoubleCheck, so the UserDetailsDao is made once and shared.
 */
public final class UserDetailDaoProvider implements Factory {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public UserDetailDaoProvider(AppModule instance, Provider<AppDatabase> provider) {
        this.module = instance;
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        // The DAO is always taken from whichever database the provider returns, so both share one
        // Room instance.
        return provideUserDetailDao(module, databaseProvider.get());
    }

    public static UserDetailsDao provideUserDetailDao(AppModule instance, AppDatabase database) {
        UserDetailsDao value = instance.provideUserDetailDao(database);
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

}
