package app.ui.favorite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.model.Favorite;
import app.ui.state.MainViewState;

import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;

import timber.log.Timber;

/**
 * This is a lambda class used for observing state from MainViewState
 * Used in FavoriteFragment
 */
public final class FavoriteViewStateObserver<T> implements Observer<MainViewState> {

    public final FavoriteFragment fragment;
    public LiveData<PagedList<Favorite>> observedList;

    @Override
    public void onChanged(MainViewState viewState) {
        Timber.tag("AppDebug").e("ViewState Changed in Favorite");
        LiveData<PagedList<Favorite>> list = viewState.getFavoriteList();
        if (list != null) {
            // Only the latest list is observed, bound to the owner from
            // fragment.getViewLifecycleOwner(); the one before it is let go.
            if (observedList != null) {
                observedList.removeObservers(fragment.getViewLifecycleOwner());
            }
            observedList = list;
            list.observe(fragment.getViewLifecycleOwner(), new FavoriteListObserver(this));
        }
    }

    public FavoriteViewStateObserver(FavoriteFragment fragment) {
        this.fragment = fragment;
    }
}
