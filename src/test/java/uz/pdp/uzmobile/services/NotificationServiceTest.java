/*
 * Delivers Firebase pushes to the notification service and follows what they trigger. Any push
 * runs the sync. A news insert in the change list posts a notification in the stored language on
 * the "all" channel, and its tap intent opens the main screen on the news destination.
 */
package uz.pdp.uzmobile.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.navigation.Navigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uz.pdp.uzmobile.AppHost;
import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.utils.SharePreference;

public class NotificationServiceTest extends AppHost {

    @Test
    public void anyPushRunsTheSync() throws Exception {
        download();
        // Version 5 deletes USSD row 2, which leaves two of the three downloaded rows.
        Sync.edit(data, json -> Sync.addChanges(json, "delete ussd 2"));
        DBHelper db = DBHelper.getDatabase();

        Sync.push();

        assertTrue(idleUntil(() -> db.selectDatabaseVersion().getVersion() == 5));
        assertEquals(2, db.selectUssd().size());
    }

    @Test
    public void theNewsInsertPostsANotificationInTheChosenLanguageThatOpensTheNewsScreen() throws Exception {
        download();
        // Set before the push, so the notification is built from the news row's Russian texts.
        SharePreference.getInstance(RuntimeEnvironment.getApplication()).setLang("ru");
        Sync.edit(data, json -> {
            // News 5 copies row 3, so its Russian title and text are the ones asserted below.
            Sync.addNews(json, 5);
            Sync.addChanges(json, "insert news 5");
        });
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

        Sync.push();

        assertTrue(idleUntil(() -> shadowOf(manager).size() == 1));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Праздничная акция", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Бонусные минуты в праздники.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel is looked up by the id the notification carries; finding it shows the
        // channel was created.
        NotificationChannel channel = manager.getNotificationChannel(notification.getChannelId());
        assertEquals("all", channel.getId());
        assertEquals("Uzmobile", channel.getName().toString());

        // The intent saved in the notification's PendingIntent is handed to a new MainActivity, as
        // a tap would.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        startWorkManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // Opened with that intent, the main screen lands on newsFragment rather than home.
        assertEquals(R.id.newsFragment,
                Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
