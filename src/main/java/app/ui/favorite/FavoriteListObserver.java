package app.ui.favorite;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.model.Favorite;
import app.results.ui.FavoriteAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 *  This is a lambda class used while observing FavoriteList from viewState
 *  Used in FavoriteViewStateObserver
 */
public final class FavoriteListObserver<T> implements Observer<PagedList<Favorite>> {

    public final FavoriteViewStateObserver viewStateObserver;

    @Override
    public void onChanged(PagedList<Favorite> list) {
        FavoriteAdapter adapter = viewStateObserver.fragment.recyclerAdapter;
        List items = null;

        // items stays null when list is null and is handed to the differ as null.
        if (list != null)
            items = new ArrayList<>(list);

        // An empty or null list sets view type 0; otherwise the view type is the size of the
        // differ list after submission.
        if (list == null || list.isEmpty()) {
            adapter.differ.submitList(items);
            adapter.setViewType(0);
        } else {
            adapter.differ.submitList(items);
            // Read after differ.submitList(items) so the size matches the list just given to it.
            adapter.setViewType(adapter.differ.getCurrentList().size());
        }

        Timber.tag("AppDebug").e(adapter.viewType + " value ");
    }

    public FavoriteListObserver(FavoriteViewStateObserver viewStateObserver) {
        this.viewStateObserver = viewStateObserver;
    }
}
