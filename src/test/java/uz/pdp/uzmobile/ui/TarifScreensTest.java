/*
 * Checks the tariff screens: the category tabs and their lists, and switching to the second tab.
 * It also opens a tariff's own page, checks its details dialog, where the activate button is
 * hidden but sharing works, and checks the call made by the connect button.
 */
package uz.pdp.uzmobile.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import uz.pdp.uzmobile.R;

public class TarifScreensTest extends Screens {

    @Test
    public void eachCategoryHasATabAndAListWhoseTariffOpensItsPageDetailsAndConnect() throws Exception {
        start("en");
        tap(R.id.tarif);
        assertEquals(asList("Oylik tariflar", "Arxiv tariflar",
                "Start", "Oyiga 10 000 so'm", "Premium", "Oyiga 50 000 so'm",
                "Eski tarif", "Ulanib bo'lmaydi"), screen());
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        tap("Premium");
        assertEquals(R.id.tarifItemFragment, destination());
        // The action bar title takes the tapped tariff's name.
        assertEquals("Premium", main.getSupportActionBar().getTitle());
        assertEquals(asList("Premium", "Oyiga 50 000 so'm", "Batafsil", "Ulanish"), screen());
        ImageView image = main.findViewById(R.id.image);
        assertEquals(R.drawable.placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());

        tap(R.id.batafsil_btn);
        AlertDialog details = dialog();
        assertEquals("Batafsil", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals("Cheksiz daqiqalar, 20 GB internet",
                ((TextView) details.findViewById(R.id.description)).getText().toString());
        // The details dialog hides its activate button, so connecting is left to the page's own
        // button below.
        assertEquals(View.GONE, details.findViewById(R.id.active_btn).getVisibility());
        details.findViewById(R.id.share).performClick();
        // The share text carries the tariff's code even though the dialog shows no code.
        assertShared("*111*2#\nPremium");
        details.dismiss();

        tap(R.id.ulanish_btn);
        assertCalled("*111*2#");
    }
}
