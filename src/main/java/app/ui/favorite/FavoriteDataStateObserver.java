package app.ui.favorite;

import androidx.lifecycle.LiveData;

import i.p.p_2;
import i.s.i_2;

import app.model.Favorite;
import app.state.DataState;
import app.ui.state.MainViewState;

import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;

/**
 * This is a lambda class used for observing datastate
 * Used in FavoriteFragment
 */
public final class FavoriteDataStateObserver<T> implements p_2<DataState<MainViewState>> {

	public final FavoriteFragment fragment;

	@Override
	public void a(DataState<MainViewState> dataState) {
		// The state change listener sees every DataState, including ones without data, before any
		// list is taken out.
		q.a.a.a("AppDebug").a("DataState Changed in Favorite");
		fragment.getStateChangeListener().onDataStateChange(dataState);
		LiveData<i_2<Favorite>> favoriteList = null;

		if (dataState.data != null && dataState.data.data != null) {
			// consume() is called only here; a second observer of the same DataState may get null
			// back.
			MainViewState mainViewState = dataState.data.data.consume();

			if (mainViewState != null)
				favoriteList = mainViewState.getFavoriteList();

			if (favoriteList != null) {
				// Only the favorite slot is given; the null history arguments are left for
				// setViewState to handle.
				fragment.getMainViewModel().setViewState(null, null, favoriteList);

				q.a.a.a("AppDebug").b("Sending data to ViewState");
			}
		}
	}

	public FavoriteDataStateObserver(FavoriteFragment fragment) {
		this.fragment = fragment;
	}
}
