/*
 * Diff rules for Favorite rows: two rows are the same item when their ids match, and unchanged
 * when Favorite.equals holds, which decides whether a matched row is redrawn.
 */
package app.state;

import androidx.recyclerview.widget.DiffUtil;

import app.model.Favorite;

import java.util.Objects;

public final class ListItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        Favorite oldItem = (Favorite) oldObject;
        Favorite newItem = (Favorite) newObject;
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        Favorite oldItem = (Favorite) oldObject;
        Favorite newItem = (Favorite) newObject;
        return oldItem.id == newItem.id;
    }

}
