/*
 * Exercises the splash screen's launch paths against a local backend. A first online launch
 * downloads every table and hands over to the language picker; a later launch waits out its delay
 * and opens the main screen; an offline first launch toasts and closes; and any failing step ends
 * the splash with an error toast and nothing stored. Other tests follow the push-token
 * registration sent on each launch, and how a refused API token leads to a fresh login. Tokens the
 * backend issued are read from its private set by reflection, and both sets are cleared before
 * each test.
 */
package uz.pdp.uzmobile.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.work.impl.WorkManagerInitializer;

import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;

import backend.BackendServer;
import uz.pdp.uzmobile.AppHost;
import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.services.Sync;
import uz.pdp.uzmobile.utils.SharePreference;

public class SplashActivityTest extends AppHost {

    /** What the app sends when Firebase gives no token, as it does under Robolectric. */
    private static final String FALLBACK = "AGsuy134DJt78gIWikas5a162u3ryweyr8923rkjdfie";

    /**
     * These are the application and preferences the splash reads on launch; tests set flags here
     * before building it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharePreference prefs = SharePreference.getInstance(app);

    @Before
    public void noTokensYet() throws Exception {
        BackendServer.firebaseTokens.clear();
        issued().clear();
    }

    /** The API tokens the stand-in has handed out, one a login. */
    private static Set<?> issued() throws Exception {
        // The field is private, so it is opened by reflection; get(null) works because it is
        // static. The returned set is the live one, so later reads see new entries.
        Field tokens = BackendServer.class.getDeclaredField("tokens");
        tokens.setAccessible(true);
        return (Set<?>) tokens.get(null);
    }

