package app.dao;

import java.util.concurrent.Callable;

import l.l_2;

/**
 * Runs the counter increment as one transaction.
 */
public class UpdateCounterCallable implements Callable<l_2> {

    public final UserDetailsDaoImpl dao ;


    public UpdateCounterCallable(UserDetailsDaoImpl userDetailsDaoImpl){
        this.dao = userDetailsDaoImpl;
    }

    public l_2 call(){
        i.w.a.f _stmt = dao.__preparedStmtOfUpdateCounterByOne.a();
        dao.__db.c();
        try {
            _stmt.a();
            dao.__db.n();
            return l_2.a;
        } finally {
            dao.__db.e();
            // The statement goes back to the shared prepared holder only after the transaction
            // ends, so it is reusable on the next call.
            dao.__preparedStmtOfUpdateCounterByOne.a(_stmt);
        }
    }

}
