/*
 * Observes DataState updates for the favorite screen: each update is rendered by the fragment's
 * state change listener, and then a favorite list found in its consumed MainViewState is stored
 * through the view model's updateState.
 */
package app.ui.favorite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.model.Favorite;
import app.state.DataState;
import app.ui.state.MainViewState;

import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;

import timber.log.Timber;

/**
 * This is a lambda class used for observing datastate
 * Used in FavoriteFragment
 */
public final class FavoriteDataStateObserver<T> implements Observer<DataState<MainViewState>> {

	public final FavoriteFragment fragment;

	@Override
	public void onChanged(DataState<MainViewState> dataState) {
		Timber.tag("AppDebug").d("DataState Changed in Favorite");
		// Runs before any of the data checks, so an update that carries no data is still rendered.
		fragment.getStateChangeListener().render(dataState);
		LiveData<PagedList<Favorite>> favoriteList = null;

		if (dataState.data != null && dataState.data.data != null) {
			MainViewState mainViewState = dataState.data.data.consume();

			if (mainViewState != null)
				favoriteList = mainViewState.getFavoriteList();

			if (favoriteList != null) {
				// The list goes in the third argument, the one HistoryDataStateObserver leaves
				// null; the other two arguments stay null here.
				fragment.getMainViewModel().updateState(null, null, favoriteList);

				Timber.tag("AppDebug").e("Sending data to ViewState");
			}
		}
	}

	public FavoriteDataStateObserver(FavoriteFragment fragment) {
		this.fragment = fragment;
	}
}
