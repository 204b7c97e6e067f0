package app.ui.history;

import androidx.lifecycle.LiveData;

import i.p.p_2;
import i.s.i_2;

import app.model.History;
import app.ui.state.MainViewState;

import midador.estoniantoenglish.ui.main.history.HistoryFragment;

public final class HistoryViewStateObserver<T> implements p_2<MainViewState> {

    public final HistoryFragment fragment;

    @Override
    public void a(MainViewState viewState) {
        q.a.a.a("AppDebug").b("ViewState Changed in History");
        LiveData<i_2<History>> list = viewState.getHistoryList();
        if (list != null) {
            // This list is observed with the fragment itself as owner, and each view state change
            // adds another observer.
            list.a(fragment, new HistoryListObserver(this));
        }
    }

    public HistoryViewStateObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }
}
