/*
 * Sets up process-wide services once when the application starts: Firebase, a shared Picasso
 * instance that downloads through OkHttp with a disk cache capped at Integer.MAX_VALUE bytes, and
 * the local database, which is created and opened before any activity runs.
 */
package uz.pdp.uzmobile;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import uz.pdp.uzmobile.database.DBHelper;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);


        Picasso.Builder builder = new Picasso.Builder(this);
        builder.downloader(new OkHttp3Downloader(this, Integer.MAX_VALUE));
        Picasso built = builder.build();
        built.setIndicatorsEnabled(false);
        built.setLoggingEnabled(true);
        Picasso.setSingletonInstance(built);

        DBHelper.init(this);
        DBHelper db = DBHelper.getDatabase();
        db.createDatabase().open();
    }
}
