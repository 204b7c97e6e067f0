/*
 * Logs the outcome of a rewarded ad load at error level under the tag GOOGLE, including the
 * numeric error code when loading fails.
 */
package midador.estoniantoenglish.ui.main;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import timber.log.Timber;

public final class AdLoadCallback extends RewardedAdLoadCallback {

    @Override
    public void onRewardedAdLoaded() {
        Timber.tag("GOOGLE").e("ad is loaded !!");
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        Timber.tag("GOOGLE").e("failed to load ad " + errorCode);
    }
}
