package app.dao;

import android.database.Cursor;

import i.b.k.w;
import i.u.k_2;
import i.u.m_2;

import app.model.Favorite;
import app.model.History;

/**
 * Holds one prepared adapter per write, built once in the constructor and reused for every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationDaoImpl implements TranslationDao {

    public final i.u.i_2 database;

    public final i.u.d<History> historyInsertionAdapter;

    public final i.u.d<Favorite> favoriteInsertionAdapter;

    public final m_2 updateFavoriteStarAdapter;

    public final m_2 updateHistoryStarAdapter;

    public final m_2 updateHistoryFavoriteAdapter;

    public final m_2 deleteFavoriteAdapter;

    public final m_2 updateHistoryFavoriteByTextAdapter;

    public final m_2 deleteFavoriteByTextAdapter;

    // Each adapter only supplies its SQL text and parameter binding; the database object executes
    // them.
    public TranslationDaoImpl(i.u.i_2 database) {
        this.database = database;
        this.historyInsertionAdapter = new i.u.d<History>(database) {
            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new History with id 0 gets a
                // generated id; with OR ABORT, a nonzero id that already exists fails the insert.
                return "INSERT OR ABORT INTO `History` (`id`,`result_text`,`text_to_translate`,`from`,`to`,`timeStamp`,`sentenceCount`,`wordCount`,`star`,`favorite`,`audio`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(i.w.a.f statement, History value) {
                // Binding positions 1 to 11 follow the column list in the SQL above; reordering
                // either without the other stores values in the wrong columns.
                statement.a(1, value.id);
                // Null strings are bound as SQL NULL rather than passed as a value.
                if (value.result_text == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.result_text);
                }
                if (value.text_to_translate == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.text_to_translate);
                }
                if (value.from == null) {
                    statement.a(4);
                } else {
                    statement.a(4, value.from);
                }
                if (value.to == null) {
                    statement.a(5);
                } else {
                    statement.a(5, value.to);
                }
                statement.a(6, value.getTimeStamp());
                statement.a(7, value.sentenceCount);
                statement.a(8, value.wordCount);
                final int _tmp;
                // Booleans are stored as 1 or 0.
                _tmp = value.star ? 1 : 0;
                statement.a(9, _tmp);
                final int _tmp_1;
                _tmp_1 = value.favorite ? 1 : 0;
                statement.a(10, _tmp_1);
                statement.a(11, value.audio);
            }
        };
        this.favoriteInsertionAdapter = new i.u.d<Favorite>(database) {
            @Override
            public String c() {
                // OR REPLACE overwrites an existing favorite with the same id; unlike History
                // there is no nullif, so id 0 is stored as 0.
                return "INSERT OR REPLACE INTO `Favorite` (`id`,`result_text`,`text_to_translate`,`from`,`to`,`sentenceCount`,`wordCount`,`star`,`audio`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(i.w.a.f statement, Favorite value) {
                // Positions 1 to 9 match the column list above.
                statement.a(1, value.id);
                if (value.result_text == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.result_text);
                }
                if (value.text_to_translate == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.text_to_translate);
                }
                if (value.from == null) {
                    statement.a(4);
                } else {
                    statement.a(4, value.from);
                }
                if (value.to == null) {
                    statement.a(5);
                } else {
                    statement.a(5, value.to);
                }
                statement.a(6, value.getSentenceCount());
                statement.a(7, value.getWordCount());
                final int _tmp;
                _tmp = value.star ? 1 : 0;
                statement.a(8, _tmp);
                statement.a(9, value.getAudio());
            }
        };
        this.updateFavoriteStarAdapter = new m_2(database) {
            @Override
            public String c() {
                // Both placeholders are bound positionally: star first, then id.
                final String _query = "update favorite set star = ? where id = ?";
                return _query;
            }
        };
        this.updateHistoryStarAdapter = new m_2(database) {
            @Override
            public String c() {
                final String _query = "update history set star = ? where id = ?";
                return _query;
            }
        };
        this.updateHistoryFavoriteAdapter = new m_2(database) {
            @Override
            public String c() {
                final String _query = "update history set favorite = ? where id = ?";
                return _query;
            }
        };
        this.deleteFavoriteAdapter = new m_2(database) {
            @Override
            public String c() {
                final String _query = "delete from favorite where id = ?";
                return _query;
            }
        };
        this.updateHistoryFavoriteByTextAdapter = new m_2(database) {
            @Override
            public String c() {
                // Matches on text, so every history row with that exact source text is updated,
                // not just one.
                final String _query = "update history set favorite = ? where text_to_translate = ?";
                return _query;
            }
        };
        this.deleteFavoriteByTextAdapter = new m_2(database) {
            @Override
            public String c() {
                // Removes every favorite whose source text matches, however many rows that is.
                final String _query = "delete from favorite where text_to_translate = ?";
                return _query;
            }
        };
    }

    // Runs the insert inside a transaction; the finally block ends it either way, and only the
    // call after a successful insert commits.
    public long insertHistory(History history) {
        database.b();
        database.c();
        try {
            long _result = historyInsertionAdapter.a(history);
            database.n();
            return _result;
        } finally {
            database.e();
        }
    }

    // Same transaction pattern as insertHistory; a replaced row still returns the adapter's
    // result.
    public long insertFavorite(Favorite favorite) {
        database.b();
        database.c();
        try {
            long _result = favoriteInsertionAdapter.a(favorite);
            database.n();
            return _result;
        } finally {
            database.e();
        }
    }

    // Parameters are bound before the transaction opens; index 1 is the flag as 0 or 1, index 2
    // the id.
    public void setHistoryFavorite(boolean favorite, int id) {
        database.b();
        final i.w.a.d _stmt = updateHistoryFavoriteAdapter.a();
        int _argIndex = 1;
        final int _tmp;
        _tmp = favorite ? 1 : 0;
        _stmt.a(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.a(_argIndex, id);
        database.c();
        try {
            ((i.w.a.g.f) _stmt).a();
            database.n();
        } finally {
            database.e();
            // hand the shared statement back so it can be reused
            if (_stmt == updateHistoryFavoriteAdapter.c) {
                updateHistoryFavoriteAdapter.a.set(false);
            }
        }
    }

    // Returns a factory, so the query runs when the paging source is created; newest ids come
    // first.
    public i.s.f.a<Integer, Favorite> loadFavorites() {
        final String _sql = "select * from favorite order by id DESC";
        final k_2 _statement = k_2.a(_sql, 0);
        return new i.s.f.a<Integer, Favorite>() {
            @Override
            public i.s.f a() {
                // The table name tells the source which table to watch for changes.
                return new FavoriteDataSource(this, database, _statement, false, "favorite");
            }
        };
    }

    // Newest entries first by id, not by timestamp.
    public i.s.f.a<Integer, History> loadHistory() {
        final String _sql = "select * from history order by id DESC";
        final k_2 _statement = k_2.a(_sql, 0);
        return new i.s.f.a<Integer, History>() {
            @Override
            public i.s.f a() {
                return new HistoryDataSource(this, database, _statement, false, "history");
            }
        };
    }


    // Returns null when no favorite has this id.
    public Favorite getFavoriteById(int id) {
        final String _sql = "select * from favorite  where id = ?";
        final k_2 _statement = k_2.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, id);
        database.b();
        // The cursor and statement are released in finally even if reading a column throws.
        final Cursor _cursor = i.u.r.b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = w.a(_cursor, "id");
            final int _cursorIndexOfResultText = w.a(_cursor, "result_text");
            final int _cursorIndexOfTextToTranslate = w.a(_cursor, "text_to_translate");
            final int _cursorIndexOfFrom = w.a(_cursor, "from");
            final int _cursorIndexOfTo = w.a(_cursor, "to");
            final int _cursorIndexOfSentenceCount = w.a(_cursor, "sentenceCount");
            final int _cursorIndexOfWordCount = w.a(_cursor, "wordCount");
            final int _cursorIndexOfStar = w.a(_cursor, "star");
            final int _cursorIndexOfAudio = w.a(_cursor, "audio");
            final Favorite _result;
            // Only the first row is read; id is the key, so at most one is expected.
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
            _cursor.close();
            _statement.b();
        }
    }

    // Returns null when the id is not found.
    public History getHistoryById(int id) {
        final String _sql = "select * from history  where id = ?";
        final k_2 _statement = k_2.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, id);
        database.b();
        final Cursor _cursor = i.u.r.b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = w.a(_cursor, "id");
            final int _cursorIndexOfResultText = w.a(_cursor, "result_text");
            final int _cursorIndexOfTextToTranslate = w.a(_cursor, "text_to_translate");
            final int _cursorIndexOfFrom = w.a(_cursor, "from");
            final int _cursorIndexOfTo = w.a(_cursor, "to");
            final int _cursorIndexOfTimeStamp = w.a(_cursor, "timeStamp");
            final int _cursorIndexOfSentenceCount = w.a(_cursor, "sentenceCount");
            final int _cursorIndexOfWordCount = w.a(_cursor, "wordCount");
            final int _cursorIndexOfStar = w.a(_cursor, "star");
            final int _cursorIndexOfFavorite = w.a(_cursor, "favorite");
            final int _cursorIndexOfAudio = w.a(_cursor, "audio");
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
            _statement.b();
        }
    }

    // Exact text match; with several matches LIMIT 1 returns one of them without a defined order.
    // A null text is bound as NULL, and since = never matches NULL, the result is then null.
    public History getHistoryByText(String text) {
        final String _sql = "select * from history where text_to_translate = ? LIMIT 1";
        final k_2 _statement = k_2.a(_sql, 1);
        int _argIndex = 1;
        if (text == null) {
            _statement.a(_argIndex);
        } else {
            _statement.a(_argIndex, text);
        }
        database.b();
        final Cursor _cursor = i.u.r.b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = w.a(_cursor, "id");
            final int _cursorIndexOfResultText = w.a(_cursor, "result_text");
            final int _cursorIndexOfTextToTranslate = w.a(_cursor, "text_to_translate");
            final int _cursorIndexOfFrom = w.a(_cursor, "from");
            final int _cursorIndexOfTo = w.a(_cursor, "to");
            final int _cursorIndexOfTimeStamp = w.a(_cursor, "timeStamp");
            final int _cursorIndexOfSentenceCount = w.a(_cursor, "sentenceCount");
            final int _cursorIndexOfWordCount = w.a(_cursor, "wordCount");
            final int _cursorIndexOfStar = w.a(_cursor, "star");
            final int _cursorIndexOfFavorite = w.a(_cursor, "favorite");
            final int _cursorIndexOfAudio = w.a(_cursor, "audio");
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
            _statement.b();
        }
    }

    // The keyword goes to both placeholders, so a hit in either the source or the translated text
    // counts. Percent or underscore characters in the keyword act as LIKE wildcards.
    public i.s.f.a<Integer, History> searchHistory(String keyWord) {
        final String _sql = "\n" +
                "        SELECT * FROM history \n" +
                "        WHERE text_to_translate LIKE '%' || ? || '%' \n" +
                "        OR result_text LIKE '%' || ? || '%' \n" +
                "        ORDER BY id DESC \n" +
                "        ";
        final k_2 _statement = k_2.a(_sql, 2);
        int _argIndex = 1;
        // A null keyword makes both LIKE tests NULL, so nothing matches.
        if (keyWord == null) {
            _statement.a(_argIndex);
        } else {
            _statement.a(_argIndex, keyWord);
        }
        _argIndex = 2;
        if (keyWord == null) {
            _statement.a(_argIndex);
        } else {
            _statement.a(_argIndex, keyWord);
        }
        return new i.s.f.a<Integer, History>() {
            @Override
            public i.s.f a() {
                return new SearchHistoryDataSource(this, database, _statement, false, "history");
            }
        };
    }

    // Same two-sided search as searchHistory, on the favorite table.
    public i.s.f.a<Integer, Favorite> searchFavorites(String keyWord) {
        final String _sql = "\n" +
                "        SELECT * FROM favorite \n" +
                "        WHERE text_to_translate LIKE '%' || ? || '%' \n" +
                "        OR result_text LIKE '%' || ? || '%' \n" +
                "        ORDER BY id DESC \n" +
                "        ";
        final k_2 _statement = k_2.a(_sql, 2);
        int _argIndex = 1;
        if (keyWord == null) {
            _statement.a(_argIndex);
        } else {
            _statement.a(_argIndex, keyWord);
        }
        _argIndex = 2;
        if (keyWord == null) {
            _statement.a(_argIndex);
        } else {
            _statement.a(_argIndex, keyWord);
        }
        return new i.s.f.a<Integer, Favorite>() {
            @Override
            public i.s.f a() {
                return new SearchFavoriteDataSource(this, database, _statement, false, "favorite");
            }
        };
    }

    // The highest id counts as latest, whatever the timestamp says; an empty table gives null.
    public History getLatestHistory() {
        final String _sql = "SELECT * FROM history ORDER BY id DESC LIMIT 1";
        final k_2 _statement = k_2.a(_sql, 0);
        database.b();
        final Cursor _cursor = i.u.r.b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = w.a(_cursor, "id");
            final int _cursorIndexOfResultText = w.a(_cursor, "result_text");
            final int _cursorIndexOfTextToTranslate = w.a(_cursor, "text_to_translate");
            final int _cursorIndexOfFrom = w.a(_cursor, "from");
            final int _cursorIndexOfTo = w.a(_cursor, "to");
            final int _cursorIndexOfTimeStamp = w.a(_cursor, "timeStamp");
            final int _cursorIndexOfSentenceCount = w.a(_cursor, "sentenceCount");
            final int _cursorIndexOfWordCount = w.a(_cursor, "wordCount");
            final int _cursorIndexOfStar = w.a(_cursor, "star");
            final int _cursorIndexOfFavorite = w.a(_cursor, "favorite");
            final int _cursorIndexOfAudio = w.a(_cursor, "audio");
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
            _statement.b();
        }
    }

}
