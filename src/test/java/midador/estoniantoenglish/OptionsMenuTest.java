/*
 * Clicks each entry of the options menu and checks what it starts. The policy entry opens a web
 * page. The rate entry shows a toast when no market app can handle its intent, and opens the store
 * page once one is registered. The share entry sends the app's name and store link as plain text.
 */
package midador.estoniantoenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest extends AppTestSupport {

    @Test
    public void policyRateAndShare() {
        launch();
        // The shadow activity clicks menu items and records each intent the activity starts.
        ShadowActivity screen = shadowOf(activity);

        screen.clickMenuItem(R.id.policy);
        Intent policy = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policies.example/privacy.html", policy.getDataString());
        // The policy intent carries a "new_window" extra set to true.
        assertTrue(policy.getBooleanExtra("new_window", false));

        // no market app: the user is told so
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checking on, Robolectric throws when no activity handles the intent. The
        // app shows the toast instead, and no intent is recorded.
        screen.clickMenuItem(R.id.rate);
        assertEquals("Impossible to find an application for the market", ShadowToast.getTextOfLatestToast());
        assertNull(screen.getNextStartedActivity());

        // with a market app the store page opens
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=midador.estoniantoenglish"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "store.example.Details";
        // Registering a handler for the exact market intent lets the same click succeed, and the
        // started intent must carry the same data URI.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        screen.clickMenuItem(R.id.rate);
        assertEquals(market.getData(), screen.getNextStartedActivity().getData());
        // Checking is turned off again so the share intent below can start without a registered
        // handler.
        shadowOf(activity.getApplication()).checkActivities(false);

        screen.clickMenuItem(R.id.share);
        Intent share = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app's name, a blank line, then a space and the store link.
        assertEquals("Estonian English Translator\n\n https://play.google.com/store/apps/details?id=midador.estoniantoenglish",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
