/*
 * The app runs under Robolectric with RewardedAd shadowed to count load requests. Network changes
 * are simulated by setting the active network and firing the registered callbacks by hand. The
 * single test checks the translate screen's connection value, the session answer, the offline
 * dialog and a translation once back online. It also expects exactly one new ad load each time the
 * network returns, including after the screen is left and reopened.
 */
package midador.estoniantoenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;


@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConnectivityTest.ShadowCountingRewardedAd.class)
public class ConnectivityTest extends AppTestSupport {

    /** Counts the rewarded-ad loads the app asks for; none of them ever fills. */
    @Implements(RewardedAd.class)
    public static class ShadowCountingRewardedAd {
        /**
         * Static, so one count spans every RewardedAd instance; the test resets it before
         * launching.
         */
        static int loads;

        @Implementation
        protected void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
            loads++;
        }
    }

    private void networkEvent(boolean available) {
        setOnline(available);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(1);
        // Every registered callback is fired, so each observing ConnectionLiveData posts the
        // change; settle() then lets the posted values reach the main thread.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            if (available) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
        settle();
    }

    @Test
    public void theTranslateScreenFollowsTheNetworkAndLoadsAnAdWhenItComesBack() {
        ShadowCountingRewardedAd.loads = 0;
        launch();
        TranslateFragment fragment = currentFragment();
        assertEquals(Boolean.TRUE, fragment.getConnectionLiveData().getValue());
        assertTrue(activity.getSessionManager().isConnectedToInternet());
        int loadsAtStart = ShadowCountingRewardedAd.loads;
        // Launch asks for at least one load; the exact number becomes the base for the later
        // counts.
        assertTrue(loadsAtStart >= 1);

        networkEvent(false);
        assertEquals(Boolean.FALSE, fragment.getConnectionLiveData().getValue());
        assertFalse(activity.getSessionManager().isConnectedToInternet());
        // Losing the network must not request an ad.
        assertEquals(loadsAtStart, ShadowCountingRewardedAd.loads);
        typeAndPress("Tere", R.id.toHome);
        waitFor("the offline dialog", () -> latestDialogText().contains("Can't do translation without an internet connection"));

        networkEvent(true);
        assertEquals(Boolean.TRUE, fragment.getConnectionLiveData().getValue());
        // The network's return triggers exactly one new load.
        assertEquals(loadsAtStart + 1, ShadowCountingRewardedAd.loads);
        typeAndPress("Tere", R.id.toHome);
        waitFor("the translation", () -> text(R.id.txtTranslatedText).equals("Hello"));

        // back on the screen from another one, only its new view follows the network
        navigateTo(R.id.historyFragment);
        settle();
        activity.onBackPressed();
        settle();
        assertSame(fragment, currentFragment());
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A single callback shows the observation from the earlier view was dropped when the
        // screen was left.
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
        int loadsBefore = ShadowCountingRewardedAd.loads;
        networkEvent(false);
        networkEvent(true);
        // One off-on cycle gives one load, not one per view that once observed the network.
        assertEquals(loadsBefore + 1, ShadowCountingRewardedAd.loads);
    }
}
