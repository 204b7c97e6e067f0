/*
 * Maps paged rows from the keyword search over history into History objects. It works like
 * HistoryDataSource: Room's LimitOffsetDataSource base class runs the bound search query one
 * LIMIT/OFFSET page at a time and passes each cursor to convertRows. convertRows reads the same
 * eleven columns in the same way. The two mappings must be kept identical, or search results and
 * the plain history list would build History objects differently. A write to a watched table
 * invalidates the source so that paging asks its factory for a fresh one.
 */
package app.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.model.History;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDataSource extends LimitOffsetDataSource<History> {
    /**
     * The search query arrives here with its keyword arguments already bound. Every page the base
     * class loads reuses those arguments.
     */
    public SearchHistoryDataSource(DataSource.Factory<Integer, History> searchHistoryFactory, RoomDatabase db, RoomSQLiteQuery sql, boolean inTransaction, String... tables) {
        super(db, sql, inTransaction, tables);
    }

    @Override
    public List<History> convertRows(Cursor cursor) {
        // Indexes are resolved by column name once per page. A query result missing any of these
        // eleven columns throws IllegalArgumentException here.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(cursor, "result_text");
        final int _cursorIndexOfTextToTranslate = CursorUtil.getColumnIndexOrThrow(cursor, "text_to_translate");
        final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(cursor, "from");
        final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(cursor, "to");
        final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
        final int _cursorIndexOfSentenceCount = CursorUtil.getColumnIndexOrThrow(cursor, "sentenceCount");
        final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(cursor, "wordCount");
        final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(cursor, "star");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
        final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(cursor, "audio");
        // The capacity comes from the cursor's row count for this page, not from the whole table.
        final List<History> _result = new ArrayList<History>(cursor.getCount());
        while (cursor.moveToNext()) {
            final History _item;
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
            final long _tmpTimeStamp;
            // The timestamp column is read as a long to match the History field's type.
            _tmpTimeStamp = cursor.getLong(_cursorIndexOfTimeStamp);
            final int _tmpSentenceCount;
            _tmpSentenceCount = cursor.getInt(_cursorIndexOfSentenceCount);
            final int _tmpWordCount;
            _tmpWordCount = cursor.getInt(_cursorIndexOfWordCount);
            final boolean _tmpStar;
            final int _tmp;
            // Both flag columns hold integers. Nonzero becomes true, so a stored 1 reads as true
            // and 0 as false.
            _tmp = cursor.getInt(_cursorIndexOfStar);
            _tmpStar = _tmp != 0;
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            final int _tmpAudio;
            _tmpAudio = cursor.getInt(_cursorIndexOfAudio);
            // The argument order must match the History constructor. A swap of two adjacent int or
            // boolean arguments would still compile but put values in the wrong fields.
            _item = new History(_tmpId, _tmpResultText, _tmpTextToTranslate, _tmpFrom, _tmpTo, _tmpTimeStamp, _tmpSentenceCount, _tmpWordCount, _tmpStar, _tmpFavorite, _tmpAudio);
            _result.add(_item);
        }
        return _result;
    }
}
