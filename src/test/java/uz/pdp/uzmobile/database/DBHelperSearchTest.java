/*
 * Inserts USSD, tariff and SMS rows with names in three languages, chooses "ru", and checks that
 * search finds rows of several tables by text in any language and reports their names in the
 * chosen one.
 */
package uz.pdp.uzmobile.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import uz.pdp.uzmobile.AppHost;
import uz.pdp.uzmobile.models.SearchModel;
import uz.pdp.uzmobile.models.ServicePagerData;
import uz.pdp.uzmobile.models.TarifData;
import uz.pdp.uzmobile.models.UssdData;
import uz.pdp.uzmobile.utils.SharePreference;

public class DBHelperSearchTest extends AppHost {

    @Test
    public void searchFindsRowsOfSeveralTablesInTheChosenLanguage() throws Exception {
        DBHelper db = DBHelper.getDatabase();
        db.insertUssd(new UssdData(1, "Balans", "Баланс RU", "Баланс KR", "*100#", "1", 1));
        db.insertTarif(new TarifData(2, "img", "Oddiy", "Простой", "Оддий", "Tarif", "Тариф", "Тариф KR",
                "b", "b", "b", "*111*2#", "1", 1, 1));
        db.insertSms(new ServicePagerData(3, "SMS to'plam", "Пакет SMS", "СМС тўплам", "SMS 100",
                "СМС 100 RU", "СМС 100 KR", "*100*3#", "1", 1, 1));
        db.insertUssd(new UssdData(4, "Internet", "Интернет", "Интернет KR", "*107#", "2", 1));
        // The language is set after the inserts, which only matters because search reads it when
        // called.
        SharePreference.getInstance(RuntimeEnvironment.getApplication()).setLang("ru");

        List<String> names = new ArrayList<>();
        // The name is read by field name rather than through a getter.
        for (SearchModel model : db.search("*100")) names.add((String) field(model, "name"));
        // "*100" matches the first USSD row and the SMS row, but not the tariff or the "*107#"
        // row, so there are two hits.
        assertEquals(2, names.size());
        assertTrue(names.contains("Баланс RU"));
        assertTrue(names.contains("СМС 100 RU"));

        // Every language's names are searched, without regard to case; the hit is in the chosen one.
        assertEquals("Простой", field(db.search("ODDIY").get(0), "name"));
        // No match gives an empty list, not null.
        assertTrue(db.search("no such text").isEmpty());
    }
}
