/*
 * Blocking SQLite access to the history and favorite tables through Room. The constructor prepares
 * insert adapters and reusable update and delete statements on one database. The insert and update
 * methods each run inside their own transaction. The single-row lookups open a cursor, map the
 * first row, and close the cursor and release the query in a finally block. The list and search
 * methods return paging factories. Each factory owns one bound query that every data source it
 * creates shares, and the named table drives invalidation.
 */
package app.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Favorite;
import app.model.History;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationDaoImpl implements TranslationDao {

    // The one database every statement, transaction and paging source in this class runs against.
    public final RoomDatabase database;

    // Supplies the History insert SQL and binds a History's fields to its eleven placeholders.
    // Room reuses the compiled statement across inserts.
    public final EntityInsertionAdapter<History> historyInsertionAdapter;

    // Supplies the Favorite insert SQL and binds a Favorite's fields to its nine placeholders.
    public final EntityInsertionAdapter<Favorite> favoriteInsertionAdapter;

    // Two placeholders, bound in order: the star value, then the favorite row id.
    public final SharedSQLiteStatement updateFavoriteStarAdapter;

    // Two placeholders, bound in order: the star value, then the history row id.
    public final SharedSQLiteStatement updateHistoryStarAdapter;

    // Placeholders are the favorite flag, then the history row id; setHistoryFavorite binds the
    // flag as 1 or 0.
    public final SharedSQLiteStatement updateHistoryFavoriteAdapter;

    // Single placeholder: the id of the favorite row to delete.
    public final SharedSQLiteStatement deleteFavoriteAdapter;

    // Two placeholders, the favorite flag and then the exact source text. Every history row with
    // that text is updated, not just one.
    public final SharedSQLiteStatement updateHistoryFavoriteByTextAdapter;

    // One placeholder, the source text. Every favorite row whose text matches exactly is deleted.
    public final SharedSQLiteStatement deleteFavoriteByTextAdapter;

    public TranslationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.historyInsertionAdapter = new EntityInsertionAdapter<History>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid. For
                // example, id 0 gets the next free id, while id 7 is inserted as 7. If a row with
                // that key already exists, OR ABORT fails the statement with an exception.
                return "INSERT OR ABORT INTO `History` (`id`,`result_text`,`text_to_translate`,`from`,`to`,`timeStamp`,`sentenceCount`,`wordCount`,`star`,`favorite`,`audio`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, History value) {
                // The id is bound as given; the SQL decides whether it becomes an automatic rowid.
                statement.bindLong(1, value.id);
                // Null strings must go through bindNull, because Android's bindString rejects a
                // null value.
                if (value.result_text == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.result_text);
                }
                if (value.text_to_translate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.text_to_translate);
                }
                if (value.from == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.from);
                }
                if (value.to == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.to);
                }
                // Placeholder positions follow the column list in the SQL: 6 is timeStamp, 7
                // sentenceCount, 8 wordCount, 9 star, 10 favorite, 11 audio.
                statement.bindLong(6, value.getTimeStamp());
                statement.bindLong(7, value.sentenceCount);
                statement.bindLong(8, value.wordCount);
                final int _tmp;
                // Booleans are stored as 1 or 0, which the readers turn back into booleans with a
                // nonzero test.
                _tmp = value.star ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = value.favorite ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                statement.bindLong(11, value.audio);
            }
        };
        this.favoriteInsertionAdapter = new EntityInsertionAdapter<Favorite>(database) {
            @Override
            public String createQuery() {
                // Here the id is bound directly with no nullif, so an id of 0 is stored as 0. OR
                // REPLACE deletes any existing row that clashes on a unique key before inserting.
                // A second Favorite with the same id therefore overwrites the first.
                return "INSERT OR REPLACE INTO `Favorite` (`id`,`result_text`,`text_to_translate`,`from`,`to`,`sentenceCount`,`wordCount`,`star`,`audio`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Favorite value) {
                statement.bindLong(1, value.id);
                if (value.result_text == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.result_text);
                }
                if (value.text_to_translate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.text_to_translate);
                }
                if (value.from == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.from);
                }
                if (value.to == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.to);
                }
                // These getters return the same fields read directly elsewhere. Positions 6 to 9
                // are sentenceCount, wordCount, star and audio.
                statement.bindLong(6, value.getSentenceCount());
                statement.bindLong(7, value.getWordCount());
                final int _tmp;
                _tmp = value.star ? 1 : 0;
                statement.bindLong(8, _tmp);
                statement.bindLong(9, value.getAudio());
            }
        };
        this.updateFavoriteStarAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "update favorite set star = ? where id = ?";
                return _query;
            }
        };
        this.updateHistoryStarAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "update history set star = ? where id = ?";
                return _query;
            }
        };
        this.updateHistoryFavoriteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "update history set favorite = ? where id = ?";
                return _query;
            }
        };
        this.deleteFavoriteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "delete from favorite where id = ?";
                return _query;
            }
        };
        this.updateHistoryFavoriteByTextAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "update history set favorite = ? where text_to_translate = ?";
                return _query;
            }
        };
        this.deleteFavoriteByTextAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "delete from favorite where text_to_translate = ?";
                return _query;
            }
        };
    }

    // Inserts one History and returns the rowid SQLite assigned or used. If the insert throws, for
    // example on an OR ABORT conflict, setTransactionSuccessful is never reached and
    // endTransaction rolls back.
    public long insertHistory(History history) {
        // Room checks that this blocking call is not made from inside a suspending transaction,
        // where beginning its own transaction would not be allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = historyInsertionAdapter.insertAndReturnId(history);
            // Marking the transaction successful must come before endTransaction in the finally
            // block, or the insert would be rolled back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    // Inserts or replaces one Favorite inside its own transaction and returns the rowid of the
    // stored row. As with insertHistory, an exception skips setTransactionSuccessful, so the
    // change is rolled back.
    public long insertFavorite(Favorite favorite) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = favoriteInsertionAdapter.insertAndReturnId(favorite);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    // Sets history.favorite to 1 or 0 for the row with the given id. Nothing is returned, so an id
    // that matches no row passes without any error.
    public void setHistoryFavorite(boolean favorite, int id) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement if it is free, or a new one otherwise.
        // The finally block must always release it.
        final SupportSQLiteStatement _stmt = updateHistoryFavoriteAdapter.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = favorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Placeholder 2 is the id; swapping the two bindings would update the row whose id equals
        // the flag.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // Arguments are bound before the transaction begins; only the execution runs inside it.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // hand the shared statement back so it can be reused
            updateHistoryFavoriteAdapter.release(_stmt);
        }
    }

    // Returns a factory for paging every favorite, highest id first. The query is acquired once
    // here, when the factory is built, and every data source the factory creates reuses that same
    // query object.
    public DataSource.Factory<Integer, Favorite> loadFavorites() {
        final String _sql = "select * from favorite order by id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, Favorite>() {
            @Override
            public DataSource create() {
                // Passing the "favorite" table name makes each new source invalidate when that
                // table changes.
                return new FavoriteDataSource(this, database, _statement, false, "favorite");
            }
        };
    }

    // Returns a factory for paging every history row, highest id first. One query object is shared
    // by all the sources this factory creates.
    public DataSource.Factory<Integer, History> loadHistory() {
        final String _sql = "select * from history order by id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, History>() {
            @Override
            public DataSource create() {
                // The source watches the "history" table, so inserts and updates there invalidate
                // the current page set.
                return new HistoryDataSource(this, database, _statement, false, "history");
            }
        };
    }


    // Returns the favorite with this id, or null if none exists. Only the first row of the cursor
    // is mapped.
    public Favorite getFavoriteById(int id) {
        final String _sql = "select * from favorite  where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        // The query runs straight away on the calling thread, so this must not be called where
        // blocking is disallowed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "result_text");
            final int _cursorIndexOfTextToTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "text_to_translate");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfSentenceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceCount");
            final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
            final Favorite _result;
            // moveToFirst returns false on an empty result, which is how a missing id becomes a
            // null return.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpResultText;
                _tmpResultText = _cursor.getString(_cursorIndexOfResultText);
                final String _tmpTextToTranslate;
                _tmpTextToTranslate = _cursor.getString(_cursorIndexOfTextToTranslate);
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                final String _tmpTo;
                _tmpTo = _cursor.getString(_cursorIndexOfTo);
                final int _tmpSentenceCount;
                _tmpSentenceCount = _cursor.getInt(_cursorIndexOfSentenceCount);
                final int _tmpWordCount;
                _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
                final boolean _tmpStar;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStar);
                _tmpStar = _tmp != 0;
                final int _tmpAudio;
                _tmpAudio = _cursor.getInt(_cursorIndexOfAudio);
                _result = new Favorite(_tmpId, _tmpResultText, _tmpTextToTranslate, _tmpFrom, _tmpTo, _tmpSentenceCount, _tmpWordCount, _tmpStar, _tmpAudio);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally returns both even when
            // a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the history row with this id, or null when no row matches. It maps the same eleven
    // columns as HistoryDataSource.
    public History getHistoryById(int id) {
        final String _sql = "select * from history  where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "result_text");
            final int _cursorIndexOfTextToTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "text_to_translate");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfSentenceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceCount");
            final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
            final History _result;
            // Only the first row is read; the id lookup is expected to match at most one row.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpResultText;
                _tmpResultText = _cursor.getString(_cursorIndexOfResultText);
                final String _tmpTextToTranslate;
                _tmpTextToTranslate = _cursor.getString(_cursorIndexOfTextToTranslate);
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                final String _tmpTo;
                _tmpTo = _cursor.getString(_cursorIndexOfTo);
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final int _tmpSentenceCount;
                _tmpSentenceCount = _cursor.getInt(_cursorIndexOfSentenceCount);
                final int _tmpWordCount;
                _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
                final boolean _tmpStar;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStar);
                _tmpStar = _tmp != 0;
                final boolean _tmpFavorite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp_1 != 0;
                final int _tmpAudio;
                _tmpAudio = _cursor.getInt(_cursorIndexOfAudio);
                _result = new History(_tmpId, _tmpResultText, _tmpTextToTranslate, _tmpFrom, _tmpTo, _tmpTimeStamp, _tmpSentenceCount, _tmpWordCount, _tmpStar, _tmpFavorite, _tmpAudio);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns one history row whose source text matches exactly, or null. There is no ORDER BY, so
    // when several rows share the text, the query does not fix which one LIMIT 1 returns.
    public History getHistoryByText(String text) {
        final String _sql = "select * from history where text_to_translate = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null text binds SQL NULL. Because "= NULL" is never true in SQL, a null argument
        // always yields a null result.
        if (text == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, text);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "result_text");
            final int _cursorIndexOfTextToTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "text_to_translate");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfSentenceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceCount");
            final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
            final History _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpResultText;
                _tmpResultText = _cursor.getString(_cursorIndexOfResultText);
                final String _tmpTextToTranslate;
                _tmpTextToTranslate = _cursor.getString(_cursorIndexOfTextToTranslate);
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                final String _tmpTo;
                _tmpTo = _cursor.getString(_cursorIndexOfTo);
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final int _tmpSentenceCount;
                _tmpSentenceCount = _cursor.getInt(_cursorIndexOfSentenceCount);
                final int _tmpWordCount;
                _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
                final boolean _tmpStar;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStar);
                _tmpStar = _tmp != 0;
                final boolean _tmpFavorite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp_1 != 0;
                final int _tmpAudio;
                _tmpAudio = _cursor.getInt(_cursorIndexOfAudio);
                _result = new History(_tmpId, _tmpResultText, _tmpTextToTranslate, _tmpFrom, _tmpTo, _tmpTimeStamp, _tmpSentenceCount, _tmpWordCount, _tmpStar, _tmpFavorite, _tmpAudio);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns a paging factory for history rows whose source text or result text contains the
    // keyword, newest id first. SQLite's LIKE ignores ASCII case by default, so "cat" matches
    // "Concatenate". Because the keyword is inserted between two % signs, any % or _ it contains
    // also acts as a wildcard.
    public DataSource.Factory<Integer, History> searchHistory(String keyWord) {
        final String _sql = "\n" +
                "        SELECT * FROM history \n" +
                "        WHERE text_to_translate LIKE '%' || ? || '%' \n" +
                "        OR result_text LIKE '%' || ? || '%' \n" +
                "        ORDER BY id DESC \n" +
                "        ";
        // The 2 is the number of placeholders, and the same keyword is bound to both.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // With a null keyword, '%' || NULL || '%' is NULL, so neither LIKE matches and the search
        // returns no rows.
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 2;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        return new DataSource.Factory<Integer, History>() {
            @Override
            public DataSource create() {
                // The bound search query is shared by every source this factory creates, so every
                // page uses the same keyword.
                return new SearchHistoryDataSource(this, database, _statement, false, "history");
            }
        };
    }

    // Returns a paging factory for favorites whose source or result text contains the keyword,
    // ordered by id descending. The matching rules are the same as in searchHistory, including
    // case folding, a null keyword giving no rows, and wildcards inside the keyword.
    public DataSource.Factory<Integer, Favorite> searchFavorites(String keyWord) {
        final String _sql = "\n" +
                "        SELECT * FROM favorite \n" +
                "        WHERE text_to_translate LIKE '%' || ? || '%' \n" +
                "        OR result_text LIKE '%' || ? || '%' \n" +
                "        ORDER BY id DESC \n" +
                "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        _argIndex = 2;
        if (keyWord == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyWord);
        }
        return new DataSource.Factory<Integer, Favorite>() {
            @Override
            public DataSource create() {
                // The search results reuse FavoriteDataSource, the same row mapping as the plain
                // favorites list.
                return new FavoriteDataSource(this, database, _statement, false, "favorite");
            }
        };
    }

    // Returns the history row with the highest id, or null when the table is empty. It relies on
    // ids growing with each insert to mean the most recent.
    public History getLatestHistory() {
        final String _sql = "SELECT * FROM history ORDER BY id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "result_text");
            final int _cursorIndexOfTextToTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "text_to_translate");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfSentenceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sentenceCount");
            final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
            final History _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpResultText;
                _tmpResultText = _cursor.getString(_cursorIndexOfResultText);
                final String _tmpTextToTranslate;
                _tmpTextToTranslate = _cursor.getString(_cursorIndexOfTextToTranslate);
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                final String _tmpTo;
                _tmpTo = _cursor.getString(_cursorIndexOfTo);
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final int _tmpSentenceCount;
                _tmpSentenceCount = _cursor.getInt(_cursorIndexOfSentenceCount);
                final int _tmpWordCount;
                _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
                final boolean _tmpStar;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStar);
                _tmpStar = _tmp != 0;
                final boolean _tmpFavorite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp_1 != 0;
                final int _tmpAudio;
                _tmpAudio = _cursor.getInt(_cursorIndexOfAudio);
                _result = new History(_tmpId, _tmpResultText, _tmpTextToTranslate, _tmpFrom, _tmpTo, _tmpTimeStamp, _tmpSentenceCount, _tmpWordCount, _tmpStar, _tmpFavorite, _tmpAudio);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing the query in finally puts it back in Room's pool even if the mapping
            // throws.
            _statement.release();
        }
    }

}
