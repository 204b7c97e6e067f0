package app.state;

import app.model.Favorite;

import java.util.Objects;

/**
 * Items match by id; contents match by full equality of the Favorite.
 */
public final class ListItemDiffCallback extends i.t.c.l_2.d {

    @Override
    public boolean a(Object oldObject, Object newObject) {
        Favorite oldItem = (Favorite) oldObject;
        Favorite newItem = (Favorite) newObject;
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean b(Object oldObject, Object newObject) {
        Favorite oldItem = (Favorite) oldObject;
        Favorite newItem = (Favorite) newObject;
        // Ids are compared as primitives, so neither item may be null here.
        return oldItem.id == newItem.id;
    }

}
