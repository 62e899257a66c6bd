/*
 * Checks the internet-packages screen: its tabs and cards, the card dialog's text, and the
 * dialog's activate and share buttons. It also checks that a category with no packages is dropped
 * and that pages follow their categories' order field. The order test builds both adapters
 * directly on a bare FragmentActivity through Screens.pagerOrder, which also asserts that each
 * page stays with its category.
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
import uz.pdp.uzmobile.adapters.NetworkPagerAdapter;
import uz.pdp.uzmobile.adapters.NetworkPagerFragmentAdapter;
import uz.pdp.uzmobile.database.DBHelper;

public class NetworkFragmentTest extends Screens {

    @Test
    public void eachCardAndItsDialogShowVolumePriceAndPeriodAndTheDialogActivatesAndShares() throws Exception {
        start("en");
        tap(R.id.internet);
        assertEquals(asList("Kunlik paketlar", "Oylik paketlar", "1 GB", "1 GB", "To'plam narxi:", "5 000 so'm",
                "Berilgan trafik hajmi:", "1 GB", "Amal qilish muddati:", "1 kun"), screen().subList(0, 10));

        // tap(String) climbs from the price text to the nearest clickable ancestor, the card,
        // whose click opens the dialog.
        tap("5 000 so'm");
        AlertDialog card = dialog();
        assertEquals("1 GB", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("To'plam narxi: 5 000 so'm\nBerilgan trafik hajmi: 1 GB\nAmal qilish muddati: 1 kun\nKunlik 1 GB",
                ((TextView) card.findViewById(R.id.description)).getText().toString());
        card.findViewById(R.id.active_btn).performClick();
        assertCalled("*102*1#");
        card.findViewById(R.id.share).performClick();
        // The share text holds the USSD code, a newline, then the package name.
        assertShared("*102*1#\n1 GB");
    }

    @Test
    public void aCategoryWithNoPackagesGetsNoTabAndTheNextKeepsItsName() throws Exception {
        download();
        // With category "1" emptied, its tab disappears, and the first tab shows the next category
        // under its own name.
        DBHelper.getDatabase().deleteNetworkByCategory("1");
        reopen("en");
        tap(R.id.internet);
        assertEquals(asList("Oylik paketlar", "5 GB"), screen().subList(0, 2));
    }

    @Test
    public void pagesFollowTheirCategoriesOrderAndCategoriesWithNoOrderKeepTheirPlace() {
        // Orders 2, null, 1: category 1 has no order and keeps slot 1. Categories 2 (order 1) and
        // 0 (order 2) fill the other slots in ascending order, giving 2, 1, 0. In the second case
        // 0 and 2 stay put, and 3 (order 1) precedes 1 (order 3).
        assertEquals(asList("2", "1", "0"), paged(2, null, 1));
        assertEquals(asList("0", "3", "2", "1"), paged(null, 3, null, 1));
    }

    /**
     * Each page is a NetworkPagerAdapter over an empty list. The pager adapter's constructor
     * reorders pages and titles in place, and pagerOrder reads the result.
     */
    private static List<String> paged(Integer... orders) {
        return pagerOrder(host -> new NetworkPagerAdapter(host, new ArrayList<>(), R.color.uzmobile),
                (host, pages, titles) -> new NetworkPagerFragmentAdapter(host, host.getSupportFragmentManager(), pages, titles), orders);
    }
}
