package app.di2;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers, for the whole app, whether the device is online and whether ads are shown.
 */
public final class SessionManager {

    public final Application application;

    public SessionManager(Application application) {
        this.application = application;
    }

    /**
     * True while the active network is connected.
     */
    public final boolean isConnectedToInternet() {
        // The state is read anew on every call and never cached, so a change shows on the next
        // call.
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network at all counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The network state every request of the repository is made with.
     */
    public final boolean status() {
        return isConnectedToInternet();
    }

    /**
     * Nothing in the app turns ads off, so they are always shown.
     */
    public final boolean isAdsEnabled() {
        return true;
    }
}
