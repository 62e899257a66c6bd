/*
 * For each of the three tiles, a test checks the first five shown texts and opens the card named
 * by the third. It checks that card's title and description, then the intents of its activate and
 * share buttons, before going back home for the next tile. Another test empties category 1 in all
 * three tables and checks that each screen starts at the next category. The last checks the pager
 * order with the same cases as the network test.
 */
package uz.pdp.uzmobile.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.adapters.ServicePagerAdapter;
import uz.pdp.uzmobile.adapters.ServicePagerFragmentAdapter;
import uz.pdp.uzmobile.database.DBHelper;

/** Services, minutes and SMS packages: one screen code, three tables. */
public class ServicePagesTest extends Screens {

    @Test
    public void eachScreenHasATabPerCategoryAndCardsWhoseDialogActivatesAndShares() throws Exception {
        start("en");
        int[] tiles = {R.id.xizmat, R.id.minut, R.id.sms};
        // Each row holds two tab titles, a card's name, its description, then the code its
        // activate button must call; indexes 2 to 4 are reused below.
        String[][] shown = {
                {"Qo'shimcha xizmatlar", "Ko'ngilochar xizmatlar", "Raqamni yashirish", "Raqamingiz ko'rinmaydi", "*110*1#"},
                {"Daqiqa paketlari", "Xalqaro daqiqalar", "100 daqiqa", "30 kun, 10 000 so'm", "*104*1#"},
                {"SMS paketlari", "Xalqaro SMS", "100 SMS", "30 kun, 5 000 so'm", "*103*1#"}};
        for (int i = 0; i < tiles.length; i++) {
            tap(tiles[i]);
            assertEquals(asList(shown[i]), screen().subList(0, 5));

            // Tapping the card's name opens its dialog through the nearest clickable ancestor.
            tap(shown[i][2]);
            AlertDialog card = dialog();
            assertEquals(shown[i][2], ((TextView) card.findViewById(R.id.title)).getText().toString());
            assertEquals(shown[i][3], ((TextView) card.findViewById(R.id.description)).getText().toString());
            card.findViewById(R.id.active_btn).performClick();
            assertCalled(shown[i][4]);
            card.findViewById(R.id.share).performClick();
            // The expected share text is built as code, newline, name, which is the same shape the
            // network and tariff dialogs use.
            assertShared(shown[i][4] + "\n" + shown[i][2]);
            // The dialog is dismissed and back pressed, so the next iteration taps its tile on the
            // home screen.
            card.dismiss();
            main.onBackPressed();
            idle();
        }
    }

    @Test
    public void aCategoryWithNoPackagesGetsNoTabAndTheNextKeepsItsName() throws Exception {
        download();
        // The service deletion takes the category as a string, while the minutes and SMS deletions
        // take an int.
        DBHelper.getDatabase().deleteServiceByCategory("1");
        DBHelper.getDatabase().deleteDaqiqaByCategory(1);
        DBHelper.getDatabase().deleteSmsByCategory(1);
        reopen("en");
        int[] tiles = {R.id.xizmat, R.id.minut, R.id.sms};
        String[][] shown = {{"Ko'ngilochar xizmatlar", "Musiqa"}, {"Xalqaro daqiqalar", "20 xalqaro daqiqa"},
                {"Xalqaro SMS", "10 xalqaro SMS"}};
        for (int i = 0; i < tiles.length; i++) {
            tap(tiles[i]);
            // Only the first tab title and first card name are checked; the emptied category
            // leaves no tab before them.
            assertEquals(asList(shown[i]), screen().subList(0, 2));
            main.onBackPressed();
            idle();
        }
    }

    @Test
    public void pagesFollowTheirCategoriesOrderAndCategoriesWithNoOrderKeepTheirPlace() {
        // Orders 2, null, 1 give 2, 1, 0: the unordered category stays in its slot, and the
        // ordered ones fill the rest in ascending order.
        assertEquals(asList("2", "1", "0"), paged(2, null, 1));
        assertEquals(asList("0", "3", "2", "1"), paged(null, 3, null, 1));
    }

    /**
     * Builds ServicePagerAdapter pages over empty lists; the ServicePagerFragmentAdapter
     * constructor reorders them in place with their titles.
     */
    private static List<String> paged(Integer... orders) {
        return pagerOrder(host -> new ServicePagerAdapter(host, new ArrayList<>(), R.color.uzmobile),
                (host, pages, titles) -> new ServicePagerFragmentAdapter(host, host.getSupportFragmentManager(), pages, titles), orders);
    }
}
