/*
 * get() takes the Application from its provider on each call and passes it to the static
 * provideMediaPlayer. That method asks AppModule for the click-sound player and throws if none
 * comes back.
 */
package app.di;

import android.app.Application;
import android.media.MediaPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Scoped by the component's DoubleCheck, so the MediaPlayer is made once and shared.
 */
public final class MediaPlayerProvider implements Factory {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public MediaPlayerProvider(AppModule instance, Provider<Application> provider) {
        this.module = instance;
        this.applicationProvider = provider;
    }

    @Override
    public Object get() {
        return provideMediaPlayer(module, applicationProvider.get());
    }

    public static MediaPlayer provideMediaPlayer(AppModule instance, Application application) {
        MediaPlayer value = instance.provideMediaPlayer(application);
        // MediaPlayer.create gives null when the media cannot be prepared. That case ends here as
        // a NullPointerException.
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

}
