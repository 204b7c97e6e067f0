/*
 * Checks the rewarded-video gate on the translate screen. Four translations raise the usage
 * counter to 5, and the next press shows a dialog asking for a video instead of translating. When
 * the shadowed ad is shown and the reward is paid through its callback, the held text is
 * translated and the fragment gets a new ad after closing. Without the shadow, pressing the button
 * ends in an "Unable to load" toast, and the texts and the speaker flag are stored in preferences.
 */
package midador.estoniantoenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class RewardedGateTest extends AppTestSupport {

    /** Keeps the callback the app hands to show(), so that the test itself can pay the reward. */
    @Implements(RewardedAd.class)
    public static class ShadowShownRewardedAd {
        /**
         * Holds the last callback passed to show(). It is static so the test method can reach it
         * after the app calls show().
         */
        static RewardedAdCallback shownWith;

        @Implementation
        protected void show(Activity activity, RewardedAdCallback callback) {
            shownWith = callback;
        }
    }

    /** Four translations take the usage counter from 1 to 5, so the next press meets the gate. */
    private TranslateFragment reachTheGate() {
        launch();
        TranslateFragment fragment = currentFragment();
        // The counter starts at 1 and rises by one per translation, so after translation i it
        // reads i + 1. The loop ends with it at 5.
        for (int i = 1; i <= 4; i++) {
            typeAndPress("tere", R.id.toHome);
            int expected = i + 1;
            waitFor("counter " + expected, () -> fragment.getCounter() == expected);
        }
        // At counter 5 this press opens the gate dialog instead of translating. The result field
        // stays empty and the progress bar stays hidden.
        typeAndPress("Aitäh, sõber", R.id.toHome);
        settle();
        assertTrue(latestDialogText().contains("Watch Video to Unlock Translation"));
        assertEquals("", text(R.id.txtTranslatedText));
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());
        return fragment;
    }

    private void pressWatchVideo() {
        // The latest dialog is the gate's MaterialDialog, and its positive button is "watch
        // video".
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        settle();
    }

    @Test
    @Config(shadows = ShadowShownRewardedAd.class)
    public void everyFifthTranslationAsksForAVideoAndTheRewardSendsIt() {
        TranslateFragment fragment = reachTheGate();
        RewardedAd shown = fragment.getRewardedAd();
        pressWatchVideo();
        // A non-null callback shows that the app called show() on its RewardedAd.
        assertNotNull(ShadowShownRewardedAd.shownWith);
        // Calling onUserEarnedReward, as the ad would after the video, releases the held text for
        // translation.
        ShadowShownRewardedAd.shownWith.onUserEarnedReward(new RewardItem() {
            @Override
            public String getType() {
                return "coins";
            }

            @Override
            public int getAmount() {
                return 1;
            }
        });
        waitFor("the unlocked translation", () -> text(R.id.txtTranslatedText).equals("Thanks, friend"));
        // a rewarded ad is used once: the next gate gets a new one
        ShadowShownRewardedAd.shownWith.onRewardedAdClosed();
        // After the close callback, the fragment holds a different RewardedAd object.
        assertNotSame(shown, fragment.getRewardedAd());
    }

    @Test
    public void anAdThatFailsToShowSavesTheTextsAndTellsTheUser() {
        reachTheGate();
        pressWatchVideo();
        // Without the shadow, pressing the button ends in this toast.
        waitFor("the toast", () -> "Unable to load".equals(ShadowToast.getTextOfLatestToast()));
        SharedPreferences preferences = activity.getSharedPreferences("midador.estoniantoenglish", Context.MODE_PRIVATE);
        // The original text is kept, the translated text is stored empty and the visibility flag
        // is stored as false.
        assertEquals("Aitäh, sõber", preferences.getString("midador.estoniantoenglish.TEXT_ORIGNAL", null));
        assertEquals("", preferences.getString("midador.estoniantoenglish.TEXT_TRANSLATED", null));
        assertFalse(preferences.getBoolean("midador.estoniantoenglish.IS_VISIBLE", true));
    }
}
