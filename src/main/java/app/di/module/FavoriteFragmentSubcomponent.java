package app.di.module;

import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;

/**
 * Stores favorite fragment subcomponent along with built method for use with DI
 */
public interface FavoriteFragmentSubcomponent extends j.b.a<FavoriteFragment> {
    /**
     * Builder key registered in the activity's fragment injector map.
     */
    interface Builder extends j.b.a.a_2<FavoriteFragment> {}
}
