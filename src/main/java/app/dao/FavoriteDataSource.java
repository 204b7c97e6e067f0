/*
 * Turns pages of rows from a favorite query into Favorite objects for Android paging. Room's
 * LimitOffsetDataSource base class runs the bound query with a LIMIT and OFFSET for each page. It
 * hands each page's cursor to convertRows, which builds one Favorite per row in cursor order. The
 * table names passed to the constructor are the ones the base class watches. A write to any of
 * them invalidates this source, and the paging library then asks its factory for a new one.
 */
package app.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.model.Favorite;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDataSource extends LimitOffsetDataSource<Favorite> {

    /**
     * The database, shared query, transaction flag and watched tables all go to the base class.
     * With inTransaction true, the base class would count and load each page inside one
     * transaction; the callers shown pass false.
     */
    public FavoriteDataSource(DataSource.Factory<Integer, Favorite> factory, RoomDatabase db, RoomSQLiteQuery sql, boolean inTransaction, String... tables) {
        super(db, sql, inTransaction, tables);
    }

    @Override
    public List<Favorite> convertRows(Cursor cursor) {
        // Column positions are resolved once per page, before the row loop. getColumnIndexOrThrow
        // throws IllegalArgumentException if the result has no column of that name, so the query
        // must return all nine columns.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(cursor, "result_text");
        final int _cursorIndexOfTextToTranslate = CursorUtil.getColumnIndexOrThrow(cursor, "text_to_translate");
        final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(cursor, "from");
        final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(cursor, "to");
        final int _cursorIndexOfSentenceCount = CursorUtil.getColumnIndexOrThrow(cursor, "sentenceCount");
        final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(cursor, "wordCount");
        final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(cursor, "star");
        final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(cursor, "audio");
        // Sizing the list to the cursor's row count means it never has to grow while rows are
        // added.
        final List<Favorite> _result = new ArrayList<Favorite>(cursor.getCount());
        while (cursor.moveToNext()) {
            final Favorite _item;
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpResultText;
            _tmpResultText = cursor.getString(_cursorIndexOfResultText);
            final String _tmpTextToTranslate;
            _tmpTextToTranslate = cursor.getString(_cursorIndexOfTextToTranslate);
            final String _tmpFrom;
            _tmpFrom = cursor.getString(_cursorIndexOfFrom);
            final String _tmpTo;
            _tmpTo = cursor.getString(_cursorIndexOfTo);
            final int _tmpSentenceCount;
            _tmpSentenceCount = cursor.getInt(_cursorIndexOfSentenceCount);
            final int _tmpWordCount;
            _tmpWordCount = cursor.getInt(_cursorIndexOfWordCount);
            final boolean _tmpStar;
            final int _tmp;
            // star is stored as an integer. Any nonzero value, such as 1 or 2, reads back as true,
            // and only 0 reads as false.
            _tmp = cursor.getInt(_cursorIndexOfStar);
            _tmpStar = _tmp != 0;
            final int _tmpAudio;
            _tmpAudio = cursor.getInt(_cursorIndexOfAudio);
            // Arguments must follow the Favorite constructor order: id, result text, source text,
            // from, to, sentence count, word count, star, audio.
            _item = new Favorite(_tmpId, _tmpResultText, _tmpTextToTranslate, _tmpFrom, _tmpTo, _tmpSentenceCount, _tmpWordCount, _tmpStar, _tmpAudio);
            _result.add(_item);
        }
        return _result;
    }
}
