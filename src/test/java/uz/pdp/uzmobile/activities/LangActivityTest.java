/*
 * Drives the language picker. Each of its three buttons is clicked on a fresh picker, and the test
 * checks the stored code, the app flag, the resources' locale, that the picker finishes, and that
 * the main screen opened next shows its tariff tile in that language. A second test follows the
 * main screen's settings button back to the picker.
 */
package uz.pdp.uzmobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.ui.Screens;
import uz.pdp.uzmobile.utils.SharePreference;

public class LangActivityTest extends Screens {

    @Test
    public void eachButtonStoresItsCodeAppliesItAndOpensTheMainScreenInThatLanguage() throws Exception {
        download();
        // The three arrays line up by index: clicking buttons[i] must store codes[i] and make the
        // tile read tariffTiles[i]. For example, the first button stores "en" and the tile reads
        // "Tariflar".
        int[] buttons = {R.id.uz_btn, R.id.kr_btn, R.id.ru_btn};
        String[] codes = {"en", "uz", "ru"};
        String[] tariffTiles = {"Tariflar", "Тарифлар", "Тарифы"};
        for (int i = 0; i < buttons.length; i++) {
            LangActivity picker = Robolectric.buildActivity(LangActivity.class).setup().get();
            picker.findViewById(buttons[i]).performClick();

            assertEquals(codes[i], SharePreference.getInstance(picker).getLang());
            assertTrue(SharePreference.getInstance(picker).getApp());
            assertEquals(codes[i], picker.getResources().getConfiguration().locale.getLanguage());
            assertTrue(picker.isFinishing());
            // main becomes the activity the click started, so each round checks a screen built
            // after the new language was applied.
            main = open(started());
            assertEquals(tariffTiles[i], ((TextView) main.findViewById(R.id.tarif_text)).getText().toString());
        }
    }

    @Test
    public void theMainScreensSettingsButtonOpensThePickerAgain() throws Exception {
        start("ru");

        tap(R.id.settings);

        assertEquals(LangActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
