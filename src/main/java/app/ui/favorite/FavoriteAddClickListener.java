/*
 * Sends a favorite-list search on click: the EditText's text becomes a SearchInFavoriteEvent for
 * the fragment's view model, and then the fragment's state change listener is reset.
 */
package app.ui.favorite;

import android.view.View;
import android.widget.EditText;

import app.ui.state.ViewEvent;

import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;

/**
 *  This is lambda class used to Search in Favorite List
 *  Used inside FavoriteFragment
 */
public final class FavoriteAddClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The text is read at click time, not in the constructor, so later edits are picked up; an
        // empty field still sends an event with an empty query.
        String query = text.getText().toString();
        fragment.getMainViewModel().sendEvent(new ViewEvent.SearchInFavoriteEvent(query));
        fragment.getStateChangeListener().reset();
    }

    public final FavoriteFragment fragment;
    public final EditText text;

    public FavoriteAddClickListener(FavoriteFragment fragment, EditText text) {
        this.fragment = fragment;
        this.text = text;
    }
}
