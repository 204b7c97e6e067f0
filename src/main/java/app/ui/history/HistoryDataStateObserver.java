package app.ui.history;

import androidx.lifecycle.LiveData;

import i.p.p_2;
import i.s.i_2;

import app.model.History;
import app.state.DataState;
import app.ui.state.MainViewState;

import midador.estoniantoenglish.ui.main.history.HistoryFragment;

public final class HistoryDataStateObserver<T> implements p_2<DataState<MainViewState>> {

	public final HistoryFragment fragment;

	@Override
	public void a(DataState<MainViewState> dataState) {
		q.a.a.a("AppDebug").a("DataState Changed in History");
		// Every DataState reaches the state change listener first, even one with no data.
		fragment.getStateChangeListener().onDataStateChange(dataState);
		LiveData<i_2<History>> historyList = null;

		if (dataState.data != null && dataState.data.data != null) {
			// consume() takes the content once; later reads of the same wrapper may yield null.
			MainViewState mainViewState = dataState.data.data.consume();

			if (mainViewState != null)
				historyList = mainViewState.getHistoryList();

			if (historyList != null) {
				// Only the history slot is given here; favorites are passed as null.
				fragment.getMainViewModel().setViewState(null, historyList, null);
				q.a.a.a("AppDebug").b("Sending data to ViewState");
			}
		}
	}

	public HistoryDataStateObserver(HistoryFragment fragment) {
		this.fragment = fragment;
	}
}
