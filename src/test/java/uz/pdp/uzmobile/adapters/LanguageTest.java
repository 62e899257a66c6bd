/*
 * Checks that the same screens switch their texts with the stored language. For "ru" and then
 * "uz", the app is reopened and the test visits the USSD, tariff, service and internet lists, the
 * operator contact, an FAQ answer and the about dialog, comparing each against one row of expected
 * texts. A second test inserts an FAQ row that has only base texts and checks that "ru" shows
 * those texts.
 */
package uz.pdp.uzmobile.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.FaqData;
import uz.pdp.uzmobile.ui.Screens;

/**
 * Each row holds its texts three times; the chosen language picks one: "ru" the *Ru texts, "uz"
 * the Cyrillic *Kr texts (and "en" the base, Latin ones, as the other tests show).
 */
public class LanguageTest extends Screens {

    @Test
    public void theSameScreensShowRussianForRuAndCyrillicForUz() throws Exception {
        download();
        // Each row holds the language code and then the texts in the order the screens are
        // visited. Index 13 carries markup because the contact is loaded into a WebView.
        String[][] expected = {
                {"ru", "Оператор мобильной связи", "Проверка баланса", "Месячные тарифы", "Старт", "10 000 сум в месяц",
                        "Дополнительные услуги", "Скрытие номера", "Ваш номер не виден", "Суточные пакеты", "1 ГБ",
                        "5 000 сум", "1 день", "<b>Колл-центр</b>", "Как узнать баланс?", "Наберите *100#.",
                        "Информация о приложении"},
                {"uz", "Мобил алоқа оператори", "Балансни текшириш", "Ойлик тарифлар", "Старт", "Ойига 10 000 сўм",
                        "Қўшимча хизматлар", "Рақамни яшириш", "Рақамингиз кўринмайди", "Кунлик пакетлар", "1 ГБ",
                        "5 000 сўм", "1 кун", "<b>Колл-марказ</b>", "Балансни қандай билсам бўлади?", "*100# рақамини теринг.",
                        "Илова ҳақида маълумот"}};
        for (String[] texts : expected) {
            reopen(texts[0]);
            shown(texts[1]);
            tap(R.id.ussd);
            assertEquals(texts[2], screen().get(0));
            tap(R.id.home_btn);
            tap(R.id.tarif);
            // Only the listed positions of screen() are compared. For the tariffs, position 0 is
            // the heading and positions 2 and 3 are the tariff's name and price.
            assertEquals(asList(texts[3], texts[4], texts[5]), asList(screen().get(0), screen().get(2), screen().get(3)));
            tap(R.id.home_btn);
            tap(R.id.xizmat);
            assertEquals(asList(texts[6], texts[7], texts[8]), asList(screen().get(0), screen().get(2), screen().get(3)));
            tap(R.id.home_btn);
            tap(R.id.internet);
            assertEquals(asList(texts[9], texts[10], texts[11], texts[12]),
                    asList(screen().get(0), screen().get(2), screen().get(5), screen().get(9)));

            tap(R.id.operator);
            WebView contact = main.findViewById(R.id.name);
            // The contact text is read from the WebView's last loadDataWithBaseURL call, as its
            // shadow records it.
            assertEquals(texts[13], shadowOf(contact).getLastLoadDataWithBaseURL().data);

            drawer(R.id.faq);
            assertEquals(texts[14], screen().get(0));
            tap(texts[14]);
            // The answer WebView sits in the view two parents above the question's text.
            WebView answer = ((View) shown(texts[14]).getParent().getParent()).findViewById(R.id.description);
            // Checked with contains, so the loaded HTML may hold more than the answer text.
            assertTrue(shadowOf(answer).getLastLoadDataWithBaseURL().data.contains(texts[15]));

            drawer(R.id.about);
            assertEquals(texts[16], ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
            dialog().dismiss();
        }
    }

    @Test
    public void aRowWithoutTheChosenLanguagesTextsShowsItsBaseTexts() throws Exception {
        download();
        // The row's other-language texts are null, so under "ru" only "Savol" and "Javob" are
        // there to show.
        DBHelper.getDatabase().insertFAQ(new FaqData(9, "Savol", null, null, "Javob", null, null, 3, 1));
        reopen("ru");
        drawer(R.id.faq);
        tap("Savol");
        WebView answer = ((View) shown("Savol").getParent().getParent()).findViewById(R.id.description);
        String html = shadowOf(answer).getLastLoadDataWithBaseURL().data;
        // Also rejects the literal "null", which would appear if a null text were joined into the
        // HTML.
        assertTrue(html, html.contains("Javob") && !html.contains("null"));
    }

    private void drawer(int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }
}
