/*
 * States the sync's rules through pushes against edited backend data. A change for an unknown
 * table, or for a record the server no longer has, is skipped. The stored version moves only when
 * the change list itself came back. Changes apply in order, and the version is held back while any
 * record fails, so the next push fetches the same changes again.
 */
package uz.pdp.uzmobile.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import uz.pdp.uzmobile.AppHost;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.utils.SharePreference;

public class SyncRulesTest extends AppHost {

    @Test
    public void anUnknownTableOrARecordGoneSinceIsSkippedAndTheSyncGoesOn() throws Exception {
        download();
        // The server has no news 9 any more: it answers 404
        Sync.edit(data, json -> Sync.addChanges(json, "insert nope 1", "insert news 9", "delete faq 1"));
        DBHelper db = DBHelper.getDatabase();

        Sync.push();

        assertTrue(idleUntil(() -> db.selectDatabaseVersion().getVersion() == 7));
        assertEquals(1, db.selectFAQ().size());
    }

    @Test
    public void theVersionOnlyMovesWhenTheChangeListCameBack() throws Exception {
        download();
        // The server is at version 6, but the app can't read its change list: the call fails
        Sync.edit(data, json -> Sync.addChanges(json, "delete faq 1", "delete faq x"));
        DBHelper db = DBHelper.getDatabase();

        Sync.push();
        assertTrue(idleUntil(Sync::quiet));
        // Refused: 401 with no body
        SharePreference.getInstance(RuntimeEnvironment.getApplication()).setToken("bad");
        Sync.push();
        assertTrue(idleUntil(Sync::quiet));

        // After both pushes the version is still 4 and both FAQ rows remain.
        assertEquals(4, db.selectDatabaseVersion().getVersion());
        assertEquals(2, db.selectFAQ().size());
    }

    @Test
    public void changesApplyInTheirOrderAndTheVersionWaitsForEveryRecord() throws Exception {
        download();
        Sync.edit(data, json -> {
            Sync.addNews(json, 5);
            Sync.row(json, "tarif", 1).addProperty("name", "Start+");
            Sync.addChanges(json, "insert news 5", "delete news 5", "update tarif 1");
        });
        DBHelper db = DBHelper.getDatabase();
        // Failing the tariff fetch holds back the third change.
        AtomicInteger refused = serverError("/api/tarif/byId");

        Sync.push();
        assertTrue(idleUntil(() -> refused.get() == 1 && Sync.quiet()));
        // The insert and delete before it ran, but the version stays at 4 while tariff 1 is
        // missing.
        assertEquals(4, db.selectDatabaseVersion().getVersion());

        // The next push asks for the same changes again
        backend.removeContext("/api/tarif/byId");
        Sync.push();
        assertTrue(idleUntil(() -> db.selectDatabaseVersion().getVersion() == 7));
        assertEquals("Start+", db.selectTarifById(1).get(0).getName());
        // Null because the retried list again runs delete news 5 after insert news 5.
        assertNull(db.selectNewsById(5));
    }
}
