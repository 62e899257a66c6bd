/*
 * Wraps one SQLite database that holds the app's catalogue and turns its rows into model objects
 * and back. The tables cover operators, tarif items and categories, ussd codes, service, sms,
 * daqiqa and network items with their categories, news, stock, banners, contacts, menu, FAQ and a
 * version record. Callers get the shared instance from init, then call createDatabase and open;
 * open stores the handle that every query and write uses, so nothing else works before it. Most
 * tables have a select that walks a Cursor into a list, a private mapper from a model to
 * ContentValues, and insert, update and delete calls keyed on the id column. Deleting a daqiqa,
 * network, service or sms category also deletes that category's items, and search merges LIKE
 * matches from six tables into one list shown in the language held in the preferences.
 */
package uz.pdp.uzmobile.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uz.pdp.uzmobile.models.Banner;
import uz.pdp.uzmobile.models.ContactData;
import uz.pdp.uzmobile.models.DatabaseVersion;
import uz.pdp.uzmobile.models.FaqData;
import uz.pdp.uzmobile.models.NetworkPagerData;
import uz.pdp.uzmobile.models.NewsData;
import uz.pdp.uzmobile.models.OperatorData;
import uz.pdp.uzmobile.models.SearchModel;
import uz.pdp.uzmobile.models.ServiceData;
import uz.pdp.uzmobile.models.ServicePagerData;
import uz.pdp.uzmobile.models.StockData;
import uz.pdp.uzmobile.models.TarifCategoryData;
import uz.pdp.uzmobile.models.TarifData;
import uz.pdp.uzmobile.models.UssdData;
import uz.pdp.uzmobile.models.api.MenuItem;
import uz.pdp.uzmobile.utils.SharePreference;

/**
 * Keeps one shared instance in a static field, but the constructor is public, so an instance built
 * with new is separate from the one init hands out and has its own mDatabase.
 */
public class DBHelper {

    /**
     * Log tag used only by open, when it logs a failed SQLException.
     */
    private static final String TAG = "TAG";

    /**
     * Set by the first init call and never cleared; it is null until then.
     */
    private static DBHelper database;

    /**
     * Creates the instance only on the first call; later calls return that instance and ignore
     * their context argument, so the first context passed is the one every caller shares. Calling
     * init does not open anything; createDatabase and open still have to run on the returned
     * instance.
     */
    public static DBHelper init(Context context) {
        if (database == null) database = new DBHelper(context);
        return database;
    }

    /**
     * Returns null until init has run, because it never creates an instance itself; code that may
     * run before init must call init instead.
     */
    public static DBHelper getDatabase() {
        return database;
    }

    /**
     * Handle that every select, insert, update and delete below goes through. It stays null until
     * open succeeds, so calling any of them first throws NullPointerException.
     */
    private SQLiteDatabase mDatabase;
    /**
     * Kept so the search methods can read the language preference through SharePreference; it is
     * also handed to the libs helper.
     */
    private final Context mContext;
    /**
     * Helper from the libs package with the same simple name as this class, which is why the type
     * is written fully qualified. createDatabase, open and close all delegate to it.
     */
    private uz.pdp.uzmobile.libs.DBHelper mDbHelper;

    /**
     * Builds the libs helper at once but runs no database call; that work waits for createDatabase
     * and open.
     */
    public DBHelper(Context context) {
        this.mContext = context;
        mDbHelper = new uz.pdp.uzmobile.libs.DBHelper(mContext);
    }

    /**
     * Asks the libs helper to create the database and returns this, so the call can be chained
     * with open, as in init(context).createDatabase().open().
     */
    public DBHelper createDatabase() {
        try {
            mDbHelper.createDataBase();
        } catch (IOException mIOException) {
            // An IOException is only printed and the method still returns this, so a failed create
            // shows up later, when open or a query runs, rather than here.
            mIOException.printStackTrace();
        }
        return this;
    }

