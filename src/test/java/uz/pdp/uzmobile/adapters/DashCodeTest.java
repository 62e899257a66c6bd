/*
 * Uses the "en" data to walk every screen that can show a "-" code: a USSD row, an old tariff, the
 * service, SMS and internet card dialogs, and an operator contact. On each, the call or activate
 * control is hidden, and clicking it anyway starts no activity.
 */
package uz.pdp.uzmobile.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;

import androidx.navigation.Navigation;

import org.junit.Test;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.ui.Screens;

/** A "-" code means there is nothing to call: no call button is shown and nothing is called. */
public class DashCodeTest extends Screens {

    @Test
    public void aDashCodeShowsNoCallButtonAndIsNeverCalled() throws Exception {
        start("en");
        fromHome(R.id.ussd);
        tap("Operator bilan aloqa");
        assertEquals(asList("Balansni tekshirish", "Mening raqamim", "Operator bilan aloqa", "-"), screen());
        ((View) shown("-").getParent()).findViewById(R.id.ulanish_btn).performClick();
        assertNull(started());

        fromHome(R.id.tarif);
        tap("Eski tarif");
        assertEquals(View.GONE, main.findViewById(R.id.ulanish_btn).getVisibility());
        main.findViewById(R.id.ulanish_btn).performClick();
        assertNull(started());

        // Indexed pairs: tiles[i] opens a list in which the card cards[i] carries the dash code.
        int[] tiles = {R.id.xizmat, R.id.sms, R.id.internet};
        String[] cards = {"Musiqa", "10 xalqaro SMS", "Cheksiz"};
        for (int i = 0; i < tiles.length; i++) {
            fromHome(tiles[i]);
            tap(cards[i]);
            View activate = dialog().findViewById(R.id.active_btn);
            assertEquals(cards[i], View.GONE, activate.getVisibility());
            activate.performClick();
            assertNull(started());
            dialog().dismiss();
        }

        tap(R.id.operator);
        tap("-");
        assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
    }

    private void fromHome(int tile) {
        // Pops back to nav_home while keeping it (inclusive false), so each tile is tapped from
        // the home screen whatever screen was open before.
        Navigation.findNavController(main, R.id.nav_host_fragment).popBackStack(R.id.nav_home, false);
        idle();
        tap(tile);
    }
}
