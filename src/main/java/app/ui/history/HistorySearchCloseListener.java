/*
 * When the history search view closes, a ShowHistoryEvent is sent through the fragment's view
 * model.
 */
package app.ui.history;

import android.view.Menu;

import androidx.appcompat.widget.SearchView;

import app.ui.state.ViewEvent;

import midador.estoniantoenglish.ui.main.history.HistoryFragment;

public final class HistorySearchCloseListener implements SearchView.OnCloseListener {

    public final HistoryFragment fragment;

    @Override
    public boolean onClose() {
        fragment.getMainViewModel().sendEvent(new ViewEvent.ShowHistoryEvent());
        // Returning false lets SearchView carry out its own close handling, clearing the query and
        // collapsing.
        return false;
    }

    public HistorySearchCloseListener (HistoryFragment fragment,Menu menu) {
		this.fragment = fragment;
	}
}
