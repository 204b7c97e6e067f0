/*
 * Dagger factory whose get builds a new SessionManager from the Application supplied by the
 * injected provider, so each call yields a fresh instance.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory {
    public final Provider<Application> applicationProvider;

    @Override
    public Object get() {
        return new SessionManager(applicationProvider.get());
    }

    public ViewModelFactoryProvider(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
