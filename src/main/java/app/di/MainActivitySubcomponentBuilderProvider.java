/*
 * Each get() makes a new MainActivityBuilderImpl, an inner instance tied to the held component, so
 * builders are never shared.
 */
package app.di;

import javax.inject.Provider;

/**
 * Provides builder for {@link midador.estoniantoenglish.ui.main.MainActivity}.
 */
public class MainActivitySubcomponentBuilderProvider implements Provider {

    public final DaggerAppComponent component;

    public MainActivitySubcomponentBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get(){
        return component.new MainActivityBuilderImpl();
    }
}
