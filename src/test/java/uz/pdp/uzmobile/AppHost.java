package uz.pdp.uzmobile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;
import androidx.work.impl.constraints.trackers.Trackers;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import uz.pdp.uzmobile.activities.SplashActivity;

import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.utils.SharePreference;

/**
 * The host's part for tests: Robolectric creates the manifest's application (App) before each test,
 * but runs the tests one after another in one JVM. Android would start each run in a new process,
 * which has none of the app's process-wide singletons, so they are dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    /** The backend stand-in of this test, if it started one, and the copy of the data file it serves. */
    protected HttpServer backend;
    protected Path data;

    /**
     * Starts the backend stand-in on a free port of this machine, serving a copy of
     * stubs/server/data.json that the test may edit, and points the app's setting at it.
     */
    protected void startBackend() throws Exception {
        data = Files.createTempFile("data", ".json");
        Files.copy(Paths.get("stubs/server/data.json"), data, StandardCopyOption.REPLACE_EXISTING);
        backend = BackendServer.start(0, data);
        System.setProperty("uzmobile.api.url", "http://localhost:" + backend.getAddress().getPort() + "/");
    }

    /**
     * Makes the backend stand-in answer every request under path with 500 and no body, as a server
     * in trouble does, until the test removes the context. Counts those requests.
     */
    protected AtomicInteger serverError(String path) {
        AtomicInteger refused = new AtomicInteger();
        backend.createContext(path, exchange -> {
            refused.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        return refused;
    }

    /**
     * The first launch online: the splash downloads every table from the backend stand-in, which
     * starts here unless the test started it.
     */
    protected void download() throws Exception {
        if (backend == null) startBackend();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(idleUntil(() -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("sharedPref", 0).getBoolean("data", false)));
    }

    /**
     * WorkManager's initializer provider, started as Android would, and a network that Android has
     * validated, as a phone's is: from API 26 WorkManager's network constraint waits for that.
     */
    protected static void startWorkManager() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "uz.pdp.uzmobile.workmanager-init");
    }

    /** Runs the main looper, where the app's network callbacks arrive, until done or 10 s pass. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
        return done.getAsBoolean();
    }

    @After
    public void endProcess() throws Exception {
        if (backend != null) backend.stop(0);
        if (DBHelper.getDatabase() != null) DBHelper.getDatabase().close();
        clear(DBHelper.class, "database");
        clear(SharePreference.class, "instance");
        clear(Picasso.class, "singleton");
        FirebaseApp.clearInstancesForTest();
        WorkManagerImpl.setDelegate(null);
        clear(WorkManagerImpl.class, "sDefaultInstance");
        Trackers.setInstance(null);
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Reads a private field, for results whose class offers no getter. */
    public static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
