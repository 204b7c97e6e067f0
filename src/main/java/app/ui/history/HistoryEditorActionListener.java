package app.ui.history;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.state.ViewEvent;

import midador.estoniantoenglish.ui.main.history.HistoryFragment;

/**
 *  This is lambda class used for searching history
 *  Used inside HistoryFragment
 */
public final class HistoryEditorActionListener implements TextView.OnEditorActionListener {

    public final HistoryFragment fragment;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // UNSPECIFIED is taken as well, so Enter on a hardware key or a keyboard without a search
        // action still submits; a key submits on its press, not again on its release.
        if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH)
                && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
            String query = v.getText().toString();
            fragment.getMainViewModel().sendEvent(new ViewEvent.SearchInHistoryEvent(query));
            fragment.getStateChangeListener().reset();
        }
        // Every action is reported as handled, even when no search was sent.
        return true;
    }

    public HistoryEditorActionListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }
}
