/*
 * Checks that a pushed message with a notification part becomes a shown notification. Robolectric
 * builds the service, a RemoteMessage made from a Bundle is passed to onMessageReceived, and the
 * posted notification is read back from the shadow NotificationManager. The test checks the title,
 * body, channel and small icon.
 */
package midador.estoniantoenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import midador.estoniantoenglish.ui.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void aPushedMessageIsShownAsANotification() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        Bundle data = new Bundle();
        // These keys give the message a notification part with a title and a body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New words");
        data.putString("gcm.n.body", "Learn ten Estonian words today");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 999. Under any other id the lookup returns null
        // and the next line fails.
        Notification shown = shadowOf(manager).getNotification(999);
        assertEquals("New words", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Learn ten Estonian words today", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("1", shown.getChannelId());
        // The channel must have been created by the service, not only named on the notification.
        assertNotNull(manager.getNotificationChannel("1"));
        assertEquals(R.drawable.ic_stat_translate, shown.getSmallIcon().getResId());
    }
}