    private String nextActivity() {
        // Each call takes the next started intent off Robolectric's queue and fails with a
        // NullPointerException if none is there. Tests that expect no activity call
        // getNextStartedActivity directly instead.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchOnlineDownloadsEveryTableThenTheMainScreenShowsIt() throws Exception {
        download();

        DBHelper db = DBHelper.getDatabase();
        // Every step of the chain, in its order; operator 1's rows only
        assertEquals("*100#", db.selectOperator().getBalans());
        assertEquals(3, db.selectNews().size());
        assertEquals(1, db.selectMenu().size());
        assertEquals(3, db.selectUssd().size());
        assertEquals(2, db.selectTarifCategory().size());
        assertEquals(2, db.selectTarif(1).size());
        assertEquals(2, db.selectNetworkByCategory(2).size());
        assertEquals(1, db.selectServiceByCategory(2).size());
        assertEquals(2, db.selectContacts().size());
        assertEquals(1, db.selectDaqiqaByCategory(2).size());
        assertEquals(1, db.selectSmsByCategory(2).size());
        assertEquals(2, db.selectStock().size());
        assertEquals(2, db.selectAdds().size());
        assertEquals(2, db.selectFAQ().size());
        // Version 4 is the data file's last change, so the sync tests number their added changes
        // from 5.
        assertEquals(4, db.selectDatabaseVersion().getVersion());
        // This is the flag a later launch checks to skip the download; aLaterLaunch... sets it by
        // hand.
        assertTrue(prefs.getDataApi());
        // A first launch goes to the language picker, not the main screen.
        assertEquals(LangActivity.class.getName(), nextActivity());

        // The initializer provider is set up under the app's authority so WorkManager is ready
        // before MainActivity is built.
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "uz.pdp.uzmobile.workmanager-init");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Mobil aloqa operatori",
                ((TextView) main.findViewById(R.id.description_home_operator)).getText().toString());
    }

    @Test
    public void aLaterLaunchSkipsTheDownloadAndOpensTheMainScreenAfterItsDelay() {
        // With both flags set, the launch counts as one after the download and language choice.
        prefs.setDataApi(true);
        prefs.setApp(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The handoff is due at 2000 ms. Nothing has started at 1900 ms, and 100 ms more crosses
        // the boundary, so a changed delay fails one of the two checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), nextActivity());
        assertTrue(splash.isFinishing());
        // No toast, so neither the offline branch nor the error branch was reached.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void firstLaunchOfflineToastsAndCloses() {
        // A null active network is what the splash reads as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("Ma'lumotlarni yuklash uchun internetni yoqing!", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachLaunchRegistersTheFirebaseTokenWithTheStoredToken() throws Exception {
        download();
        // The registration runs off the main thread, so the test idles until the backend holds the
        // token.
        assertTrue(idleUntil(() -> BackendServer.firebaseTokens.contains(FALLBACK)));
        String token = prefs.getToken();
        // Cleared so that the next check can pass only through the second launch's own
        // registration.
        BackendServer.firebaseTokens.clear();

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertTrue(idleUntil(() -> BackendServer.firebaseTokens.contains(FALLBACK)));
        // A stored token the backend accepts is kept, not replaced by a login.
        assertEquals(token, prefs.getToken());
    }

    @Test
    public void aRefusedStoredTokenIsReplacedByALoginOnTheDownloadAndTheRegistration() throws Exception {
        // The backend refuses this token, which forces the login path on the download and the
        // registration.
        prefs.setToken("bad");

        download();

        assertTrue(idleUntil(() -> BackendServer.firebaseTokens.contains(FALLBACK)));
        assertNotEquals("bad", prefs.getToken());
        // One login each at most: the download goes on with the token its own login got, and the
        // registration, when it is sent after that login, already carries that token too.
        assertTrue(issued().size() <= 2);
    }

    @Test
    public void noNetworkOrMinuteCategoriesGoOnWithTheServicesAndTheSms() throws Exception {
        // With these two category lists emptied, the chain must skip their per-category steps
        // rather than stop.
        downloadWithout("networkCategory", "daqiqaCategory");

        DBHelper db = DBHelper.getDatabase();
        assertEquals(1, db.selectServiceByCategory(2).size());
        assertEquals(1, db.selectSmsByCategory(2).size());
    }

    @Test
    public void noServiceOrSmsCategoriesGoOnWithTheContactsAndTheStocks() throws Exception {
        // Same check further along the chain: the empty service and SMS lists must not stop the
        // contacts or stocks steps.
        downloadWithout("serviceCategory", "smsCategory");

        DBHelper db = DBHelper.getDatabase();
        assertEquals(2, db.selectContacts().size());
        assertEquals(2, db.selectStock().size());
    }

    private void downloadWithout(String... categories) throws Exception {
        startBackend();
        // Each named table becomes an empty array in the data file before the download runs.
        Sync.edit(data, json -> {
            for (String table : categories) json.add(table, new JsonArray());
        });
        download();
    }

    @Test
    public void aFailedStepEndsTheSplashWithTheErrorAndNoDownloadIsStored() throws Exception {
        startBackend();
        // An error status mid-chain, a dropped connection late in it, an operator that keeps failing
        String[] paths = {"/api/news/1", "/api/aksiya", "/api/operators/byId/1"};
        // Each path fails in turn, and its handler is removed at the end of the round, so the next
        // launch fails only at its own path.
        for (String path : paths) {
            // HttpExchange::close sends no response, so the client sees the connection end; the
            // other paths answer with an error status.
            if (path.equals("/api/aksiya")) backend.createContext(path, HttpExchange::close);
            else serverError(path);

            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

            // The path is the assertion message, so a failure names the step that did not end the
            // splash.
            assertTrue(path, idleUntil(splash::isFinishing));
            assertEquals("Xatolik yuz berdi qaytadan urunib ko'ring.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());
            backend.removeContext(path);
        }
        // Checked once after all three launches: none of the failed downloads set the flag.
        assertFalse(prefs.getDataApi());
    }

    @Test
    public void aRegistrationThatKeepsFailingLogsInOnce() throws Exception {
        download();
        assertTrue(idleUntil(() -> BackendServer.firebaseTokens.contains(FALLBACK)));
        // From here on, every registration fails on the backend.
        serverError("/api/token");
        Set<?> logins = issued();
        int before = logins.size();

        Robolectric.buildActivity(SplashActivity.class).setup();

        // After the one extra login, about a second of further idling (50 rounds of 20 ms) gives
        // any repeat login time to appear; the count must still be before + 1.
        assertTrue(idleUntil(() -> logins.size() == before + 1));
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(before + 1, logins.size());
    }
}
