/*
 * Diff rules for History rows: two rows are the same item when their ids match, and unchanged when
 * History.equals holds, which decides whether a matched row is redrawn.
 */
package app.state;

import androidx.recyclerview.widget.DiffUtil;

import app.model.History;

import java.util.Objects;

public final class HistoryItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        History oldItem = (History) oldObject;
        History newItem = (History) newObject;
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        History oldItem = (History) oldObject;
        History newItem = (History) newObject;
        return oldItem.id == newItem.id;
    }

}
