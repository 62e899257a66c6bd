/*
 * Checks a cold start under Robolectric. The application must be App, the local schema must exist
 * with version 0, and the splash screen must show its progress bar.
 */
package uz.pdp.uzmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uz.pdp.uzmobile.activities.SplashActivity;
import uz.pdp.uzmobile.database.DBHelper;

public class AppStartTest extends AppHost {

    @Test
    public void theAppStartsWithItsDatabaseOpenAndShowsTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The schema exists and the empty version table reads as version 0.
        assertEquals(0, DBHelper.getDatabase().selectDatabaseVersion().getVersion());

        // setup() takes the activity through create, start and resume, so its views exist before
        // the visibility check.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressbar).getVisibility());
    }
}
