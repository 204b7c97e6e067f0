package app.di;

import dagger.android.AndroidInjector;

import midador.estoniantoenglish.ui.main.MainActivity;

/**
 * Stores main activity subcomponent along with built method for use with DI
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Builder key registered in the application's activity injector map.
     */
    interface Builder extends AndroidInjector.Factory<MainActivity> {}
}
