package uz.pdp.uzmobile.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import uz.pdp.uzmobile.AppHost;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.utils.SharePreference;

public class SyncRulesTest extends AppHost {

    @Test
    public void anUnknownTableIsIgnoredAndTheSyncGoesOn() throws Exception {
        download();
        Sync.edit(data, json -> Sync.addChanges(json, "insert nope 1", "delete faq 1"));
        DBHelper db = DBHelper.getDatabase();

        Sync.push();

        assertTrue(idleUntil(() -> db.selectDatabaseVersion().getVersion() == 6));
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

        assertEquals(4, db.selectDatabaseVersion().getVersion());
        assertEquals(2, db.selectFAQ().size());
    }
}
