/*
 * Builds and checks the SQLite schema behind AppDatabase and hands out its two DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate whose hooks create the History, UserDetails and
 * Favorite tables on first run, drop them on destructive migration, validate each table's columns
 * on open and pass lifecycle events to registered callbacks. The invalidation tracker watches
 * those same three tables, and clearAllTables deletes their rows. The DAO getters lazily create
 * one instance each and share it between threads. A schema change must therefore be made
 * consistently in createAllTables, dropAllTables, onValidateSchema, the tracker's table list and
 * clearAllTables.
 */
package midador.estoniantoenglish.persistence;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.TranslationDao;
import app.dao.TranslationDaoImpl;
import app.dao.UserDetailsDao;
import app.dao.UserDetailsDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Cached DAO, null until historyDao() first runs; volatile so that a thread skipping the lock
     * still sees a fully built instance.
     */
    public volatile TranslationDao historyDao;

    /**
     * Same lazy, volatile cache for the UserDetailsDaoImpl created by userDetailsDao().
     */
    public volatile UserDetailsDao userDetailsDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's argument 1 is the schema version. The first string passed after the
        // delegate is the identity hash, which Room compares with the value stored in
        // room_master_table to detect a schema that no longer matches.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is AUTOINCREMENT, so SQLite does not reuse ids of deleted rows. Every other
                // History column is NOT NULL and must be supplied on insert.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result_text` TEXT NOT NULL, `text_to_translate` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `sentenceCount` INTEGER NOT NULL, `wordCount` INTEGER NOT NULL, `star` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `audio` INTEGER NOT NULL)");
                // UserDetails has a single integer column, counter, which is also its primary key,
                // so no two rows can share a counter value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetails` (`counter` INTEGER NOT NULL, PRIMARY KEY(`counter`))");
                // Favorite is keyed on text_to_translate rather than id, so a second row with the
                // same source text clashes with the first. Here id is a plain NOT NULL integer
                // with no autoincrement.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`id` INTEGER NOT NULL, `result_text` TEXT NOT NULL, `text_to_translate` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `sentenceCount` INTEGER NOT NULL, `wordCount` INTEGER NOT NULL, `star` INTEGER NOT NULL, `audio` INTEGER NOT NULL, PRIMARY KEY(`text_to_translate`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in a single fixed row; INSERT OR REPLACE overwrites
                // that row instead of failing when it already exists.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87916eddebcfc42e3b80374f29cdd1c0')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the app's three tables. room_master_table stays, and its row is
                // replaced when the tables are created again.
                _db.execSQL("DROP TABLE IF EXISTS `History`");
                _db.execSQL("DROP TABLE IF EXISTS `UserDetails`");
                _db.execSQL("DROP TABLE IF EXISTS `Favorite`");
                // mCallbacks is null when no callback was registered on the builder. Each callback
                // hears of the destructive migration only after all three tables are gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables, so callbacks can already insert seed rows into the
                // new tables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            /**
             * Hands the opened database to Room, so that queries and change tracking use it.
             */
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Set before the tracker and the callbacks run, so callbacks that query through
                // Room find the database ready.
                mDatabase = _db;
                // Sets up change tracking on this connection, so observers of History, UserDetails
                // or Favorite are told about writes.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Trigger names are gathered first and dropped afterwards, so sqlite_master is not
                // altered while the cursor is still reading it.
                final List<String> _existingTriggers = new ArrayList<String>();
                Cursor cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while(cursor.moveToNext()) {
                        _existingTriggers.add(cursor.getString(0));
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if reading a row throws.
                    cursor.close();
                }
                for (String _triggerName : _existingTriggers) {
                    // Only triggers carrying Room's FTS sync prefix are dropped. No table in this
                    // schema is FTS, so this acts only on such triggers if they already exist in
                    // the file.
                    if (_triggerName.startsWith("room_fts_content_sync_")) {
                        _db.execSQL("DROP TRIGGER IF EXISTS " + _triggerName);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected History layout. Capacity 11 matches its eleven columns. The fourth
                // Column argument is the primary key position: 1 for id and 0 for every other
                // column.
                final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(11);
                _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsHistory.put("result_text", new TableInfo.Column("result_text", "TEXT", true, 0, null, 1));
                _columnsHistory.put("text_to_translate", new TableInfo.Column("text_to_translate", "TEXT", true, 0, null, 1));
                _columnsHistory.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, 1));
                _columnsHistory.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, 1));
                _columnsHistory.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
                _columnsHistory.put("sentenceCount", new TableInfo.Column("sentenceCount", "INTEGER", true, 0, null, 1));
                _columnsHistory.put("wordCount", new TableInfo.Column("wordCount", "INTEGER", true, 0, null, 1));
                _columnsHistory.put("star", new TableInfo.Column("star", "INTEGER", true, 0, null, 1));
                _columnsHistory.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                _columnsHistory.put("audio", new TableInfo.Column("audio", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistory = new TableInfo("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                // Reads the live table's columns, foreign keys and indices from the opened file
                // for comparison.
                final TableInfo _existingHistory = TableInfo.read(_db, "History");
                // Tables are checked in the order History, UserDetails, Favorite, and the method
                // returns at the first mismatch, so an error in History hides any in the later
                // two. The message shows both the expected and the found layout.
                if (! _infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "History(midador.estoniantoenglish.models.History).\n"
                            + " Expected:\n" + _infoHistory + "\n"
                            + " Found:\n" + _existingHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsUserDetails = new HashMap<String, TableInfo.Column>(1);
                // counter carries primary key position 1, matching the PRIMARY KEY clause in
                // createAllTables.
                _columnsUserDetails.put("counter", new TableInfo.Column("counter", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserDetails = new TableInfo("UserDetails", _columnsUserDetails, _foreignKeysUserDetails, _indicesUserDetails);
                final TableInfo _existingUserDetails = TableInfo.read(_db, "UserDetails");
                if (! _infoUserDetails.equals(_existingUserDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserDetails(midador.estoniantoenglish.models.UserDetails).\n"
                            + " Expected:\n" + _infoUserDetails + "\n"
                            + " Found:\n" + _existingUserDetails);
                }
                final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(9);
                // In Favorite, id has key position 0 and text_to_translate has 1, mirroring
                // PRIMARY KEY(`text_to_translate`). Swapping them would fail validation against
                // tables made by createAllTables.
                _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsFavorite.put("result_text", new TableInfo.Column("result_text", "TEXT", true, 0, null, 1));
                _columnsFavorite.put("text_to_translate", new TableInfo.Column("text_to_translate", "TEXT", true, 1, null, 1));
                _columnsFavorite.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, 1));
                _columnsFavorite.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, 1));
                _columnsFavorite.put("sentenceCount", new TableInfo.Column("sentenceCount", "INTEGER", true, 0, null, 1));
                _columnsFavorite.put("wordCount", new TableInfo.Column("wordCount", "INTEGER", true, 0, null, 1));
                _columnsFavorite.put("star", new TableInfo.Column("star", "INTEGER", true, 0, null, 1));
                _columnsFavorite.put("audio", new TableInfo.Column("audio", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavorite = new TableInfo("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
                final TableInfo _existingFavorite = TableInfo.read(_db, "Favorite");
                if (! _infoFavorite.equals(_existingFavorite)) {
                    return new RoomOpenHelper.ValidationResult(false, "Favorite(midador.estoniantoenglish.models.Favorite).\n"
                            + " Expected:\n" + _infoFavorite + "\n"
                            + " Found:\n" + _existingFavorite);
                }
                // Reached only when all three tables match. A false result at any earlier step
                // makes Room refuse the database instead.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "87916eddebcfc42e3b80374f29cdd1c0", "260d7783ee30c9dde4b8ae84288a47f5");
        // Both values come from the Room builder. A null name is passed on unchanged, and the
        // SQLite helper then uses an in-memory database.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Checked before the helper configuration is built, because its builder needs a context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Installs the RoomOpenHelper as the SQLite callback, so the helper's create, upgrade and
        // open events drive the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(_name).callback(_openCallback).build();
        // The factory chosen on the Room builder makes the actual helper; the file is opened only
        // when a database is first requested from it.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers can only register for tables named here, so a newly added table must also be
        // listed.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "History","UserDetails","Favorite");
    }



    /**
     * Empties all three tables in one transaction.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // because deleting every row can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction covers all three deletes, so either every table is emptied or, if
            // any statement throws, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `History`");
            _db.execSQL("DELETE FROM `UserDetails`");
            _db.execSQL("DELETE FROM `Favorite`");
            // Without this mark, endTransaction rolls the deletes back.
            super.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction is always closed, and it commits only when
            // marked successful.
            super.endTransaction();
        }
    }

    @Override
    public TranslationDao historyDao() {
        // Fast path: after the first call, the cached DAO is returned without taking the lock.
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                // Checked again under the lock, so two threads that both passed the first check
                // still create only one TranslationDaoImpl.
                if(historyDao == null) {
                    historyDao = new TranslationDaoImpl(this);
                }
                return historyDao;
            }
        }
    }

    @Override
    public UserDetailsDao userDetailsDao() {
        // Same double-checked pattern as historyDao(), guarding a single UserDetailsDaoImpl.
        if (userDetailsDao != null) {
            return userDetailsDao;
        } else {
            synchronized(this) {
                if(userDetailsDao == null) {
                    userDetailsDao = new UserDetailsDaoImpl(this);
                }
                return userDetailsDao;
            }
        }
    }
}
