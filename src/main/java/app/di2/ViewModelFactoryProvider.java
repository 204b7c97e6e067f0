package app.di2;

import android.app.Application;

/**
 * Each get builds a new SessionManager from the current application instance.
 */
public final class ViewModelFactoryProvider implements j.c.b {
    public final k.a.a<Application> applicationProvider;

    @Override
    public Object get() {
        return new SessionManager(applicationProvider.get());
    }

    public ViewModelFactoryProvider(k.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
