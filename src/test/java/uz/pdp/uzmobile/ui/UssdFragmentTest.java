/*
 * Checks that the USSD list shows only row titles until a row is tapped, that the tap reveals that
 * row's code and connect button, and that connect calls the code.
 */
package uz.pdp.uzmobile.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import uz.pdp.uzmobile.R;

public class UssdFragmentTest extends Screens {

    @Test
    public void aTappedRowOpensAndItsConnectButtonCallsItsCode() throws Exception {
        start("en");
        tap(R.id.ussd);
        assertEquals(asList("Balansni tekshirish", "Mening raqamim", "Operator bilan aloqa"), screen());

        tap("Mening raqamim");
        // The tapped row expands in place, putting its code and connect label between it and the
        // next row.
        assertEquals(asList("Balansni tekshirish", "Mening raqamim", "*150#", "Ulanish", "Operator bilan aloqa"), screen());

        tap("Ulanish");
        assertCalled("*150#");
    }
}
