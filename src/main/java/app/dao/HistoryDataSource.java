/*
 * Turns pages of rows from a history query into History objects for Android paging. Room's
 * LimitOffsetDataSource base class pages the bound query with LIMIT and OFFSET and calls
 * convertRows with each page's cursor. convertRows builds one History per row, in the order the
 * query sorts them. Changes to the tables named in the constructor invalidate this source, and the
 * factory that made it must then supply a new one. The row mapping has to stay in step with the
 * History constructor and the history table's columns.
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

public class HistoryDataSource extends LimitOffsetDataSource<History> {
    /**
     * Only the database, the query, the transaction flag and the watched tables are handed to the
     * base class. The shared query keeps the SQL and bound arguments for every page.
     */
    public HistoryDataSource(DataSource.Factory<Integer, History> factory, RoomDatabase db, RoomSQLiteQuery sql, boolean inTransaction, String... tables) {
        super(db, sql, inTransaction, tables);
    }

    @Override
    public List<History> convertRows(Cursor cursor) {
        // All eleven column indexes are looked up once per page. A missing column makes
        // getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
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
        // The list is presized to the page's row count taken from the cursor.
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
            // timeStamp is read with getLong because the History field is a long; reading it with
            // getInt would cut it to 32 bits.
            _tmpTimeStamp = cursor.getLong(_cursorIndexOfTimeStamp);
            final int _tmpSentenceCount;
            _tmpSentenceCount = cursor.getInt(_cursorIndexOfSentenceCount);
            final int _tmpWordCount;
            _tmpWordCount = cursor.getInt(_cursorIndexOfWordCount);
            final boolean _tmpStar;
            final int _tmp;
            // star and favorite are both stored as integers, and each reads as true for any
            // nonzero value, for example 1 gives true and 0 gives false.
            _tmp = cursor.getInt(_cursorIndexOfStar);
            _tmpStar = _tmp != 0;
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            final int _tmpAudio;
            _tmpAudio = cursor.getInt(_cursorIndexOfAudio);
            // Arguments follow the History constructor: id, result text, source text, from, to,
            // timestamp, sentence count, word count, star, favorite, audio.
            _item = new History(_tmpId, _tmpResultText, _tmpTextToTranslate, _tmpFrom, _tmpTo, _tmpTimeStamp, _tmpSentenceCount, _tmpWordCount, _tmpStar, _tmpFavorite, _tmpAudio);
            _result.add(_item);
        }
        return _result;
    }
}
