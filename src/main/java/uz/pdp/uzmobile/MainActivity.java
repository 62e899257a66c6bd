/*
 * Hosts the app's navigation graph with a drawer, a toolbar and a bottom row of shortcut buttons.
 * onCreate applies the stored language before inflating the layout, loads the menu rows from the
 * local database, queues a background check that waits for a network connection, asks for phone
 * permissions and wires up the buttons and drawer items. The drawer's contact, about and bot
 * actions read only the first menu row. onResume reapplies the language and resets the visible
 * labels, so the text follows the stored language each time the activity comes back to the front.
 */
package uz.pdp.uzmobile;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uz.pdp.uzmobile.activities.LangActivity;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.OperatorData;
import uz.pdp.uzmobile.models.api.MenuItem;
import uz.pdp.uzmobile.services.CheckDbService;
import uz.pdp.uzmobile.utils.RunUssd;
import uz.pdp.uzmobile.utils.SharePreference;

public class MainActivity extends AppCompatActivity {

    private AppBarConfiguration mAppBarConfiguration;
    /**
     * Package id appended to the store links used by the share and rate actions.
     */
    private String packageName = "uz.pdp.uzmobile";
    View balans, operator, cabinet, settings;
    private DBHelper dbHelper;
    NavigationView navigationView;
    Toolbar toolbar;
    /**
     * Snapshot of the menu table taken in onCreate; rows written to the table later are not seen
     * until the activity is created again.
     */
    private ArrayList<MenuItem> menuData = new ArrayList<>();
    DrawerLayout drawer;
    View home_btn;
    NavController navController;
    TextView balansText, operatorText, cabinetText, settingText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView so the layout inflates with strings in the stored
        // language.
        setLocale();

        setContentView(R.layout.activity_main);
        // Reuses the database instance that App initialised at startup; the menu rows are copied
        // into a new list.
        dbHelper = DBHelper.getDatabase();
        menuData = new ArrayList<>(dbHelper.selectMenu());

        // The check only runs once a network connection is available, and a new one-time request
        // is queued every time onCreate runs.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest checkDbRequest = new OneTimeWorkRequest.Builder(CheckDbService.class)
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance(this).enqueue(checkDbRequest);

        balansText = findViewById(R.id.balans_text);
        operatorText = findViewById(R.id.operator_text);
        cabinetText = findViewById(R.id.cabinet_text);
        settingText = findViewById(R.id.setting_text);

         toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.app_name);

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // These destinations count as top level, so the toolbar shows the drawer icon on them
        // rather than an up arrow.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_tools, R.id.nav_share, R.id.nav_send)
                .setDrawerLayout(drawer)
                .build();

            requestPermissions();

       navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        // Started from the news notification, which sets this extra: the news screen opens.
        if (getIntent().getBooleanExtra("news", false)) {
            navController.navigate(R.id.newsFragment);
        }
        home_btn = findViewById(R.id.home_btn);
        balans = findViewById(R.id.balans);
        operator = findViewById(R.id.operator);
        cabinet = findViewById(R.id.cabinet);
        settings = findViewById(R.id.settings);

        // Goes back one step unless home is already showing, and also pops when there is no
        // current destination. From a screen two levels above home, one tap returns to the screen
        // in between, not to home.
        home_btn.setOnClickListener(v -> {
            if (navController.getCurrentDestination() != null) {
                if (navController.getCurrentDestination().getId() != R.id.nav_home){
                    navController.popBackStack();
                }
            } else {
                navController.popBackStack();
            }
        });
        balans.setOnClickListener(v -> {

            // With no stored operator row, an empty code is passed on to RunUssd.call.
            OperatorData operatorData = dbHelper.selectOperator();
            String balansUssd = "";

            if (operatorData != null) {

                balansUssd = operatorData.getBalans();
            }
            RunUssd.call(MainActivity.this, balansUssd);

        });
        operator.setOnClickListener(v -> {

            // Popping back to home without removing it keeps the contact screen exactly one step
            // above home, however deep the stack was.
            Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_home, false);
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.contactFragment);

        });
        cabinet.setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://scc.uzmobile.uz/ps/scc/login.php?P_USER_LANG_ID=4"));
            startActivity(intent);

        });
        settings.setOnClickListener(v -> {
            // finish() removes this activity, so leaving the language screen does not return here.
            navController.popBackStack();
            startActivity(new Intent(this, LangActivity.class));
            finish();
        });

        navigationView.setNavigationItemSelectedListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.share) {

                ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setChooserTitle(getResources().getString(R.string.share))
                        .setText("http://play.google.com/store/apps/details?id=" + packageName)
                        .startChooser();

            } else if (itemId == R.id.baholash) {
                // The market URI opens the installed store app; if nothing handles it, the
                // ActivityNotFoundException branch opens the web page of the same listing instead.
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }

            } else if (itemId == R.id.telegram) {
                // Drawer actions that need server data do nothing while the menu table is empty.
                // Only the first row is used, and a null bot URL is skipped.
                if (!menuData.isEmpty() && menuData.get(0).getBotUrl() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(menuData.get(0).getBotUrl()));
                    startActivity(intent);
                }
            } else if (itemId == R.id.boglanish) {
                // Nothing happens while the menu table is empty; the email from the first row goes
                // into both the dialog message and the mailto link.
                if (!menuData.isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                    builder.setTitle(getResources().getString(R.string.boglanish));
                    builder.setMessage("Email: " + menuData.get(0).getEmail());
                    builder.setNegativeButton(getResources().getString(R.string.orqaga), null);
                    builder.setPositiveButton(getResources().getString(R.string.send_message), (dialog, which) -> {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("mailto:" + menuData.get(0).getEmail()));
                        startActivity(intent);

                    });
                    builder.show();
                }

            } else if (itemId == R.id.about) {
                if (!menuData.isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                    builder.setTitle(getResources().getString(R.string.about));

                    // The text starts as the first row's info. With language "ru" it becomes
                    // infoRu when that is non-null; with "uz" it becomes infoKr when that is
                    // non-null; any other code keeps info. For example, "uz" with a null infoKr
                    // shows info, and "ru" with a null infoRu also shows info.
                    String uz =  menuData.get(0).getInfo();
                    String ru = uz;
                    String kr = uz;
                    if (SharePreference.getInstance(this).getLang().equals("ru")) {
                        if (menuData.get(0).getInfoRu() != null) {
                            ru =  menuData.get(0).getInfoRu();
                        }
                        kr = ru;
                    }
                    if (SharePreference.getInstance(this).getLang().equals("uz")) {
                        if (menuData.get(0).getInfoKr() != null) {
                            kr = menuData.get(0).getInfoKr();
                        }
                    }

                    builder.setMessage(kr);
                    builder.setNegativeButton(getResources().getString(R.string.orqaga), null);
                    builder.show();
                }
            } else if (itemId == R.id.uzimei) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://uzimei.uz/"));
                startActivity(intent);
            } else if (itemId == R.id.faq) {
                navController.navigate(R.id.faqFragment);
            } else if (itemId == R.id.check_ntw_speed) {
                navController.navigate(R.id.networkSpeedFragment);
            }
            // Every branch ends here, so the drawer closes and the selection counts as handled
            // even when the branch did nothing.
            drawer.closeDrawers();
            return true;
        });
    }

    /**
     * Collects only the phone permissions not yet granted and asks for them in a single request
     * with request code 1; when both are already granted, no request is made. If only CALL_PHONE
     * is missing, the array holds just that one entry.
     */
    private void requestPermissions() {
        List<String> permissionNeeds = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionNeeds.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissionNeeds.add(Manifest.permission.CALL_PHONE);
        }

        if (permissionNeeds.size() != 0) {
            ActivityCompat.requestPermissions(this, permissionNeeds.toArray(new String[permissionNeeds.size()]), 1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {

        int id = item.getItemId();

        // Like the drawer path, this one skips a null bot URL.
        if (id == R.id.telegram) {

            // Nothing happens on an empty menu table.
            if (!menuData.isEmpty()) {
                if (menuData.get(0).getBotUrl() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(menuData.get(0).getBotUrl()));
                    startActivity(intent);
                }

            }
        } else if (id == R.id.share) {

            ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setChooserTitle(getResources().getString(R.string.share))
                    .setText("http://play.google.com/store/apps/details?id=" + packageName)
                    .startChooser();

        } else if (id == R.id.news) {

            // Same pattern as the operator button: return to home, then open news, so news always
            // sits directly above home.
            Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.nav_home,false);
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.newsFragment);

        }
        // Items handled above still fall through to the superclass, and its result is what the
        // framework receives.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // NavigationUI opens the drawer on top-level destinations and pops the stack on other
        // screens; the superclass handles any case NavigationUI declines.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Views inflated earlier keep their old text, so after reapplying the language the labels
        // and drawer titles are set again by hand.
        setLocale();
        TextView desc = navigationView.getHeaderView(0).findViewById(R.id.desc);
        // Drawer items are addressed by position 0 to 4, so reordering the menu resource changes
        // which item receives which title.
        navigationView.getMenu().getItem(0).setTitle(getResources().getString(R.string.telegram_kanal));
        navigationView.getMenu().getItem(1).setTitle(getResources().getString(R.string.boglanish));
        navigationView.getMenu().getItem(2).setTitle(getResources().getString(R.string.share));
        navigationView.getMenu().getItem(3).setTitle(getResources().getString(R.string.baholash));
        navigationView.getMenu().getItem(4).setTitle(getResources().getString(R.string.about));
        balansText.setText(getResources().getString(R.string.balans));
        operatorText.setText(getResources().getString(R.string.operator));
        cabinetText.setText(getResources().getString(R.string.shaxsiy_kabinet));
        settingText.setText(getResources().getString(R.string.sozlamalar));
        desc.setText(R.string.uzmobile_description);
    }

    /**
     * Public so that hosted screens can replace the toolbar title.
     */
    public void changeUI(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Reads the stored language code, makes it the default locale and writes it into this
     * activity's resource configuration; strings fetched after this call resolve in that language.
     */
    private void setLocale() {
        String lang = SharePreference.getInstance(this).getLang();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }
}
