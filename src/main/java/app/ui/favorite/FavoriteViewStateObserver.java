package app.ui.favorite;

import androidx.lifecycle.LiveData;

import i.p.p_2;
import i.s.i_2;

import app.model.Favorite;
import app.ui.state.MainViewState;

import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;

/**
 * This is a lambda class used for observing state from MainViewState
 * Used in FavoriteFragment
 */
public final class FavoriteViewStateObserver<T> implements p_2<MainViewState> {

    public final FavoriteFragment fragment;

    @Override
    public void a(MainViewState viewState) {
        q.a.a.a("AppDebug").b("ViewState Changed in Favorite");
        LiveData<i_2<Favorite>> list = viewState.getFavoriteList();
        if (list != null) {
            // A new FavoriteListObserver is added on each view state change with this LiveData; it
            // is bound to the owner from fragment.K().
            list.a(fragment.K(), new FavoriteListObserver(this));
        }
    }

    public FavoriteViewStateObserver(FavoriteFragment fragment) {
        this.fragment = fragment;
    }
}
