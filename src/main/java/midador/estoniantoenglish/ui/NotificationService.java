/*
 * Receives push messages from Firebase Cloud Messaging and turns each one that carries a
 * notification part into a local system notification. onMessageReceived extracts the title and
 * body and passes them to showNotification. That method builds the notification on channel "1",
 * creates the channel on Android 8 and later, and posts the result under one fixed id.
 */
package midador.estoniantoenglish.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import midador.estoniantoenglish.R;

public class NotificationService extends FirebaseMessagingService {

    /**
     * Calls the base handler first, then shows the message's title and body; a message with only
     * data shows nothing.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    public void showNotification(String title, String body) {
        // The id "1" used here and the id of the channel created below must stay equal.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1");
        builder.setContentTitle(title);
        builder.setSmallIcon(R.drawable.ic_stat_translate);
        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true);
        builder.setContentText(body);
        // Android 8 and later post a notification only to a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("1", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
        Notification notification = builder.build();
        // Because the id 999 is fixed, a newer message replaces one still showing rather than
        // adding a second.
        managerCompat.notify(999, notification);
    }
}
