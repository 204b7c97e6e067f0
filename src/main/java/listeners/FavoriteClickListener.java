package listeners;

import android.view.View;

import app.model.Favorite;
import app.results.ui.FavoriteAdapter;

/**
 * Hands a click on one of a favorite row's buttons to the row holder's listener. The codes are the
 * ones FavoriteAdapter gives: 0 share, 1 audio, 2 copy, 3 star, 4 delete.
 */
public final class FavoriteClickListener implements View.OnClickListener {

    public final int code;
    public final FavoriteAdapter.FavoriteViewHolder holder;
    public final Favorite favorite;

    public FavoriteClickListener(int code, FavoriteAdapter.FavoriteViewHolder holder, Favorite favorite) {
        this.code = code;
        this.holder = holder;
        this.favorite = favorite;
    }

    @Override
    public void onClick(View v) {
        // Any code other than 0 to 4 does nothing.
        switch (code) {
            case 0:
                // Share and copy get the result text in a new StringBuilder, while speak gets the
                // String itself.
                holder.listener.onShare(new StringBuilder(favorite.result_text));
                break;
            case 1:
                holder.listener.onSpeak(favorite.result_text);
                break;
            case 2:
                holder.listener.onCopy(new StringBuilder(favorite.result_text));
                break;
            case 3:
                holder.listener.onStarClicked(favorite.id);
                break;
            case 4:
                // Delete is keyed by the source text, not by the id that the star uses.
                holder.listener.onDeleteClicked(favorite.text_to_translate);
                break;
        }
    }
}
