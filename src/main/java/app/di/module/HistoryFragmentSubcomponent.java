package app.di.module;

import dagger.android.AndroidInjector;

import midador.estoniantoenglish.ui.main.history.HistoryFragment;

/**
 * Stores history fragment subcomponent along with built method for use with DI
 */
public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {
    /**
     * Builder key registered in the activity's fragment injector map.
     */
    interface Builder extends AndroidInjector.Factory<HistoryFragment> {}
}
