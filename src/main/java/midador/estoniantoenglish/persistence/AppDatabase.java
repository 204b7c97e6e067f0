/*
 * Room database contract handing out a TranslationDao through historyDao() and a UserDetailsDao,
 * implemented by AppDatabase_Impl.
 */
package midador.estoniantoenglish.persistence;

import androidx.room.RoomDatabase;

import app.dao.TranslationDao;
import app.dao.UserDetailsDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract TranslationDao historyDao();

    public abstract UserDetailsDao userDetailsDao();

}
