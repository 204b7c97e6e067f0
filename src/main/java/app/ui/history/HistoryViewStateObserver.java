package app.ui.history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.model.History;
import app.ui.state.MainViewState;

import midador.estoniantoenglish.ui.main.history.HistoryFragment;

import timber.log.Timber;

public final class HistoryViewStateObserver<T> implements Observer<MainViewState> {

    public final HistoryFragment fragment;

    @Override
    public void onChanged(MainViewState viewState) {
        Timber.tag("AppDebug").e("ViewState Changed in History");
        LiveData<PagedList<History>> list = viewState.getHistoryList();
        if (list != null) {
            // This list is observed with the fragment itself as owner, and each view state change
            // adds another observer.
            list.observe(fragment, new HistoryListObserver(this));
        }
    }

    public HistoryViewStateObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }
}
