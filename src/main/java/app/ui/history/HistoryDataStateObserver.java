/*
 * Observes DataState updates for the history screen: each one is rendered through the fragment's
 * state change listener first, and then a history list inside its consumed MainViewState is stored
 * in the view model state.
 */
package app.ui.history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.model.History;
import app.state.DataState;
import app.ui.state.MainViewState;

import midador.estoniantoenglish.ui.main.history.HistoryFragment;

import timber.log.Timber;

public final class HistoryDataStateObserver<T> implements Observer<DataState<MainViewState>> {

	public final HistoryFragment fragment;

	@Override
	public void onChanged(DataState<MainViewState> dataState) {
		Timber.tag("AppDebug").d("DataState Changed in History");
		// Rendering happens before any null check, so every update reaches the view, with or
		// without data.
		fragment.getStateChangeListener().render(dataState);
		LiveData<PagedList<History>> historyList = null;

		if (dataState.data != null && dataState.data.data != null) {
			MainViewState mainViewState = dataState.data.data.consume();

			if (mainViewState != null)
				historyList = mainViewState.getHistoryList();

			if (historyList != null) {
				// The list is the second argument here, while FavoriteDataStateObserver fills the
				// third.
				fragment.getMainViewModel().updateState(null, historyList, null);
				Timber.tag("AppDebug").e("Sending data to ViewState");
			}
		}
	}

	public HistoryDataStateObserver(HistoryFragment fragment) {
		this.fragment = fragment;
	}
}
