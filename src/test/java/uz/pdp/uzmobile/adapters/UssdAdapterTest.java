/*
 * Checks how the USSD list expands. Opening a row closes any other and shows its code and connect
 * button beneath it, and tapping the open row closes it.
 */
package uz.pdp.uzmobile.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.ui.Screens;

public class UssdAdapterTest extends Screens {

    @Test
    public void onlyOneRowIsOpenAtATimeAndATapOnTheOpenRowClosesIt() throws Exception {
        start("en");
        tap(R.id.ussd);

        tap("Balansni tekshirish");
        tap("Mening raqamim");
        // After "Mening raqamim" is opened, only its own code and button show, so "Balansni
        // tekshirish" has closed.
        assertEquals(asList("Balansni tekshirish", "Mening raqamim", "*150#", "Ulanish", "Operator bilan aloqa"), screen());
        tap("Balansni tekshirish");
        assertEquals(asList("Balansni tekshirish", "*100#", "Ulanish", "Mening raqamim", "Operator bilan aloqa"), screen());
        tap("Balansni tekshirish");
        assertEquals(asList("Balansni tekshirish", "Mening raqamim", "Operator bilan aloqa"), screen());
    }
}
