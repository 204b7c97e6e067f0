package app.ui.history;

import i.p.p_2;
import i.s.i_2;

import java.util.List;

import app.model.History;
import app.results.ui.HistoryAdapter;

/**
 *  This is a lambda class used while observing HistoryList from viewState
 *  Used in HistoryViewStateObserver
 */
public final class HistoryListObserver<T> implements p_2<i_2<History>> {

    public final HistoryViewStateObserver viewStateObserver;

    @Override
    public void a(i_2<History> list) {
        HistoryAdapter adapter = viewStateObserver.fragment.recyclerAdapter;
        List items = null;

        // With a null list, items stays null and the differ is given null.
        if (list != null)
            items = l.m.b.a(list);

        // Empty or null gives view type 0; otherwise the view type is the differ list size.
        if (list == null || list.isEmpty())
            { adapter.differ.a(items);
              adapter.setViewType(0);q.a.a.a("BUG").b("list is empty or null Setting view type to 0") ;
                }
        else {
            adapter.differ.a(items);
            // Read after the submit so it reflects the new list; e.g. three entries give view type
            // 3.
            adapter.setViewType(adapter.differ.e.size());
                  q.a.a.a("BUG").b("list is not empty or null Setting view type to size of list that is actually " + adapter.differ + ".currentList.size}");
        }

        q.a.a.a("AppDebug").b(adapter.selectedPosition + " value ");
    }

    public HistoryListObserver(HistoryViewStateObserver  viewStateObserver) {
        this.viewStateObserver = viewStateObserver;
    }
}
