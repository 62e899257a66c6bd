/*
 * Runs the same round trip on the settings screen. Each button click stores its code and finishes
 * the screen, and the main screen opened next labels its settings tile in that language.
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

public class SettingActivityTest extends Screens {

    @Test
    public void eachButtonStoresItsCodeAndOpensTheMainScreenInThatLanguage() throws Exception {
        download();
        int[] buttons = {R.id.uz_btn, R.id.kr_btn, R.id.ru_btn};
        String[] codes = {"en", "uz", "ru"};
        // Indexed with buttons and codes: the second button stores "uz", and the tile must then
        // read "Созламалар".
        String[] settingsButtons = {"Sozlamalar", "Созламалар", "Настройки"};
        for (int i = 0; i < buttons.length; i++) {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.findViewById(buttons[i]).performClick();

            assertEquals(codes[i], SharePreference.getInstance(settings).getLang());
            assertTrue(settings.isFinishing());
            main = open(started());
            assertEquals(settingsButtons[i], ((TextView) main.findViewById(R.id.setting_text)).getText().toString());
        }
    }
}
