package app.dao;

import android.database.Cursor;

import app.model.UserDetails;

import i.b.k.w;
import i.u.i_2;
import i.u.k_2;
import i.u.m_2;

import java.util.concurrent.Callable;

public final class UserDetailsDaoImpl implements UserDetailsDao {
  public final i_2 __db;

  public final i.u.d<UserDetails> __insertionAdapterOfUserDetails;

  public final m_2 __preparedStmtOfUpdateCounterByOne;

  public UserDetailsDaoImpl(i_2 __db) {
    this.__db = __db;
    // Replace-on-conflict means inserting a row whose key already exists overwrites it instead of
    // failing.
    this.__insertionAdapterOfUserDetails = new i.u.d<UserDetails>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `UserDetails` (`counter`) VALUES (?)";
      }

      @Override
      public void a(i.w.a.f stmt, UserDetails value) {
        // Binds counter to the first placeholder; placeholders are numbered from 1.
        stmt.a(1,value.counter);
      }
    };

    // the deletion adapter is built but never kept
    new i.u.c_2<UserDetails>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `UserDetails` WHERE `counter` = ?";
      }
    };

    this.__preparedStmtOfUpdateCounterByOne = new m_2(__db) {
      @Override
      public String c() {
        // Increments every row in the table, not one selected row.
        final String _query = "update userdetails set counter = counter + 1";
        return _query;
      }
    };
  }

  /**
   * Runs the query off the calling coroutine and returns only the first row; an empty table gives
   * null.
   */
  public Object getUserDetails(l.n.c_2<? super UserDetails> uc) {
    final String _sql = "Select * from userdetails";
    final k_2 _statement = k_2.a(_sql, 0);
    {
      return i.u.a.a(__db, false, new Callable<UserDetails>() {
        public UserDetails call() throws Exception{
          Cursor _cursor = i.u.r.b.a(__db,_statement,false, null);
          try {
            int _cursorIndexOfCounter = w.a(_cursor,"counter");
            UserDetails _result = null;
            if(_cursor.moveToFirst()) {
              final int _tmpCounter ;
              _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
              _result = new UserDetails(_tmpCounter);
            }
              return _result;
          } finally {
            _cursor.close();
            // Releasing the statement in finally keeps it released even when reading the cursor
            // throws.
            _statement.b();
          }
        }
      }, uc);
    }
  }

  /**
   * Counts rows with a non-null counter; returns 0 when the cursor is empty.
   */
  public int getCount() {
    final String _sql = "SELECT COUNT(counter) FROM userdetails";
    final k_2 _statement = k_2.a(_sql, 0);
    {
      // Called before querying on the current thread, unlike getUserDetails which defers to a
      // callable.
      __db.b();
      Cursor _cursor = i.u.r.b.a(__db, _statement, false, null);
      try {
        int _result = 0;
        if(_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.b();
      }
    }
  }
}
