/*
 * Defines the schema of the local SQLite file uzmobile.db. The CREATE TABLE statements in onCreate
 * run only when getWritableDatabase opens a file that does not exist yet, and createDataBase and
 * openDataBase both reach onCreate through that call. Most tables store each text in three
 * columns, plain, Ru and Kr, beside orderId and operator.
 */
package uz.pdp.uzmobile.libs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * Creates the empty local database; the first run fills it from the backend. The column names are
 * the ones database.DBHelper writes and reads. id is each table's primary key, so a row inserted
 * twice is rejected.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * The file name and schema version 1 are passed to SQLiteOpenHelper, which compares that
     * version with the one stored in the file. A null factory uses the default cursor.
     */
    public DBHelper(Context context) {
        super(context, "uzmobile.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No row is inserted here, so databaseVersion starts out empty.
        db.execSQL("CREATE TABLE databaseVersion (id INTEGER PRIMARY KEY, version INTEGER)");
        db.execSQL("CREATE TABLE contact (id INTEGER PRIMARY KEY, description TEXT, descriptionRu TEXT, "
                + "descriptionKr TEXT, ussdOrPhone TEXT, orderId INTEGER, operator INTEGER)");
        // daqiqa, service and sms are built from one shared column list, so editing that list
        // changes all three tables. The names come from this fixed array, not from input.
        for (String table : new String[]{"daqiqa", "service", "sms"}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY, description TEXT, descriptionRu TEXT, "
                    + "descriptionKr TEXT, name TEXT, nameRu TEXT, nameKr TEXT, ussdCode TEXT, orderId INTEGER, "
                    + "operator INTEGER, category INTEGER)");
        }
        // The four category tables share one layout. It matches ServiceData's fields, except that
        // JSON "order" is stored in orderId.
        for (String table : new String[]{"daqiqaCategory", "networkCategory", "serviceCategory", "smsCategory"}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, "
                    + "info TEXT, infoRu TEXT, infoKr TEXT, orderId INTEGER, operator INTEGER)");
        }
        // Holds the MenuItem fields: the bot link, the email and the info texts.
        db.execSQL("CREATE TABLE menu (id INTEGER PRIMARY KEY, botUrl TEXT, email TEXT, info TEXT, infoRu TEXT, "
                + "infoKr TEXT)");
        db.execSQL("CREATE TABLE network (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, hajmi TEXT, "
                + "hajmiRu TEXT, hajmiKr TEXT, price TEXT, priceRu TEXT, priceKr TEXT, muddat TEXT, muddatRu TEXT, "
                + "muddatKr TEXT, ussdCode TEXT, orderId INTEGER, description TEXT, descriptionRu TEXT, "
                + "descriptionKr TEXT, operator INTEGER, category INTEGER)");
        // news stores operator as TEXT, whereas stock and the other tables store it as INTEGER.
        db.execSQL("CREATE TABLE news (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, description TEXT, "
                + "descriptionRu TEXT, descriptionKr TEXT, operator TEXT, date TEXT, url TEXT, urlRu TEXT)");
        // operator is the only table with neither an orderId nor an operator column.
        db.execSQL("CREATE TABLE operator (id INTEGER PRIMARY KEY, name TEXT, description TEXT, descriptionRu TEXT, "
                + "descriptionKr TEXT, balansUssd TEXT, networkUssd TEXT, smsUssd TEXT, daqiqaUssd TEXT, "
                + "cabinet TEXT)");
        db.execSQL("CREATE TABLE tarif (id INTEGER PRIMARY KEY, image TEXT, name TEXT, nameRu TEXT, nameKr TEXT, "
                + "description TEXT, descriptionRu TEXT, descriptionKr TEXT, batafsil TEXT, batafsilRu TEXT, "
                + "batafsilKr TEXT, ussdCode TEXT, orderId INTEGER, operator INTEGER, category INTEGER)");
        db.execSQL("CREATE TABLE tarifCategory (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, "
                + "orderId INTEGER, operator INTEGER)");
        db.execSQL("CREATE TABLE ussd (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, ussdCode TEXT, "
                + "orderId INTEGER, operator INTEGER)");
        db.execSQL("CREATE TABLE stock (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, description TEXT, "
                + "descriptionRu TEXT, descriptionKr TEXT, operator INTEGER, date TEXT, url TEXT, urlRu TEXT, "
                + "image TEXT, imageRu TEXT)");
        db.execSQL("CREATE TABLE adds (id INTEGER PRIMARY KEY, image TEXT, operator INTEGER)");
        // faq_table names its ordering column ord rather than orderId.
        db.execSQL("CREATE TABLE faq_table (id INTEGER PRIMARY KEY, name TEXT, nameRu TEXT, nameKr TEXT, "
                + "description TEXT, descriptionRu TEXT, descriptionKr TEXT, ord INTEGER, operator INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * getWritableDatabase creates the file on first use, running onCreate. SQLiteOpenHelper then
     * keeps the connection open, so later calls reuse it.
     */
    public void createDataBase() throws IOException {
        getWritableDatabase();
    }

    /**
     * Makes the same single call as createDataBase, so either method is enough to create and open
     * the file.
     */
    public void openDataBase() {
        getWritableDatabase();
    }
}
