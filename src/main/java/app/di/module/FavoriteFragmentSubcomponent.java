package app.di.module;

import dagger.android.AndroidInjector;

import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;

/**
 * Stores favorite fragment subcomponent along with built method for use with DI
 */
public interface FavoriteFragmentSubcomponent extends AndroidInjector<FavoriteFragment> {
    /**
     * Builder key registered in the activity's fragment injector map.
     */
    interface Builder extends AndroidInjector.Factory<FavoriteFragment> {}
}
