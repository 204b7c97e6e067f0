package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import androidx.room.Room;

import app.dao.UserDetailsDao;

import com.google.android.gms.ads.rewarded.RewardedAd;

import midador.estoniantoenglish.R;
import midador.estoniantoenglish.persistence.AppDatabase;

/*
 * Application-wide module: the objects every screen shares
 */

public final class AppModule {

    /**
     * The rewarded ad behind the watch-video gate; Google's published test ad unit.
     */
    public final RewardedAd provideRewardedAd(Application application) {
        return new RewardedAd(application, "ca-app-pub-3940256099942544/5224354917");
    }

    public final AppDatabase provideAppDatabase(Application application) {
        // Every builder of this database must use this file name; the tests open it by the same
        // name.
        return Room.databaseBuilder(application, AppDatabase.class, "translator_db").build();
    }

    public final UserDetailsDao provideUserDetailDao(AppDatabase database) {
        return database.userDetailsDao();
    }

    public final SharedPreferences provideSharedPreferences(Application application) {
        return application.getSharedPreferences("midador.estoniantoenglish", Context.MODE_PRIVATE);
    }

    public final SharedPreferences.Editor provideEditor(SharedPreferences sharedPreferences) {
        // Each edit() call returns a new Editor, and its changes stay pending until commit() or
        // apply().
        return sharedPreferences.edit();
    }

    /**
     * The click sound played on each screen change and translation.
     */
    public final MediaPlayer provideMediaPlayer(Application application) {
        return MediaPlayer.create(application, R.raw.click);
    }
}
