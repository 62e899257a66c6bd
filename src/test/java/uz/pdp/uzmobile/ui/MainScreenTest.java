/*
 * Each test starts from the downloaded rows with the language set to "en" and acts through the
 * Screens helpers. It then checks the navigation destination, the shown texts, the latest dialog
 * or the next activity the app started. Outgoing calls, links and shares are seen only as intents
 * recorded by Robolectric, so nothing is dialed or opened. The last test edits the menu table
 * directly, then reopens the activity so the screen reads the changed row.
 */
package uz.pdp.uzmobile.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.database.DBHelper;

/** The main screen's bottom bar, options menu and drawer. */
public class MainScreenTest extends Screens {

    /**
     * The store's web page for this package. The share text must contain it, and the rate item
     * falls back to it when no store app resolves the market: link.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=uz.pdp.uzmobile";

    @Test
    public void bottomBarGoesHomeCallsTheBalanceAndOpensContactsAndTheCabinet() throws Exception {
        start("en");
        tap(R.id.ussd);
        // The first tap leaves the USSD screen for home. The second, made while already home, must
        // leave the destination unchanged.
        tap(R.id.home_btn);
        assertEquals(R.id.nav_home, destination());
        tap(R.id.home_btn);
        assertEquals(R.id.nav_home, destination());

        tap(R.id.balans);
        // assertCalled expects the tel: URI with each '#' encoded, so here it compares against
        // tel:*100%23.
        assertCalled("*100#");

        tap(R.id.operator);
        assertEquals(R.id.contactFragment, destination());
        // Only the number and "-" appear because screen() collects TextView texts, and the contact
        // name is rendered in a WebView.
        assertEquals(asList("1099", "-"), screen());
        WebView name = (WebView) ((View) shown("1099").getParent()).findViewById(R.id.name);
        // The WebView shadow records the HTML passed to loadDataWithBaseURL; the name arrives
        // wrapped in bold.
        assertEquals("<b>Call-markaz</b>", shadowOf(name).getLastLoadDataWithBaseURL().data);
        tap("1099");
        AlertDialog contact = dialog();
        assertEquals("1099", ((TextView) contact.findViewById(R.id.title)).getText().toString());
        assertEquals("Qo'ng'iroq qilish", contact.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The call is checked only after the dialog's positive button, which press() clicks before
        // idling the looper.
        press(contact, DialogInterface.BUTTON_POSITIVE);
        assertCalled("1099");

        tap(R.id.cabinet);
        assertViewed("https://scc.uzmobile.uz/ps/scc/login.php?P_USER_LANG_ID=4");
    }

    @Test
    public void optionsMenuOpensTheBotSharesTheAppAndOpensNewsAndStocksWithTheirLinks() throws Exception {
        start("en");
        // clickMenuItem hands the item straight to the activity's option handling without opening
        // the menu, so idle() is needed where the result is navigation.
        shadowOf(main).clickMenuItem(R.id.telegram);
        assertViewed("http://localhost/bot");
        shadowOf(main).clickMenuItem(R.id.share);
        assertShared(STORE_PAGE);

        shadowOf(main).clickMenuItem(R.id.news);
        idle();
        assertEquals(R.id.newsFragment, destination());
        // Only the first two texts, the section headings, are compared; the rows below them
        // follow.
        assertEquals(asList("Yangiliklar", "Aksiyalar"), screen().subList(0, 2));
        tap("Bayram aksiyasi"); // the newest first
        assertEquals("Bayram kunlari bonus daqiqalar.", message(dialog()));
        // For a news row the positive button opens the item's image address, while for an aksiya
        // row it opens its link.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertViewed("http://localhost/img/news3.png");
        tap("Bonus internet");
        assertEquals("Har oy 1 GB sovg'a", message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertViewed("http://localhost/aksiya/1");
    }

    @Test
    public void drawerOpensLinksAndDialogsSharesAndRates() throws Exception {
        start("en");
        // The drawer items share their ids with the options menu, and both must produce the same
        // intents.
        drawer(R.id.telegram);
        assertViewed("http://localhost/bot");
        drawer(R.id.share);
        assertShared(STORE_PAGE);
        drawer(R.id.uzimei);
        assertViewed("https://uzimei.uz/");

        drawer(R.id.boglanish);
        assertEquals("Email: support@example.com", message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertViewed("mailto:support@example.com");
        drawer(R.id.about);
        assertEquals("Ilova haqida ma'lumot", message(dialog()));

        // By default Robolectric records any started intent. With checkActivities(true), an intent
        // that no activity resolves throws instead. The browser registered below resolves only the
        // web page intent, so the second rate tap must fall back to it.
        drawer(R.id.baholash);
        assertViewed("market://details?id=uz.pdp.uzmobile");
        // Without a store app the web page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        drawer(R.id.baholash);
        assertViewed(STORE_PAGE);
    }

    @Test
    public void drawerOpensTheFaqAndTheSpeedTestOrItsRetry() throws Exception {
        start("en");
        drawer(R.id.faq);
        assertEquals(R.id.faqFragment, destination());
        assertEquals(asList("Balansni qanday bilsam bo'ladi?", "Tarifni qanday o'zgartiraman?"), screen());
        tap("Balansni qanday bilsam bo'ladi?");
        // The question text sits two levels under the row, and the answer WebView is a sibling
        // within that row.
        View row = (View) shown("Balansni qanday bilsam bo'ladi?").getParent().getParent();
        WebView answer = row.findViewById(R.id.description);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(shadowOf(answer).getLastLoadDataWithBaseURL().data.contains("*100# raqamini tering."));

        drawer(R.id.check_ntw_speed);
        assertEquals(R.id.networkSpeedFragment, destination());
        WebView page = main.findViewById(R.id.web_view);
        assertEquals("https://fast.com/en", shadowOf(page).getLastLoadedUrl());
        // While a network is present the retry view stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.retry).getVisibility());

        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the connectivity check sees no connection. The retry tap
        // then hides the web page and leaves only the offline text and the retry label.
        shadowOf(network).setActiveNetworkInfo(null);
        tap(R.id.retry);
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(asList("Internet aloqasini tekshiring", "Qayta urinish"), screen());
    }

    @Test
    public void withNoBotUrlTheBotItemsOpenNothing() throws Exception {
        download();
        ((SQLiteDatabase) field(DBHelper.getDatabase(), "mDatabase")).execSQL("UPDATE menu SET botUrl = NULL");
        reopen("en");

        drawer(R.id.telegram);
        shadowOf(main).clickMenuItem(R.id.telegram);

        // Neither the drawer item nor the options item started any activity when botUrl is null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * performIdentifierAction runs the item's action as a click would, without opening the drawer.
     * idle() then lets any navigation complete.
     */
    private void drawer(int item) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * Reads the text of the standard AlertDialog message view, which the custom-layout dialogs
     * checked elsewhere by R.id.title do not use.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
