package uz.pdp.uzmobile.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import uz.pdp.uzmobile.R;

public class NetworkFragmentTest extends Screens {

    @Test
    public void eachCardAndItsDialogShowVolumePriceAndPeriodAndTheDialogActivatesAndShares() throws Exception {
        start("en");
        tap(R.id.internet);
        assertEquals(asList("Kunlik paketlar", "Oylik paketlar", "1 GB", "1 GB", "To'plam narxi:", "5 000 so'm",
                "Berilgan trafik hajmi:", "1 GB", "Amal qilish muddati:", "1 kun"), screen().subList(0, 10));

        tap("5 000 so'm");
        AlertDialog card = dialog();
        assertEquals("1 GB", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("To'plam narxi: 5 000 so'm\nBerilgan trafik hajmi: 1 GB\nAmal qilish muddati: 1 kun\nKunlik 1 GB",
                ((TextView) card.findViewById(R.id.description)).getText().toString());
        card.findViewById(R.id.active_btn).performClick();
        assertCalled("*102*1#");
        card.findViewById(R.id.share).performClick();
        assertShared("*102*1#\n1 GB");
    }
}
