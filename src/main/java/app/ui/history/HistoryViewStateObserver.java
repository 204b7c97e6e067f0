/*
 * Watches MainViewState for a new history list and moves the fragment's observation onto it: each
 * non-null list replaces observedList, and a new HistoryListObserver is attached under the
 * fragment's view lifecycle owner.
 */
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
    /**
     * The list currently observed, kept so its observers can be removed when another arrives; null
     * until the first non-null list.
     */
    public LiveData<PagedList<History>> observedList;

    @Override
    public void onChanged(MainViewState viewState) {
        Timber.tag("AppDebug").e("ViewState Changed in History");
        LiveData<PagedList<History>> list = viewState.getHistoryList();
        if (list != null) {
            // Only the latest list is observed, bound to the fragment's view; the one before it is
            // let go.
            if (observedList != null) {
                // removeObservers drops every observer this owner holds on the old list, not only
                // the one added here.
                observedList.removeObservers(fragment.getViewLifecycleOwner());
            }
            observedList = list;
            list.observe(fragment.getViewLifecycleOwner(), new HistoryListObserver(this));
        }
    }

    public HistoryViewStateObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }
}
