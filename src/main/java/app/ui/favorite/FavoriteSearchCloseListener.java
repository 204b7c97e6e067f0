package app.ui.favorite;

import android.view.Menu;

import androidx.appcompat.widget.SearchView;

import app.ui.state.ViewEvent;

import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;

/**
 *  This is lambda class used to reset the favorite list
 *  Used inside FavoriteFragment
 */
public final class FavoriteSearchCloseListener implements SearchView.OnCloseListener {

    public final FavoriteFragment fragment;

    @Override
    public boolean onClose() {
        // Closing the search box asks for the full favorite list again, so a filtered result is
        // not left on screen.
        fragment.getMainViewModel().sendEvent(new ViewEvent.ShowFavoriteEvent());
        // Returning false leaves the SearchView to run its own close behavior.
        return false;
    }

    public FavoriteSearchCloseListener(FavoriteFragment fragment, Menu menu) {
		this.fragment =fragment;
	}
}
