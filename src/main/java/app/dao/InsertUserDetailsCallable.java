/*
 * Inserts one UserDetails row inside a database transaction and returns the new row id, reading
 * the DAO's database and insertion adapter through its public fields.
 */
package app.dao;

import app.model.UserDetails;

import java.util.concurrent.Callable;

public class InsertUserDetailsCallable implements Callable<Long> {

    public final UserDetailsDaoImpl dao;
    public final UserDetails userDetails;

    public InsertUserDetailsCallable(UserDetailsDaoImpl userDetailsDaoImpl, UserDetails userDetails){
        this.dao = userDetailsDaoImpl;
        this.userDetails = userDetails;
    }

    public Long call() throws Exception {
        dao.__db.beginTransaction();
        try {
            long _result = dao.__insertionAdapterOfUserDetails.insertAndReturnId(userDetails);
            // Marked successful only after the insert returns; if it throws, endTransaction rolls
            // the insert back.
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
