/*
 * Returns a new HistoryFragmentBuilderImpl on each get, bound to the given activity subcomponent,
 * so the fragments it builds use that activity's providers.
 */
package app.di;

import javax.inject.Provider;

/**
 * Provides builder for {@link HistoryFragment}.
 */
public class HistoryFragmentBuilderProvider implements Provider {

    public final DaggerAppComponent.MainActivitySubcomponentImpl subcomponent;

    public HistoryFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get(){
        return subcomponent.new HistoryFragmentBuilderImpl();
    }
}
