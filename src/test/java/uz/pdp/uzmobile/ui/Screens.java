package uz.pdp.uzmobile.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import uz.pdp.uzmobile.AppHost;
import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.models.ServiceData;
import uz.pdp.uzmobile.utils.SharePreference;

/**
 * Runs the app's screens on the rows of the first launch's download and drives them as a user
 * does: taps on views, then reads what is shown, the dialog on top and the activities started.
 */
public abstract class Screens extends AppHost {
    protected MainActivity main;

    /** Android starts the manifest's providers before any activity. */
    @Before
    public void startProviders() {
        startWorkManager();
    }

    /** The first launch's download; what the splash started then is dropped. */
    @Override
    protected void download() throws Exception {
        super.download();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The first launch's download, then the main screen in the language the picker stored. */
    protected MainActivity start(String lang) throws Exception {
        download();
        return reopen(lang);
    }

    /** The main screen created again after the language is changed. */
    protected MainActivity reopen(String lang) {
        SharePreference.getInstance(RuntimeEnvironment.getApplication()).setLang(lang);
        main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return main;
    }

    protected static MainActivity open(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return activity;
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the main screen's view with this id (a tile, a bottom-bar button). */
    protected void tap(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /** Taps the shown text: the nearest clickable view holding it (a row, a card, a header). */
    protected void tap(String text) {
        View view = shown(text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    protected int destination() {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** The shown view of the main screen with this text; fails if none. */
    protected View shown(String text) {
        View view = find(main.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, view);
        return view;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the shown views under this one, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The screen's texts, below the toolbar. */
    protected List<String> screen() {
        return texts(main.findViewById(R.id.nav_host_fragment));
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a dialog's button; its handler runs on the main looper. */
    protected static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** The next activity the app started, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The app called this code (a USSD code or a number), with '#' encoded in the tel: URI. */
    protected static void assertCalled(String code) {
        Intent call = started();
        assertNotNull("no call", call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + code.replace("#", "%23"), call.getDataString());
    }

    /** The app opened this address. */
    protected static void assertViewed(String url) {
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    /** The app offered to share, through the chooser, a text holding this. */
    protected static void assertShared(String part) {
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        if (!text.contains(part)) throw new AssertionError(text + " lacks " + part);
    }

    /** Builds a pager on these pages and titles; the pager reorders both in place. */
    protected interface Pager<P> {
        void build(FragmentActivity host, ArrayList<P> pages, ArrayList<ServiceData> titles);
    }

    /**
     * Categories named by their place, with these orders, as the pager orders them; each page must
     * stay with its category.
     */
    protected static <P> List<String> pagerOrder(Function<FragmentActivity, P> page, Pager<P> pager, Integer... orders) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<ServiceData> titles = new ArrayList<>();
        ArrayList<P> pages = new ArrayList<>();
        for (int i = 0; i < orders.length; i++) {
            titles.add(new Gson().fromJson("{\"name\":\"" + i + "\",\"order\":" + orders[i] + "}", ServiceData.class));
            pages.add(page.apply(host));
        }
        List<P> given = new ArrayList<>(pages);
        pager.build(host, pages, titles);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            names.add(titles.get(i).getName());
            assertSame(given.get(Integer.parseInt(names.get(i))), pages.get(i));
        }
        return names;
    }
}
