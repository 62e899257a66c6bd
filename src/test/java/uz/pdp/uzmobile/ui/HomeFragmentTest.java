/*
 * Checks the home screen on the first launch's downloaded rows. The banner pager starts on its
 * placeholder image and moves on by itself, and the operator description is shown. Each of the six
 * tiles navigates to its own screen, and back returns home. A second test rebuilds MainActivity
 * through recreate and checks that the first banner still shows.
 */
package uz.pdp.uzmobile.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;

public class HomeFragmentTest extends Screens {

    @Test
    public void homeShowsTheBannersAndTheOperatorsDescriptionAndItsTilesOpenTheirScreens() throws Exception {
        start("en");

        ViewPager banners = main.findViewById(R.id.view_pager);
        assertEquals(2, banners.getAdapter().getCount()); // the adds rows of operator 1
        ImageView banner = (ImageView) banners.getChildAt(0);
        assertEquals(R.drawable.placeholder, shadowOf(banner.getDrawable()).getCreatedFromResId());
        // Advancing the main looper by three seconds runs the posts queued for that span. The
        // pager moving from item 0 to 1 shows that an automatic page change fires within it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banners.getCurrentItem());
        shown("Mobil aloqa operatori");

        // The two arrays are paired by index: tile i must lead to screens[i].
        int[] tiles = {R.id.ussd, R.id.tarif, R.id.xizmat, R.id.minut, R.id.internet, R.id.sms};
        int[] screens = {R.id.ussdFragment, R.id.homeTarifFragment, R.id.serviceFragment,
                R.id.minutFragment, R.id.networkFragment, R.id.smsFragment};
        for (int i = 0; i < tiles.length; i++) {
            tap(tiles[i]);
            assertEquals(screens[i], destination());
            main.onBackPressed();
            // Idling lets the back navigation finish before destination() reads the current
            // screen.
            idle();
            assertEquals(R.id.nav_home, destination());
        }
    }

    @Test
    public void theBannersAreShownAgainWhenTheSystemRecreatesTheScreen() throws Exception {
        start("en");
        // recreate destroys and rebuilds this separately built activity, as on a configuration
        // change. main is replaced so the lookups below use the rebuilt instance.
        main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        idle();
        ViewPager banners = main.findViewById(R.id.view_pager);
        ImageView banner = (ImageView) banners.getChildAt(0);
        assertEquals(R.drawable.placeholder, shadowOf(banner.getDrawable()).getCreatedFromResId());
    }
}