    /**
     * Must run after createDatabase and before any query or write, since it is the only place
     * mDatabase is assigned.
     */
    public DBHelper open() throws SQLException {
        try {
            // openDataBase runs and the helper is closed straight after; the handle kept in
            // mDatabase is the one getReadableDatabase returns after that close.
            mDbHelper.openDataBase();
            mDbHelper.close();
            // Named readable, yet every insert, update and delete in this class writes through
            // this same handle.
            mDatabase = mDbHelper.getReadableDatabase();
        } catch (SQLException mSQLException) {
            // The exception is logged and rethrown unchanged, so callers still see the
            // SQLException and mDatabase keeps whatever value it had before.
            Log.e(TAG, "open >>" + mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }

    /**
     * Closes through the libs helper only; mDatabase is not reset to null.
     */
    public void close() {
        mDbHelper.close();
    }

    /**
     * Walks every row of databaseVersion and copies each into the same model, so the result holds
     * the last row read. On an empty table the loop never runs and the freshly constructed
     * DatabaseVersion comes back as is, never null.
     */
    public DatabaseVersion selectDatabaseVersion() {
        DatabaseVersion model = new DatabaseVersion();
        Cursor c = mDatabase.rawQuery("SELECT * FROM databaseVersion", null);
        // On an empty cursor moveToFirst leaves the position after the last row, so isAfterLast is
        // true at once and the loop body is skipped; most selects in this class use this same
        // first-then-next walk.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            model.setId(c.getInt(c.getColumnIndex("id")));
            model.setVersion(c.getInt(c.getColumnIndex("version")));
            c.moveToNext();
        }
        c.close();
        return model;
    }

    /**
     * Maps both fields to columns of the same name; insert and update share it so both write
     * exactly the same columns.
     */
    private ContentValues getDatabaseVersion(DatabaseVersion databaseVersion) {
        ContentValues cv = new ContentValues();
        cv.put("id", databaseVersion.getId());
        cv.put("version", databaseVersion.getVersion());
        return cv;
    }

    public void insertDatabaseVersion(DatabaseVersion databaseVersion) {
        // The row id that insert returns, or -1 on failure, is dropped, so a failed insert is
        // silent to the caller.
        mDatabase.insert("databaseVersion", null, getDatabaseVersion(databaseVersion));
    }

    public void updateDatabaseVersion(DatabaseVersion databaseVersion) {
        // The where clause is built from the model's id, so id 2 gives the clause id=2; if no row
        // has that id nothing is written.
        mDatabase.update("databaseVersion", getDatabaseVersion(databaseVersion), "id=" + databaseVersion.getId(), null);
    }

    /**
     * Builds one ContactData per contact row in the order SQLite returns them; there is no ORDER
     * BY, so orderId is carried along but not used for sorting.
     */
    public List<ContactData> selectContacts() {
        List<ContactData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM contact", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            // orderId is an integer column but ContactData takes it as text, so the int becomes
            // its decimal string, 7 turning into "7"; getContactData parses it back on the way in.
            models.add(new ContactData(c.getInt(c.getColumnIndex("id")), c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")), c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("ussdOrPhone")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * getContactData writes getName into description, getNameRu into descriptionRu and getNameKr
     * into descriptionKr, so the description columns hold what the model exposes through its name
     * getters.
     */
    private ContentValues getContactData(ContactData contactData) {
        ContentValues cv = new ContentValues();
        cv.put("id", contactData.getId());
        cv.put("description", contactData.getName());
        cv.put("descriptionRu", contactData.getNameRu());
        cv.put("descriptionKr", contactData.getNameKr());
        cv.put("ussdOrPhone", contactData.getTel());
        // Integer.parseInt throws NumberFormatException when the order text is null, empty or not
        // a whole number, so for such a model the insert or update is never reached.
        cv.put("orderId", Integer.parseInt(contactData.getOrder()));
        cv.put("operator", contactData.getOperator());
        return cv;
    }

    public void insertContact(ContactData contactData) {
        mDatabase.insert("contact", null, getContactData(contactData));
    }

    /**
     * Update changes only an existing row with the model's id; with no such row it changes nothing
     * and adds nothing, so a new contact has to go through insertContact.
     */
    public void updateContact(ContactData contactData) {
        mDatabase.update("contact", getContactData(contactData), "id=" + contactData.getId(), null);
    }

    /**
     * The id arrives as text and is appended unquoted to the where clause, so "12" gives id=12.
     */
    public void deleteContact(String contactId) {
        mDatabase.delete("contact", "id=" + contactId, null);
    }

    /**
     * Returns the daqiqa items of one category; categoryId is written into the SQL text, so a null
     * id gives category=null, which SQL never treats as true, and the list comes back empty.
     */
    public List<ServicePagerData> selectDaqiqaByCategory(Integer categoryId) {
        List<ServicePagerData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM daqiqa where category=" + categoryId, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            // ServicePagerData takes the description columns before the name columns and orderId
            // as text; getDaqiqaData writes the same columns back by name.
            models.add(new ServicePagerData(c.getInt(c.getColumnIndex("id")), c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")), c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")), c.getString(c.getColumnIndex("ussdCode")),
                    c.getInt(c.getColumnIndex("orderId")) + "", c.getInt(c.getColumnIndex("operator")),
                    c.getInt(c.getColumnIndex("category"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Shared mapper for three tables with the same layout: daqiqa here, and service and sms
     * through insertService, updateService, insertSms and updateSms. A column added to the model
     * needs to exist in all three tables, or their writes fail.
     */
    private ContentValues getDaqiqaData(ServicePagerData daqiqaData) {
        ContentValues cv = new ContentValues();
        cv.put("id", daqiqaData.getId());
        cv.put("description", daqiqaData.getDescription());
        cv.put("descriptionRu", daqiqaData.getDescriptionRu());
        cv.put("descriptionKr", daqiqaData.getDescriptionKr());
        cv.put("name", daqiqaData.getName());
        cv.put("nameRu", daqiqaData.getNameRu());
        cv.put("nameKr", daqiqaData.getNameKr());
        cv.put("ussdCode", daqiqaData.getUssd());
        // Same round trip as for contacts: parseInt turns the order text back into the integer
        // column and throws on non-numeric text.
        cv.put("orderId", Integer.parseInt(daqiqaData.getOrder()));
        cv.put("operator", daqiqaData.getOperator());
        cv.put("category", daqiqaData.getCategory());
        return cv;
    }

    public void insertDaqiqa(ServicePagerData daqiqaData) {
        mDatabase.insert("daqiqa", null, getDaqiqaData(daqiqaData));
    }

    public void updateDaqiqa(ServicePagerData daqiqaData) {
        mDatabase.update("daqiqa", getDaqiqaData(daqiqaData), "id=" + daqiqaData.getId(), null);
    }

    /**
     * Removes one item by id and leaves its category row and the other items of that category
     * untouched.
     */
    public void deleteDaqiqa(Integer daqiqaId) {
        mDatabase.delete("daqiqa", "id=" + daqiqaId, null);
    }

    /**
     * Removes every daqiqa item whose category matches, whatever their own ids;
     * deleteDaqiqaCategory calls it after removing the category row.
     */
    public void deleteDaqiqaByCategory(int categoryId) {
        mDatabase.delete("daqiqa", "category=" + categoryId, null);
    }

    /**
     * Despite the get prefix this is the select for daqiqaCategory, returning every row with no
     * operator filter and no ORDER BY.
     */
    public List<ServiceData> getDaqiqaCategory() {
        List<ServiceData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM daqiqaCategory", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            // ServiceData takes the order as an int, so unlike the item tables no string
            // conversion happens in either direction.
            models.add(new ServiceData(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("info")),
                    c.getString(c.getColumnIndex("infoRu")),
                    c.getString(c.getColumnIndex("infoKr")),
                    c.getInt(c.getColumnIndex("orderId")),
                    c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Mapper for four category tables: daqiqaCategory, networkCategory, serviceCategory and
     * smsCategory all get their rows from it, so all four need the same nine columns.
     */
    private ContentValues getDaqiqaCategoryData(ServiceData categoryData) {
        ContentValues cv = new ContentValues();
        cv.put("id", categoryData.getId());
        cv.put("name", categoryData.getName());
        cv.put("nameRu", categoryData.getNameRu());
        cv.put("nameKr", categoryData.getNameKr());
        cv.put("info", categoryData.getInfo());
        cv.put("infoRu", categoryData.getInfoRu());
        cv.put("infoKr", categoryData.getInfoKr());
        cv.put("orderId", categoryData.getOrder());
        cv.put("operator", categoryData.getOperator());
        return cv;
    }

    public void insertDaqiqaCategory(ServiceData categoryData) {
        mDatabase.insert("daqiqaCategory", null, getDaqiqaCategoryData(categoryData));
    }

    public void updateDaqiqaCategory(ServiceData categoryData) {
        mDatabase.update("daqiqaCategory", getDaqiqaCategoryData(categoryData), "id=" + categoryData.getId(), null);
    }

    /**
     * Removes the category first and its items second; the items go only if delete reported at
     * least one category row removed. Deleting an unknown id such as 99 returns 0 and leaves any
     * daqiqa rows with category 99 in place. A null id builds id=null, removes nothing, and so
     * never reaches the unboxing into deleteDaqiqaByCategory's int parameter.
     */
    public void deleteDaqiqaCategory(Integer categoryId) {
        int result = mDatabase.delete("daqiqaCategory", "id=" + categoryId, null);
        if (result > 0) {
            deleteDaqiqaByCategory(categoryId);
        }
    }

    /**
     * Unlike most selects this reads with if rather than while, so only the first menu row is used
     * and the list holds zero or one item.
     */
    public List<MenuItem> selectMenu() {
        List<MenuItem> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM menu", null);
        c.moveToFirst();
        if (!c.isAfterLast()) {

            models.add(new MenuItem(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("botUrl")),
                    c.getString(c.getColumnIndex("email")),
                    c.getString(c.getColumnIndex("info")),
                    c.getString(c.getColumnIndex("infoRu")),
                    c.getString(c.getColumnIndex("infoKr"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Writes the same six columns selectMenu reads, matched by name, so the MenuItem constructor's
     * argument order, which puts botUrl and email before info, does not matter here.
     */
    private ContentValues getMenuData(MenuItem menuItem) {
        ContentValues cv = new ContentValues();
        cv.put("id", menuItem.getId());
        cv.put("info", menuItem.getInfo());
        cv.put("infoRu", menuItem.getInfoRu());
        cv.put("infoKr", menuItem.getInfoKr());
        cv.put("botUrl", menuItem.getBotUrl());
        cv.put("email", menuItem.getEmail());
        return cv;
    }

    public void insertMenu(MenuItem menuItem) {
        mDatabase.insert("menu", null, getMenuData(menuItem));
    }

    public void updateMenu(MenuItem menuItem) {
        mDatabase.update("menu", getMenuData(menuItem), "id=" + menuItem.getId(), null);
    }

    /**
     * Menu ids arrive as text here, while update takes the id from the MenuItem itself.
     */
    public void deleteMenu(String menuId) {
        mDatabase.delete("menu", "id=" + menuId, null);
    }

    /**
     * Returns the network items of one category, with categoryId written into the SQL text as in
     * selectDaqiqaByCategory.
     */
    public List<NetworkPagerData> selectNetworkByCategory(Integer categoryId) {
        List<NetworkPagerData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM network where category=" + categoryId, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            // The constructor takes the hajmi group before the price group, and orderId becomes
            // text; getNetworkData writes the columns back by name, so only this call depends on
            // argument order.
            models.add(new NetworkPagerData(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("hajmi")),
                    c.getString(c.getColumnIndex("hajmiRu")),
                    c.getString(c.getColumnIndex("hajmiKr")),
                    c.getString(c.getColumnIndex("price")),
                    c.getString(c.getColumnIndex("priceRu")),
                    c.getString(c.getColumnIndex("priceKr")),
                    c.getString(c.getColumnIndex("muddat")),
                    c.getString(c.getColumnIndex("muddatRu")),
                    c.getString(c.getColumnIndex("muddatKr")),
                    c.getString(c.getColumnIndex("ussdCode")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getInt(c.getColumnIndex("operator")),
                    c.getInt(c.getColumnIndex("category"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Maps the model's getters onto the network columns: getNomi feeds name, getNarxi price, getMb
     * hajmi and getMuddati muddat, each with its Ru and Kr variant.
     */
    private ContentValues getNetworkData(NetworkPagerData networkData) {
        ContentValues cv = new ContentValues();
        cv.put("id", networkData.getId());
        cv.put("name", networkData.getNomi());
        cv.put("nameRu", networkData.getNomiRu());
        cv.put("nameKr", networkData.getNomiKr());
        cv.put("price", networkData.getNarxi());
        cv.put("priceRu", networkData.getNarxiRu());
        cv.put("priceKr", networkData.getNarxiKr());
        cv.put("hajmi", networkData.getMb());
        cv.put("hajmiRu", networkData.getMbRu());
        cv.put("hajmiKr", networkData.getMbKr());
        cv.put("muddat", networkData.getMuddati());
        cv.put("muddatRu", networkData.getMuddatiRu());
        cv.put("muddatKr", networkData.getMuddatiKr());
        cv.put("description", networkData.getDescription());
        cv.put("descriptionRu", networkData.getDescriptionRu());
        cv.put("descriptionKr", networkData.getDescriptionKr());
        cv.put("ussdCode", networkData.getUssd());
        // parseInt again: an order text that is not a whole number throws before the write
        // happens.
        cv.put("orderId", Integer.parseInt(networkData.getOrder()));
        cv.put("operator", networkData.getOperator());
        cv.put("category", networkData.getCategory());
        return cv;
    }

    public void insertNetwork(NetworkPagerData networkData) {
        mDatabase.insert("network", null, getNetworkData(networkData));
    }

    public void updateNetwork(NetworkPagerData networkData) {
        mDatabase.update("network", getNetworkData(networkData), "id=" + networkData.getId(), null);
    }

    /**
     * Removes a single item by id; its category and the other items stay.
     */
    public void deleteNetwork(String networkId) {
        mDatabase.delete("network", "id=" + networkId, null);
    }

    /**
     * Called by deleteNetworkCategory with the same text id, so both where clauses use the same
     * value.
     */
    public void deleteNetworkByCategory(String categoryId) {
        mDatabase.delete("network", "category=" + categoryId, null);
    }

    /**
     * Filters categories to one operator; the list is empty when no category row carries that
     * operator value.
     */
    public List<ServiceData> selectNetworkCategoryByOperator(Integer operatorId) {
        List<ServiceData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM networkCategory where operator=" + operatorId, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new ServiceData(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("info")),
                    c.getString(c.getColumnIndex("infoRu")),
                    c.getString(c.getColumnIndex("infoKr")),
                    c.getInt(c.getColumnIndex("orderId")),
                    c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Same row mapping as selectNetworkCategoryByOperator, but over every operator.
     */
    public List<ServiceData> selectNetworkCategory() {
        List<ServiceData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM networkCategory", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new ServiceData(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("info")),
                    c.getString(c.getColumnIndex("infoRu")),
                    c.getString(c.getColumnIndex("infoKr")),
                    c.getInt(c.getColumnIndex("orderId")),
                    c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Network categories reuse the daqiqa category mapper, so networkCategory has to keep the nine
     * columns id, name, nameRu, nameKr, info, infoRu, infoKr, orderId and operator.
     */
    public void insertNetworkCategory(ServiceData categoryData) {
        mDatabase.insert("networkCategory", null, getDaqiqaCategoryData(categoryData));
    }

    public void updateNetworkCategory(ServiceData categoryData) {
        mDatabase.update("networkCategory", getDaqiqaCategoryData(categoryData), "id=" + categoryData.getId(), null);
    }

    /**
     * Same two-step delete as deleteDaqiqaCategory, here with a text id: items in network are
     * removed only if the networkCategory row was found and deleted.
     */
    public void deleteNetworkCategory(String categoryId) {
        int result = mDatabase.delete("networkCategory", "id=" + categoryId, null);
        if (result > 0) {
            deleteNetworkByCategory(categoryId);
        }
    }

    /**
     * Returns all news oldest first by the date column, which getNewsData fills from getTime;
     * SQLite compares the stored values, so dates stored as text sort character by character.
     */
    public List<NewsData> selectNews() {
        List<NewsData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM news ORDER BY date ASC", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            // NewsData takes nameKr before nameRu and descriptionKr before descriptionRu, and
            // operator is read as text for this table rather than as an int.
            models.add(new NewsData(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getString(c.getColumnIndex("operator")),
                    c.getString(c.getColumnIndex("date")),
                    c.getString(c.getColumnIndex("url")),
                    c.getString(c.getColumnIndex("urlRu"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Same rows as selectNews but newest first and at most four, so a table with ten news rows
     * yields the four with the highest date values.
     */
    public List<NewsData> selectNewsLimit() {
        List<NewsData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM news ORDER BY date DESC  LIMIT 4", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new NewsData(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getString(c.getColumnIndex("operator")),
                    c.getString(c.getColumnIndex("date")),
                    c.getString(c.getColumnIndex("url")),
                    c.getString(c.getColumnIndex("urlRu"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Looks up one news item through a bound parameter and returns null when no row matches, so
     * callers must check for null, unlike with selectOperator.
     */
    public NewsData selectNewsById(Integer newsId) {

        // rawQuery takes its arguments as strings, so the Integer is turned into text, 5 becoming
        // "5".
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM news WHERE id = ?", new String[]{newsId + ""});
        cursor.moveToFirst();
        NewsData item = null;
        // Only the first matching row is read; any further rows with the same id are ignored.
        if (!cursor.isAfterLast()) {

            item = new NewsData(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("nameKr")),
                    cursor.getString(cursor.getColumnIndex("nameRu")),
                    cursor.getString(cursor.getColumnIndex("description")),
                    cursor.getString(cursor.getColumnIndex("descriptionKr")),
                    cursor.getString(cursor.getColumnIndex("descriptionRu")),
                    cursor.getString(cursor.getColumnIndex("operator")),
                    cursor.getString(cursor.getColumnIndex("date")),
                    cursor.getString(cursor.getColumnIndex("url")),
                    cursor.getString(cursor.getColumnIndex("urlRu")));
        }
        cursor.close();

        return item;
    }

    /**
     * The row id that insert returns is not kept.
     */
    public void insertNews(NewsData newsData) {
        mDatabase.insert("news", null, getNewsData(newsData));
    }

    /**
     * Writes columns by name, so the Kr-before-Ru order of the NewsData constructor does not
     * matter here; the date column takes getTime.
     */
    private ContentValues getNewsData(NewsData newsData) {
        ContentValues cv = new ContentValues();
        cv.put("id", newsData.getId());
        cv.put("name", newsData.getName());
        cv.put("nameRu", newsData.getNameRu());
        cv.put("nameKr", newsData.getNameKr());
        cv.put("description", newsData.getDescription());
        cv.put("descriptionRu", newsData.getDescriptionRu());
        cv.put("descriptionKr", newsData.getDescriptionKr());
        cv.put("operator", newsData.getOperator());
        cv.put("date", newsData.getTime());
        cv.put("url", newsData.getUrl());
        cv.put("urlRu", newsData.getUrlRu());
        return cv;
    }

    public void updateNews(NewsData newsData) {
        mDatabase.update("news", getNewsData(newsData), "id=" + newsData.getId(), null);
    }

    public void deleteNews(String newsId) {
        mDatabase.delete("news", "id=" + newsId, null);
    }

    /**
     * Returns every operator row, built from the same ten columns selectOperator reads.
     */
    public List<OperatorData> selectOperators() {
        List<OperatorData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM operator", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new OperatorData(c.getInt(c.getColumnIndex("id")), c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")), c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("balansUssd")),
                    c.getString(c.getColumnIndex("networkUssd")), c.getString(c.getColumnIndex("smsUssd")),
                    c.getString(c.getColumnIndex("daqiqaUssd")), c.getString(c.getColumnIndex("cabinet"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Returns the first operator row, or an OperatorData from the no-argument constructor when the
     * table is empty, so the result is never null. With no ORDER BY, which row counts as first
     * among several is left to SQLite.
     */
    public OperatorData selectOperator() {

        Cursor cursor = mDatabase.rawQuery("SELECT * FROM operator", null);
        cursor.moveToFirst();
        OperatorData item = new OperatorData();
        if (!cursor.isAfterLast()) {

            item = new OperatorData(cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("description")),
                    cursor.getString(cursor.getColumnIndex("descriptionRu")), cursor.getString(cursor.getColumnIndex("descriptionKr")),
                    cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("balansUssd")),
                    cursor.getString(cursor.getColumnIndex("networkUssd")), cursor.getString(cursor.getColumnIndex("smsUssd")),
                    cursor.getString(cursor.getColumnIndex("daqiqaUssd")), cursor.getString(cursor.getColumnIndex("cabinet")));
        }
        cursor.close();

        return item;
    }

    public void insertOperator(OperatorData operator) {
        mDatabase.insert("operator", null, getOperatorData(operator));
    }

    /**
     * Getter and column names differ here: getBalans feeds balansUssd, getDaqiqaQoldiq daqiqaUssd
     * and getSmsQoldiq smsUssd, so they must be matched by hand against the constructor call in
     * the selects.
     */
    private ContentValues getOperatorData(OperatorData operator) {
        ContentValues cv = new ContentValues();
        cv.put("id", operator.getId());
        cv.put("name", operator.getName());
        cv.put("description", operator.getDescription());
        cv.put("descriptionRu", operator.getDescriptionRu());
        cv.put("descriptionKr", operator.getDescriptionKr());
        cv.put("balansUssd", operator.getBalans());
        cv.put("networkUssd", operator.getNetworkUssd());
        cv.put("daqiqaUssd", operator.getDaqiqaQoldiq());
        cv.put("smsUssd", operator.getSmsQoldiq());
        cv.put("cabinet", operator.getCabinet());
        return cv;
    }

    public void updateOperator(OperatorData operator) {
        mDatabase.update("operator", getOperatorData(operator), "id=" + operator.getId(), null);
    }

    /**
     * Unlike the daqiqa and sms selects, the category is bound as a parameter instead of being
     * written into the SQL text.
     */
    public List<ServicePagerData> selectServiceByCategory(Integer categoryId) {
        List<ServicePagerData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM service WHERE category = ?", new String[]{categoryId + ""});
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new ServicePagerData(c.getInt(c.getColumnIndex("id")), c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")), c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")), c.getString(c.getColumnIndex("ussdCode")),
                    c.getInt(c.getColumnIndex("orderId")) + "", c.getInt(c.getColumnIndex("operator")),
                    c.getInt(c.getColumnIndex("category"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    public void insertService(ServicePagerData servicePagerData) {

        // Service rows go through the daqiqa mapper, so service needs the same eleven columns as
        // daqiqa.
        mDatabase.insert("service", null, getDaqiqaData(servicePagerData));
    }

    public void updateService(ServicePagerData servicePagerData) {

        mDatabase.update("service", getDaqiqaData(servicePagerData), "id=" + servicePagerData.getId(), null);
    }

    public void deleteService(String serviceId) {

        mDatabase.delete("service", "id=" + serviceId, null);
    }

    /**
     * Removes every service item of a category; deleteServiceCategory reaches it once the category
     * row is gone.
     */
    public void deleteServiceByCategory(String categoryId) {
        mDatabase.delete("service", "category=" + categoryId, null);
    }

    /**
     * Returns all service categories with no filter and no ORDER BY.
     */
    public List<ServiceData> selectServiceCategory() {
        List<ServiceData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM serviceCategory", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new ServiceData(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("info")),
                    c.getString(c.getColumnIndex("infoRu")),
                    c.getString(c.getColumnIndex("infoKr")),
                    c.getInt(c.getColumnIndex("orderId")),
                    c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }


    /**
     * Another user of the shared category mapper, so serviceCategory keeps the same nine columns.
     */
    public void insertServiceCategory(ServiceData categoryData) {
        mDatabase.insert("serviceCategory", null, getDaqiqaCategoryData(categoryData));
    }

    public void updateServiceCategory(ServiceData categoryData) {
        mDatabase.update("serviceCategory", getDaqiqaCategoryData(categoryData), "id=" + categoryData.getId(), null);
    }

    /**
     * Two-step delete: the service rows of the category go only when the serviceCategory row
     * itself was deleted.
     */
    public void deleteServiceCategory(String categoryId) {
        int result = mDatabase.delete("serviceCategory", "id=" + categoryId, null);
        if (result > 0) {
            deleteServiceByCategory(categoryId);
        }
    }

    /**
     * Same query shape as selectDaqiqaByCategory over the sms table, with the category written
     * into the SQL text.
     */
    public List<ServicePagerData> selectSmsByCategory(Integer categoryId) {
        List<ServicePagerData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM sms where category=" + categoryId, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new ServicePagerData(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("description")), c.getString(c.getColumnIndex("descriptionRu")),
                    c.getString(c.getColumnIndex("descriptionKr")), c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")), c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("ussdCode")), c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator")), c.getInt(c.getColumnIndex("category"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Sms rows share the daqiqa mapper, so the order text must parse as an integer or this throws
     * NumberFormatException.
     */
    public void insertSms(ServicePagerData smsData) {
        mDatabase.insert("sms", null, getDaqiqaData(smsData));
    }

    public void updateSms(ServicePagerData smsData) {
        mDatabase.update("sms", getDaqiqaData(smsData), "id=" + smsData.getId(), null);
    }

    public void deleteSms(Integer smsId) {
        mDatabase.delete("sms", "id=" + smsId, null);
    }

    /**
     * Takes an int, so deleteSmsCategory's Integer is unboxed when it calls this.
     */
    public void deleteSmsByCategory(int categoryId) {
        mDatabase.delete("sms", "category=" + categoryId, null);
    }


    /**
     * Returns all sms categories with the same nine-column mapping as the other category selects.
     */
    public List<ServiceData> selectSmsCategory() {
        List<ServiceData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM smsCategory", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new ServiceData(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("info")),
                    c.getString(c.getColumnIndex("infoRu")),
                    c.getString(c.getColumnIndex("infoKr")),
                    c.getInt(c.getColumnIndex("orderId")),
                    c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    public void insertSmsCategory(ServiceData categoryData) {
        mDatabase.insert("smsCategory", null, getDaqiqaCategoryData(categoryData));
    }

    public void updateSmsCategory(ServiceData categoryData) {
        mDatabase.update("smsCategory", getDaqiqaCategoryData(categoryData), "id=" + categoryData.getId(), null);
    }

    /**
     * Same cascade as deleteDaqiqaCategory: a null id removes nothing, returns 0 and skips the
     * call that would unbox it.
     */
    public void deleteSmsCategory(Integer categoryId) {
        int result = mDatabase.delete("smsCategory", "id=" + categoryId, null);
        if (result > 0) {
            deleteSmsByCategory(categoryId);
        }
    }

    /**
     * Returns the tarif rows whose category equals categoryId, written into the SQL text as in the
     * daqiqa select.
     */
    public List<TarifData> selectTarif(Integer categoryId) {
        List<TarifData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM tarif where category = " + categoryId, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            // The image column comes second and the batafsil group sits between the description
            // group and ussdCode; orderId again becomes text.
            models.add(new TarifData(c.getInt(c.getColumnIndex("id")), c.getString(c.getColumnIndex("image")),
                    c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")), c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")), c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("batafsil")), c.getString(c.getColumnIndex("batafsilRu")),
                    c.getString(c.getColumnIndex("batafsilKr")), c.getString(c.getColumnIndex("ussdCode")),
                    c.getInt(c.getColumnIndex("orderId")) + "", c.getInt(c.getColumnIndex("operator")),
                    c.getInt(c.getColumnIndex("category"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Returns every tarifCategory row as the six-field TarifCategoryData, with order and operator
     * read as ints.
     */
    public List<TarifCategoryData> selectTarifCategory() {
        List<TarifCategoryData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM tarifCategory", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new TarifCategoryData(c.getInt(c.getColumnIndex("id")), c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")), c.getString(c.getColumnIndex("nameKr")),
                    c.getInt(c.getColumnIndex("orderId")), c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Returns a list for a single id: empty when no tarif row has it, one entry per matching row
     * otherwise.
     */
    public List<TarifData> selectTarifById(Integer tarifId) {
        List<TarifData> models = new ArrayList<>();
        // The two string parts join into the clause id=4 for a tarifId of 4.
        Cursor c = mDatabase.rawQuery("SELECT * FROM tarif where id"
                + "=" + tarifId, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new TarifData(c.getInt(c.getColumnIndex("id")), c.getString(c.getColumnIndex("image")),
                    c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")), c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")), c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("batafsil")), c.getString(c.getColumnIndex("batafsilRu")),
                    c.getString(c.getColumnIndex("batafsilKr")), c.getString(c.getColumnIndex("ussdCode")),
                    c.getInt(c.getColumnIndex("orderId")) + "", c.getInt(c.getColumnIndex("operator")),
                    c.getInt(c.getColumnIndex("category"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Takes TarifCategoryData, a different type from the ServiceData the other category tables
     * use, and writes six columns with the order as an int.
     */
    private ContentValues getCategoryData(TarifCategoryData categoryData) {
        ContentValues cv = new ContentValues();
        cv.put("id", categoryData.getId());
        cv.put("name", categoryData.getName());
        cv.put("nameRu", categoryData.getNameRu());
        cv.put("nameKr", categoryData.getNameKr());
        cv.put("orderId", categoryData.getOrder());
        cv.put("operator", categoryData.getOperator());
        return cv;
    }

    /**
     * Writes all fifteen tarif columns by name; orderId is parsed from the model's text order and
     * throws on non-numeric text.
     */
    private ContentValues getTarifData(TarifData tarifData) {
        ContentValues cv = new ContentValues();
        cv.put("id", tarifData.getId());
        cv.put("description", tarifData.getDescription());
        cv.put("descriptionRu", tarifData.getDescriptionRu());
        cv.put("descriptionKr", tarifData.getDescriptionKr());
        cv.put("batafsil", tarifData.getBatafsil());
        cv.put("batafsilRu", tarifData.getBatafsilRu());
        cv.put("batafsilKr", tarifData.getBatafsilKr());
        cv.put("name", tarifData.getName());
        cv.put("nameRu", tarifData.getNameRu());
        cv.put("nameKr", tarifData.getNameKr());
        cv.put("image", tarifData.getImg());
        cv.put("ussdCode", tarifData.getUssd());
        cv.put("orderId", Integer.parseInt(tarifData.getOrder()));
        cv.put("operator", tarifData.getOperator());
        cv.put("category", tarifData.getCategory());
        return cv;
    }

    public void insertTarifCategory(TarifCategoryData categoryData) {
        mDatabase.insert("tarifCategory", null, getCategoryData(categoryData));
    }

    public void insertTarif(TarifData tarifData) {
        mDatabase.insert("tarif", null, getTarifData(tarifData));
    }

    public void updateTarif(TarifData tarifData) {
        mDatabase.update("tarif", getTarifData(tarifData), "id=" + tarifData.getId(), null);
    }

    public void updateTarifCategory(TarifCategoryData categoryData) {
        mDatabase.update("tarifCategory", getCategoryData(categoryData), "id=" + categoryData.getId(), null);
    }

    public void deleteTarif(String tarifId) {
        mDatabase.delete("tarif", "id=" + tarifId, null);
    }

    /**
     * Removes only the category row; unlike the daqiqa, network, service and sms category deletes,
     * tarif rows that carry this category are left as they are.
     */
    public void deleteTarifCategory(String categoryId) {
        mDatabase.delete("tarifCategory", "id=" + categoryId, null);
    }

    /**
     * Returns all ussd rows with no ORDER BY; orderId becomes text as for contacts.
     */
    public List<UssdData> selectUssd() {
        List<UssdData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM ussd", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new UssdData(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("ussdCode")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * orderId is parsed back from text, so a null or non-numeric order throws
     * NumberFormatException before insertUssd or updateUssd reaches the database.
     */
    private ContentValues getUssdData(UssdData ussdData) {
        ContentValues cv = new ContentValues();
        cv.put("id", ussdData.getId());
        cv.put("name", ussdData.getName());
        cv.put("nameRu", ussdData.getNameRu());
        cv.put("nameKr", ussdData.getNameKr());
        cv.put("ussdCode", ussdData.getUssd());
        cv.put("orderId", Integer.parseInt(ussdData.getOrder()));
        cv.put("operator", ussdData.getOperator());
        return cv;
    }

    /**
     * The only insert here that hands back SQLiteDatabase.insert's result: the new row id, or -1
     * when the insert fails.
     */
    public long insertUssd(UssdData ussdData) {
        return mDatabase.insert("ussd", null, getUssdData(ussdData));
    }

    public void updateUssd(UssdData ussdData) {
        mDatabase.update("ussd", getUssdData(ussdData), "id=" + ussdData.getId(), null);
    }

    public void deleteUssd(String ussdId) {
        mDatabase.delete("ussd", "id=" + ussdId, null);
    }

    /**
     * Concatenates the matches of six tables in a fixed order: network, then ussd, tarif, service,
     * daqiqa and sms. Nothing removes duplicates and no ordering is applied across tables, so
     * results stay grouped by table. s must not be null, since each helper calls toLowerCase on
     * it.
     */
    public List<SearchModel> search(String s) {
        List<SearchModel> models = new ArrayList<>();

        models.addAll(searchNetwork(s));
        models.addAll(searchUssd(s));
        models.addAll(searchTarif(s));
        models.addAll(searchService(s));
        models.addAll(searchDaqiqa(s));
        models.addAll(searchSms(s));

        return models;
    }

    /**
     * Searches sms items for the term in the ussd code and in every name and description column,
     * then returns each hit in the current language.
     */
    private List<SearchModel> searchSms(String s) {
        // The language is read on each call and decides which name and description columns the
        // results show, not which columns are searched.
        String lang = SharePreference.getInstance(mContext).getLang();
        // Lower-casing the term matches the lower() applied to each column, so "ABC" and "abc"
        // find the same rows; toLowerCase without a Locale uses the default locale.
        String search = s.toLowerCase();
        // The term is wrapped in % on both sides, so "abc" becomes %abc% and matches text
        // containing abc anywhere; an empty term becomes %% and matches every row with at least
        // one non-null searched column. A % or _ in the term acts as a LIKE wildcard, as it is
        // passed on unchanged.
        List<SearchModel> models = new ArrayList<>();
        // ?1 binds the same LIKE pattern to every column
        Cursor c = mDatabase.rawQuery("SELECT * FROM sms where " +
                " lower(ussdCode) like ?1 or " +
                " lower(name) like ?1 or " +
                " lower(nameRu) like ?1 or " +
                " lower(nameKr) like ?1 or " +
                " lower(description) like ?1 or " +
                " lower(descriptionRu) like ?1 or " +
                " lower(descriptionKr) like ?1 "
                , new String[]{"%" + search + "%"});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String name, description;
            // "ru" picks the Ru columns, "en" the unsuffixed ones, and any other value falls
            // through to the Kr columns; a null language would throw NullPointerException on
            // equals.
            if (lang.equals("ru")) {
                name = c.getString(c.getColumnIndex("nameRu"));
                description = c.getString(c.getColumnIndex("descriptionRu"));
            } else if (lang.equals("en")) {
                name = c.getString(c.getColumnIndex("name"));
                description = c.getString(c.getColumnIndex("description"));
            } else {
                name = c.getString(c.getColumnIndex("nameKr"));
                description = c.getString(c.getColumnIndex("descriptionKr"));
            }
            // SearchModel keeps only name, description, ussd code and operator; the row's id and
            // category are not carried over.
            models.add(new SearchModel(name, description, c.getString(c.getColumnIndex("ussdCode")), c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Same search as searchSms over the daqiqa table, with the same searched columns and the same
     * language choice.
     */
    private List<SearchModel> searchDaqiqa(String s) {
        String lang = SharePreference.getInstance(mContext).getLang();
        String search = s.toLowerCase();
        List<SearchModel> models = new ArrayList<>();
        // ?1 binds the same LIKE pattern to every column
        Cursor c = mDatabase.rawQuery("SELECT * FROM daqiqa where " +
                " lower(ussdCode) like ?1 or " +
                " lower(name) like ?1 or " +
                " lower(nameRu) like ?1 or " +
                " lower(nameKr) like ?1 or " +
                " lower(description) like ?1 or " +
                " lower(descriptionRu) like ?1 or " +
                " lower(descriptionKr) like ?1 "
                , new String[]{"%" + search + "%"});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String name, description;
            if (lang.equals("ru")) {
                name = c.getString(c.getColumnIndex("nameRu"));
                description = c.getString(c.getColumnIndex("descriptionRu"));
            } else if (lang.equals("en")) {
                name = c.getString(c.getColumnIndex("name"));
                description = c.getString(c.getColumnIndex("description"));
            } else {
                name = c.getString(c.getColumnIndex("nameKr"));
                description = c.getString(c.getColumnIndex("descriptionKr"));
            }
            models.add(new SearchModel(name, description, c.getString(c.getColumnIndex("ussdCode")), c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Same search as searchSms over the service table.
     */
    private List<SearchModel> searchService(String s) {
        String lang = SharePreference.getInstance(mContext).getLang();
        String search = s.toLowerCase();
        List<SearchModel> models = new ArrayList<>();
        // ?1 binds the same LIKE pattern to every column
        Cursor c = mDatabase.rawQuery("SELECT * FROM service where " +
                " lower(ussdCode) like ?1 or " +
                " lower(name) like ?1 or " +
                " lower(nameRu) like ?1 or " +
                " lower(nameKr) like ?1 or " +
                " lower(description) like ?1 or " +
                " lower(descriptionRu) like ?1 or " +
                " lower(descriptionKr) like ?1 "
                , new String[]{"%" + search + "%"});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String name, description;
            if (lang.equals("ru")) {
                name = c.getString(c.getColumnIndex("nameRu"));
                description = c.getString(c.getColumnIndex("descriptionRu"));
            } else if (lang.equals("en")) {
                name = c.getString(c.getColumnIndex("name"));
                description = c.getString(c.getColumnIndex("description"));
            } else {
                name = c.getString(c.getColumnIndex("nameKr"));
                description = c.getString(c.getColumnIndex("descriptionKr"));
            }
            models.add(new SearchModel(name, description, c.getString(c.getColumnIndex("ussdCode")), c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Also matches the batafsil columns, but a row found only through them still shows its name
     * and description columns, not the batafsil text.
     */
    private List<SearchModel> searchTarif(String s) {
        String lang = SharePreference.getInstance(mContext).getLang();
        String search = s.toLowerCase();
        List<SearchModel> models = new ArrayList<>();
        // ?1 binds the same LIKE pattern to every column
        Cursor c = mDatabase.rawQuery("SELECT * FROM tarif where " +
                " lower(ussdCode) like ?1 or " +
                " lower(name) like ?1 or " +
                " lower(nameRu) like ?1 or " +
                " lower(nameKr) like ?1 or " +
                " lower(batafsil) like ?1 or " +
                " lower(batafsilRu) like ?1 or " +
                " lower(batafsilKr) like ?1 or " +
                " lower(description) like ?1 or " +
                " lower(descriptionRu) like ?1 or " +
                " lower(descriptionKr) like ?1 "
                , new String[]{"%" + search + "%"});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String name, description;
            if (lang.equals("ru")) {
                name = c.getString(c.getColumnIndex("nameRu"));
                description = c.getString(c.getColumnIndex("descriptionRu"));
            } else if (lang.equals("en")) {
                name = c.getString(c.getColumnIndex("name"));
                description = c.getString(c.getColumnIndex("description"));
            } else {
                name = c.getString(c.getColumnIndex("nameKr"));
                description = c.getString(c.getColumnIndex("descriptionKr"));
            }
            models.add(new SearchModel(name, description, c.getString(c.getColumnIndex("ussdCode")), c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Widest search here: besides the code, names and descriptions it matches the price, hajmi and
     * muddat columns in every variant, while results still show only name and description.
     */
    private List<SearchModel> searchNetwork(String s) {
        String lang = SharePreference.getInstance(mContext).getLang();
        String search = s.toLowerCase();
        List<SearchModel> models = new ArrayList<>();
        // ?1 binds the same LIKE pattern to every column
        Cursor c = mDatabase.rawQuery("SELECT * FROM network where " +
                " lower(ussdCode) like ?1 or " +
                " lower(name) like ?1 or " +
                " lower(nameRu) like ?1 or " +
                " lower(nameKr) like ?1 or " +

                " lower(price) like ?1 or " +
                " lower(priceRu) like ?1 or " +
                " lower(priceKr) like ?1 or " +
                " lower(hajmi) like ?1 or " +
                " lower(hajmiRu) like ?1 or " +
                " lower(hajmiKr) like ?1 or " +
                " lower(muddat) like ?1 or " +
                " lower(muddatRu) like ?1 or " +
                " lower(muddatKr) like ?1 or " +

                " lower(description) like ?1 or " +
                " lower(descriptionRu) like ?1 or " +
                " lower(descriptionKr) like ?1 "
                , new String[]{"%" + search + "%"});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String name, description;
            if (lang.equals("ru")) {
                name = c.getString(c.getColumnIndex("nameRu"));
                description = c.getString(c.getColumnIndex("descriptionRu"));
            } else if (lang.equals("en")) {
                name = c.getString(c.getColumnIndex("name"));
                description = c.getString(c.getColumnIndex("description"));
            } else {
                name = c.getString(c.getColumnIndex("nameKr"));
                description = c.getString(c.getColumnIndex("descriptionKr"));
            }
            models.add(new SearchModel(name, description, c.getString(c.getColumnIndex("ussdCode")), c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Searches only the code and the three name columns of ussd, and every result gets an empty
     * description.
     */
    private List<SearchModel> searchUssd(String s) {
        String lang = SharePreference.getInstance(mContext).getLang();
        String search = s.toLowerCase();
        List<SearchModel> models = new ArrayList<>();
        // ?1 binds the same LIKE pattern to every column
        Cursor c = mDatabase.rawQuery("SELECT * FROM ussd where " +
                " lower(ussdCode) like ?1 or " +
                " lower(name) like ?1 or " +
                " lower(nameRu) like ?1 or " +
                " lower(nameKr) like ?1 "
                , new String[]{"%" + search + "%"});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String name;
            if (lang.equals("ru")) {
                name = c.getString(c.getColumnIndex("nameRu"));
            } else if (lang.equals("en")) {
                name = c.getString(c.getColumnIndex("name"));
            } else {
                name = c.getString(c.getColumnIndex("nameKr"));
            }
            models.add(new SearchModel(name, "", c.getString(c.getColumnIndex("ussdCode")), c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    /**
     * Returns all stock rows with no ORDER BY; as with news the constructor takes Kr before Ru,
     * but operator is read as an int here.
     */
    public List<StockData> selectStock() {
        List<StockData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM stock", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new StockData(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getInt(c.getColumnIndex("operator")),
                    c.getString(c.getColumnIndex("date")),
                    c.getString(c.getColumnIndex("url")),
                    c.getString(c.getColumnIndex("urlRu")),
                    c.getString(c.getColumnIndex("image")),
                    c.getString(c.getColumnIndex("imageRu"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    public void insertStock(StockData data) {
        mDatabase.insert("stock", null, getStockData(data));
    }

    /**
     * Writes thirteen columns by name, including both image columns; date takes getTime as for
     * news.
     */
    private ContentValues getStockData(StockData data) {
        ContentValues cv = new ContentValues();
        cv.put("id", data.getId());
        cv.put("name", data.getName());
        cv.put("nameRu", data.getNameRu());
        cv.put("nameKr", data.getNameKr());
        cv.put("description", data.getDescription());
        cv.put("descriptionRu", data.getDescriptionRu());
        cv.put("descriptionKr", data.getDescriptionKr());
        cv.put("operator", data.getOperator());
        cv.put("date", data.getTime());
        cv.put("url", data.getUrl());
        cv.put("urlRu", data.getUrlRu());
        cv.put("image", data.getImage());
        cv.put("imageRu", data.getImageRu());
        return cv;
    }

    public void updateStock(StockData data) {
        mDatabase.update("stock", getStockData(data), "id=" + data.getId(), null);
    }

    /**
     * Removes one stock row by id; a null id builds id=null and removes nothing.
     */
    public void deleteStock(Integer stockId) {
        mDatabase.delete("stock", "id=" + stockId, null);
    }

    /**
     * Reads the adds table into Banner models, one per row, with no ORDER BY.
     */
    public List<Banner> selectAdds() {
        List<Banner> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM adds", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new Banner(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("image")),
                    c.getInt(c.getColumnIndex("operator"))));
            c.moveToNext();
        }
        c.close();
        return models;
    }

    public void insertAdds(Banner data) {
        mDatabase.insert("adds", null, getAdds(data));
    }

    /**
     * Three columns only: id, image from getImg, and operator.
     */
    private ContentValues getAdds(Banner data) {
        ContentValues cv = new ContentValues();
        cv.put("id", data.getId());
        cv.put("image", data.getImg());
        cv.put("operator", data.getOperator());
        return cv;
    }

    public void updateAdds(Banner data) {
        mDatabase.update("adds", getAdds(data), "id=" + data.getId(), null);
    }

    public void deleteAdds(Integer addsId) {
        mDatabase.delete("adds", "id=" + addsId, null);
    }

    /**
     * FAQ rows live in faq_table, whose order column is named ord rather than orderId.
     */
    public void insertFAQ(FaqData data) {
        mDatabase.insert("faq_table", null, getFaqData(data));
    }

    /**
     * The description columns take getDescriptionOriginal, getDescriptionRuOriginal and
     * getDescriptionKrOriginal, and selectFAQ hands that stored text to the FaqData constructor.
     */
    private ContentValues getFaqData(FaqData data) {
        ContentValues cv = new ContentValues();
        cv.put("id", data.getId());
        cv.put("name", data.getName());
        cv.put("nameRu", data.getNameRu());
        cv.put("nameKr", data.getNameKr());
        cv.put("description", data.getDescriptionOriginal());
        cv.put("descriptionRu", data.getDescriptionRuOriginal());
        cv.put("descriptionKr", data.getDescriptionKrOriginal());
        // ord takes getOrder directly, with no string parsing, unlike the item tables.
        cv.put("ord", data.getOrder());
        cv.put("operator", data.getOperator());
        return cv;
    }

    public void updateFAQ(FaqData data) {
        mDatabase.update("faq_table", getFaqData(data), "id=" + data.getId(), null);
    }

    public void deleteFAQ(Integer faqId) {
        mDatabase.delete("faq_table", "id=" + faqId, null);
    }

    /**
     * Returns all FAQ rows with no ORDER BY, so ord is carried into each FaqData but not used for
     * sorting.
     */
    public List<FaqData> selectFAQ() {
        List<FaqData> models = new ArrayList<>();
        Cursor c = mDatabase.rawQuery("SELECT * FROM faq_table ", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            models.add(new FaqData(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getInt(c.getColumnIndex("ord")),
                    c.getInt(c.getColumnIndex("operator"))
            ));
            c.moveToNext();
        }
        c.close();
        return models;
    }
}
