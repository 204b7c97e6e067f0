/*
 * Feeds each emitted history PagedList into the fragment's HistoryAdapter. The list is copied into
 * a plain ArrayList and submitted to the adapter's differ, and then the adapter's view type is
 * set. A null or empty list sets view type 0; any other list sets it to the size of the differ's
 * current list.
 */
package app.ui.history;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.model.History;
import app.results.ui.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 *  This is a lambda class used while observing HistoryList from viewState
 *  Used in HistoryViewStateObserver
 */
public final class HistoryListObserver<T> implements Observer<PagedList<History>> {

    public final HistoryViewStateObserver viewStateObserver;

    @Override
    public void onChanged(PagedList<History> list) {
        HistoryAdapter adapter = viewStateObserver.fragment.recyclerAdapter;
        List items = null;

        if (list != null)
            items = new ArrayList<>(list);

        // Null and empty lists share this branch; for a null list, items is still null, so
        // submitList receives null.
        if (list == null || list.isEmpty())
            { adapter.differ.submitList(items);
              adapter.setViewType(0);Timber.tag("BUG").e("list is empty or null Setting view type to 0") ;
                }
        else {
            adapter.differ.submitList(items);
            adapter.setViewType(adapter.differ.getCurrentList().size());
                  Timber.tag("BUG").e("list is not empty or null Setting view type to size of list that is actually " + adapter.differ + ".currentList.size}");
        }

        Timber.tag("AppDebug").e(adapter.viewType + " value ");
    }

    public HistoryListObserver(HistoryViewStateObserver  viewStateObserver) {
        this.viewStateObserver = viewStateObserver;
    }
}
