package app.ui.favorite;

import i.p.p_2;
import i.s.i_2;

import java.util.List;

import app.model.Favorite;
import app.results.ui.FavoriteAdapter;

/**
 *  This is a lambda class used while observing FavoriteList from viewState
 *  Used in FavoriteViewStateObserver
 */
public final class FavoriteListObserver<T> implements p_2<i_2<Favorite>> {

    public final FavoriteViewStateObserver viewStateObserver;

    @Override
    public void a(i_2<Favorite> list) {
        FavoriteAdapter adapter = viewStateObserver.fragment.recyclerAdapter;
        List items = null;

        // items stays null when list is null and is handed to the differ as null.
        if (list != null)
            items = l.m.b.a(list);

        // An empty or null list sets view type 0; otherwise the view type is the size of the
        // differ list after submission.
        if (list == null || list.isEmpty()) {
            adapter.differ.a(items);
            adapter.setViewType(0);
        } else {
            adapter.differ.a(items);
            // Read after differ.a(items) so the size matches the list just given to it.
            adapter.setViewType(adapter.differ.e.size());
        }

        q.a.a.a("AppDebug").b(adapter.selectedPosition + " value ");
    }

    public FavoriteListObserver(FavoriteViewStateObserver viewStateObserver) {
        this.viewStateObserver = viewStateObserver;
    }
}
