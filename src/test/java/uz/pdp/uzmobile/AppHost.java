package uz.pdp.uzmobile;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.utils.SharePreference;

/**
 * The host's part for tests: Robolectric creates the manifest's application (App) before each test,
 * but runs the tests one after another in one JVM. Android would start each run in a new process,
 * which has none of the app's process-wide singletons, so they are dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    @After
    public void endProcess() throws Exception {
        if (DBHelper.getDatabase() != null) DBHelper.getDatabase().close();
        clear(DBHelper.class, "database");
        clear(SharePreference.class, "instance");
        clear(Picasso.class, "singleton");
        FirebaseApp.clearInstancesForTest();
        WorkManagerImpl.setDelegate(null);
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
