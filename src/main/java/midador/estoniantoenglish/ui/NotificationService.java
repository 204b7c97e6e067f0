package midador.estoniantoenglish.ui;

import android.app.Notification;
import android.os.Bundle;

import c.c.c.n.b;

import com.google.firebase.messaging.FirebaseMessagingService;

import i.b.k.w;
import i.i.e.h_2;
import i.i.e.l_2;

import midador.estoniantoenglish.R;

/**
 * Receives pushed messages and shows each one as a local notification on channel "1".
 */
public class NotificationService extends FirebaseMessagingService {

    /**
     * Calls the base handler first, then shows the message's title and body.
     */
    @Override
    public void a(b remoteMessage) {
        super.a(remoteMessage);
        showNotification(remoteMessage.b().a, remoteMessage.b().b);
    }

    /**
     * Every notification uses id 999, so a new one replaces the one already shown instead of
     * stacking.
     */
    public void showNotification(String title, String body) {
        h_2 builder = new h_2(this, "1");
        builder.b(title);
        builder.N.icon = R.drawable.ic_stat_translate;
        builder.a(true);
        builder.a(body);
        l_2 managerCompat = new l_2(this);
        Notification notification = builder.a();
        // The extras are read from the built notification, so they must be read after builder.a()
        // has run.
        Bundle extras = w.a(notification);
        // Notifications flagged for the side channel are queued instead of posted directly
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // The queued copy keeps the same id 999 and package, so it stands in for the one
            // cancelled next.
            managerCompat.a(new l_2.a(managerCompat.a_4.getPackageName(), 999, null, notification));
            managerCompat.b.cancel(null, 999);
        } else {
            managerCompat.b.notify(null, 999, notification);
        }
    }
}
