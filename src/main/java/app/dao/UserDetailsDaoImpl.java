/*
 * Room data access for the UserDetails table, built around one RoomDatabase. The constructor
 * prepares an insert adapter and a shared counter-increment statement, which
 * InsertUserDetailsCallable and UpdateCounterCallable read through the public fields.
 * getUserDetails and updateCounter suspend through CoroutinesRoom, while getCount blocks the
 * calling thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.UserDetails;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDetailsDaoImpl implements UserDetailsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserDetails> __insertionAdapterOfUserDetails;

  public final SharedSQLiteStatement __preparedStmtOfUpdateCounterByOne;

  public UserDetailsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDetails = new EntityInsertionAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `UserDetails` (`counter`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        // The counter goes to the only placeholder, index 1, since SQLite parameters are 1-based.
        stmt.bindLong(1,value.counter);
      }
    };

    // the deletion adapter is built but never kept
    new EntityDeletionOrUpdateAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserDetails` WHERE `counter` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        stmt.bindLong(1, value.counter);
      }
    };

    this.__preparedStmtOfUpdateCounterByOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row's counter goes up by one; e.g. a row holding 4 becomes 5.
        final String _query = "update userdetails set counter = counter + 1";
        return _query;
      }
    };
  }

  public Object getUserDetails(Continuation<? super UserDetails> uc) {
    final String _sql = "Select * from userdetails";
    // Pooled query with zero bound arguments; it is released in the finally below, after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    {
      // false runs the read outside a transaction; CoroutinesRoom runs the callable off the
      // caller's thread and resumes uc with its result.
      return CoroutinesRoom.execute(__db, false, new Callable<UserDetails>() {
        public UserDetails call() throws Exception{
          Cursor _cursor = DBUtil.query(__db,_statement,false, null);
          try {
            int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor,"counter");
            UserDetails _result = null;
            // Only the first row is read; an empty table gives null.
            if(_cursor.moveToFirst()) {
              final int _tmpCounter ;
              _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
              _result = new UserDetails(_tmpCounter);
            }
              return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        }
      }, uc);
    }
  }

  public int getCount() {
    final String _sql = "SELECT COUNT(counter) FROM userdetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    {
      // This query blocks, so Room checks that it is not running inside a suspending transaction.
      __db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        int _result = 0;
        if(_cursor.moveToFirst()) {
          // COUNT(counter) counts rows whose counter is not null, e.g. three such rows give 3; the
          // 0 default stays only if no row comes back.
          _result = _cursor.getInt(0);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }
  }

  /**
   * Adds one to the counter in its own transaction, off the calling coroutine.
   */
  public Object updateCounter(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new UpdateCounterCallable(this), continuation);
  }
}
