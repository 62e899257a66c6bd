/*
 * Runs the sync that the main screen enqueues through WorkManager, against edited backend data.
 * One test adds an insert, an update and a delete as versions 5 to 7 and waits until all three are
 * applied and the version is 7. The other fails the tariff fetch and checks that the version stays
 * at 4 and the delete after it is not applied.
 */
package uz.pdp.uzmobile.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import uz.pdp.uzmobile.AppHost;
import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.database.DBHelper;

public class CheckDbServiceTest extends AppHost {

    @Test
    public void theMainScreenEnqueuesTheSyncThatAppliesEachChangeTypeAndStoresTheNewVersion() throws Exception {
        download();
        Sync.edit(data, json -> {
            Sync.addNews(json, 5);
            // Tariff 1 is renamed on the backend so the update has a visible change to bring in.
            Sync.row(json, "tarif", 1).addProperty("name", "Start+");
            Sync.addChanges(json, "insert news 5", "update tarif 1", "delete faq 1");
        });
        DBHelper db = DBHelper.getDatabase();

        // WorkManager is started before the main screen is built, so the sync it enqueues can run.
        startWorkManager();
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(idleUntil(() -> db.selectDatabaseVersion().getVersion() == 7
                && db.selectNewsById(5) != null && db.selectTarifById(1).get(0).getName().equals("Start+")));
        // The delete leaves one of the two downloaded FAQ rows.
        assertEquals(1, db.selectFAQ().size());
        // The news insert posts its notification here too
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void aRecordThatDidNotComeBackKeepsTheVersionAndTheChangesAfterIt() throws Exception {
        download();
        Sync.edit(data, json -> Sync.addChanges(json, "update tarif 1", "delete faq 1"));
        // Counts refused requests, so the wait knows the failing call was made.
        AtomicInteger refused = serverError("/api/tarif/byId");
        DBHelper db = DBHelper.getDatabase();

        startWorkManager();
        Robolectric.buildActivity(MainActivity.class).setup();

        // Waits for both the refusal and an idle client, so the checks below do not run while
        // calls are still in flight.
        assertTrue(idleUntil(() -> refused.get() == 1 && Sync.quiet()));
        assertEquals(4, db.selectDatabaseVersion().getVersion());
        // Both FAQ rows remain: the delete queued after the failed update was not applied.
        assertEquals(2, db.selectFAQ().size());
    }
}
