/*
 * Sends a history search on click: the EditText's text becomes a SearchInHistoryEvent for the
 * fragment's view model, and then the fragment's state change listener is reset.
 */
package app.ui.history;

import android.view.View;
import android.widget.EditText;

import app.ui.state.ViewEvent;

import midador.estoniantoenglish.ui.main.history.HistoryFragment;

/**
 * This is lambda class used for searching history
 * Used inside HistoryFragment
 */
public final class HistoryAddClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Read at click time rather than in the constructor, so the query is whatever the field
        // holds when tapped.
        String query = text.getText().toString();
        fragment.getMainViewModel().sendEvent(new ViewEvent.SearchInHistoryEvent(query));
        fragment.getStateChangeListener().reset();
    }

    public final HistoryFragment fragment;

    public final EditText text;

    public HistoryAddClickListener (HistoryFragment fragment,EditText text) {
        this.fragment = fragment;
        this.text = text;
    }
}
