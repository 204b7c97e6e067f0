/*
 * Returns a new FavoriteFragmentBuilderImpl on each get, bound to the given activity subcomponent,
 * so the fragments it builds use that activity's providers.
 */
package app.di;

import javax.inject.Provider;

/**
 * Provides builder for {@link FavoriteFragment}.
 */
public class FavoriteFragmentBuilderProvider implements Provider {

    public final DaggerAppComponent.MainActivitySubcomponentImpl subcomponent;

    public FavoriteFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get(){
        return subcomponent.new FavoriteFragmentBuilderImpl();
    }
}
