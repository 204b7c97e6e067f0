/*
 * Adds one to the stored counter through the DAO's shared prepared statement, inside a
 * transaction, and returns Unit.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateCounterCallable implements Callable<Unit> {

    public final UserDetailsDaoImpl dao ;


    public UpdateCounterCallable(UserDetailsDaoImpl userDetailsDaoImpl){
        this.dao = userDetailsDaoImpl;
    }

    public Unit call(){
        SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateCounterByOne.acquire();
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            // Released after the transaction ends, whether or not the update threw, so the shared
            // statement can be acquired again.
            dao.__preparedStmtOfUpdateCounterByOne.release(_stmt);
        }
    }

}
