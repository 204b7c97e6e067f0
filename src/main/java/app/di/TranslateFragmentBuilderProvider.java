/*
 * Returns a new TranslateFragmentBuilderImpl on each get, bound to the given activity
 * subcomponent, so its fragments get that activity's factory and the app-level shared objects.
 */
package app.di;

import javax.inject.Provider;

/**
 * Provides builder for {@link TranslateFragment}.
 */
public class TranslateFragmentBuilderProvider implements Provider {

    public final DaggerAppComponent.MainActivitySubcomponentImpl subcomponent;

    public TranslateFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get(){
        return subcomponent.new TranslateFragmentBuilderImpl();
    }
}
