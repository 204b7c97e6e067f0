package app.ui.favorite;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.state.ViewEvent;

import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;

/**
 *  This is lambda class used to Search for Favorite List
 *  Used inside FavoriteFragment
 */
public final class FavoriteEditorActionListener implements TextView.OnEditorActionListener {

    public final FavoriteFragment fragment;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // UNSPECIFIED is accepted too, so a hardware Enter key or a keyboard that sends no action
        // still submits; a key submits on its press, not again on its release.
        if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH)
                && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
            // An empty query is passed on unchanged; nothing here rejects it.
            String query = v.getText().toString();
            fragment.getMainViewModel().sendEvent(new ViewEvent.SearchInFavoriteEvent(query));
            fragment.getStateChangeListener().reset();
        }
        // Always true, so every editor action is reported as handled, including ones that are not
        // searches.
        return true;
    }

    public FavoriteEditorActionListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }
}
