/*
 * Shows a splash screen that either moves on after a short pause, when a stored flag says the
 * content was already downloaded, or downloads the operator's content from a REST API into the
 * local database. The download is a chain of asynchronous Retrofit calls in which each success
 * callback starts the next request, so the chain has one request in flight at a time. The steps
 * share the token field and, in the category loops, list and cursor fields on the activity.
 * Separately, the device's Firebase token is sent to the server, with one retry after a fresh
 * login. A full download sets two preference flags and opens the next screen; any error shows a
 * message and finishes the activity.
 */
package uz.pdp.uzmobile.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.api.ApiClient;
import uz.pdp.uzmobile.api.ApiInterface;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.Banner;
import uz.pdp.uzmobile.models.ContactData;
import uz.pdp.uzmobile.models.DatabaseVersion;
import uz.pdp.uzmobile.models.FaqData;
import uz.pdp.uzmobile.models.FaqListData;
import uz.pdp.uzmobile.models.FirebaseToken;
import uz.pdp.uzmobile.models.FirebaseTokenData;
import uz.pdp.uzmobile.models.NetworkPagerData;
import uz.pdp.uzmobile.models.NewsData;
import uz.pdp.uzmobile.models.OperatorData;
import uz.pdp.uzmobile.models.ServiceData;
import uz.pdp.uzmobile.models.ServicePagerData;
import uz.pdp.uzmobile.models.StockData;
import uz.pdp.uzmobile.models.TarifCategoryData;
import uz.pdp.uzmobile.models.TarifCategoryList;
import uz.pdp.uzmobile.models.TarifData;
import uz.pdp.uzmobile.models.UssdData;
import uz.pdp.uzmobile.models.api.BannerList;
import uz.pdp.uzmobile.models.api.MenuItem;
import uz.pdp.uzmobile.models.api.NetworkList;
import uz.pdp.uzmobile.models.api.NewsDataList;
import uz.pdp.uzmobile.models.api.ServiceCategoryList;
import uz.pdp.uzmobile.models.api.ServiceList;
import uz.pdp.uzmobile.models.api.StockDataList;
import uz.pdp.uzmobile.models.api.TarifList;
import uz.pdp.uzmobile.models.api.TokenData;
import uz.pdp.uzmobile.models.api.UserModel;
import uz.pdp.uzmobile.models.api.UssdDataList;
import uz.pdp.uzmobile.utils.SharePreference;

/**
 * State shared by the chained callbacks lives in fields, because each step is started from the
 * previous step's callback rather than from one method that could hold it locally.
 */
public class SplashActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    private DBHelper dbHelper;
    /**
     * token is the API session token that every request in the chain passes; it is read from
     * preferences in getFirebaseToken() and replaced after a relogin. firebaseToken is the device
     * messaging token sent to the server.
     */
    private String token, firebaseToken;
    private ApiInterface apiInterface;
    /**
     * Snapshots of category rows read back from the database. Each category loop walks one of them
     * to fetch that category's items.
     */
    ArrayList<ServiceData> netCategory, serCategory, daqCategories, smsCategories;
    /**
     * Cursors into the four lists above. They start at 0 and are only incremented. A relogin
     * restart happens at the operator step, before any loop runs, so the cursors are still 0 when
     * the chain begins again.
     */
    Integer position = 0, serPos = 0, daqPosition = 0, smsPosition = 0;
    /**
     * relogged limits the data chain to one login-and-restart; tokenRelogged does the same for the
     * Firebase token upload. Both start false and are only set to true.
     */
    private boolean relogged, tokenRelogged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so that the layout inflates with resources for the stored
        // language.
        setLocale();
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressbar);
        dbHelper = DBHelper.getDatabase();
        apiInterface = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        // getFirebaseToken() copies the stored API token into the token field synchronously,
        // before its asynchronous part, so getDatasFromApi() below already sees it. Without a
        // network the field stays null.
        if (isNetworkConnected()) getFirebaseToken();

        // The activity closes only when there is no network and no earlier complete download has
        // been recorded under the "data" flag. Offline with that flag set falls through to the
        // branch below.
        if (!isNetworkConnected() && !readData()) {
            Toast.makeText(this, "Ma'lumotlarni yuklash uchun internetni yoqing!", Toast.LENGTH_LONG).show();

            this.finish();
        } else {
            // The getDataApi flag is set by openMainPage() after a full download. When it is set,
            // no request is made: the timer waits 2000 ms, ticking every 1000 ms with nothing to
            // do, then routes onward.
            if (SharePreference.getInstance(this).getDataApi()) {
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        mStartActivity();
                    }
                }.start();
            } else {
                // readData() and getDataApi() read two separate flags, both written by
                // openMainPage(). This branch is taken whenever getDataApi() is false.
                getDatasFromApi();
            }
        }
    }

    private void getFirebaseToken() {
        token = SharePreference.getInstance(SplashActivity.this).getToken();

        // The instance id is fetched asynchronously; all remaining work, including the upload to
        // the server, happens inside this listener.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult() != null) {
                        firebaseToken = task.getResult().getToken();
                    } else {

                        // Fallback when the asynchronous lookup fails or returns no result. This
                        // synchronous call can still return null, which the next check handles.
                        firebaseToken = FirebaseInstanceId.getInstance().getToken();
                    }
                    if (firebaseToken == null) {
                        // A fixed value is substituted so that the upload below always has a
                        // non-null token to send.
                        firebaseToken = "AGsuy134DJt78gIWikas5a162u3ryweyr8923rkjdfie";
                    }

                    // The login call is built up front but only enqueued when the upload returns
                    // no body. A Retrofit Call can be executed once, so each recursive pass
                    // through this method builds a new one.
                    Call<TokenData> callLogin = apiInterface.getToken(new UserModel("API_USERNAME", "API_PASSWORD"));
                    // Sends the token field as read at the start of this pass. After a relogin,
                    // the recursive call reads the new token back from preferences.
                    Call<FirebaseTokenData> call = apiInterface.sendFirebaseToken(token, new FirebaseToken(firebaseToken));
                    call.enqueue(new Callback<FirebaseTokenData>() {
                        @Override
                        public void onResponse(Call<FirebaseTokenData> call, Response<FirebaseTokenData> response) {
                            // No body means the stored token was rejected: log in again and retry, once
                            if (response.body() == null && !tokenRelogged) {
                                // Failures and empty login bodies are ignored here, so problems
                                // with the Firebase upload never stop or delay the data download.
                                callLogin.enqueue(new Callback<TokenData>() {
                                    @Override
                                    public void onResponse(Call<TokenData> call, Response<TokenData> response1) {
                                        if (response1.body() != null) {
                                            SharePreference.getInstance(SplashActivity.this).setToken(response1.body().getToken());
                                            // Set before the recursive call, so a second empty
                                            // response on the retry does not trigger another
                                            // login.
                                            tokenRelogged = true;
                                            getFirebaseToken();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<TokenData> call, Throwable t) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(Call<FirebaseTokenData> call, Throwable t) {

                        }
                    });
                });
    }

    /**
     * The getApp flag selects MainActivity or LangActivity. finish() removes the splash from the
     * back stack, so Back does not return to it.
     */
    private void mStartActivity() {
        if (SharePreference.getInstance(SplashActivity.this).getApp()) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, LangActivity.class));
        }
        finish();
    }

    /**
     * A non-null active NetworkInfo means some network is active; it does not prove that the
     * server is reachable. Request failures are handled later by failApi().
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Builds a Locale from the stored language code, sets it as the process default and pushes it
     * into this activity's resource configuration. The change affects strings and layouts loaded
     * afterwards.
     */
    private void setLocale() {
        Locale locale = new Locale(SharePreference.getInstance(this).getLang());
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Reads the "data" flag from the "sharedPref" file. It defaults to false on first run and is
     * written true only through saveFile(true) in openMainPage().
     */
    private boolean readData() {
        SharedPreferences pref = getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        return pref.getBoolean("data", false);
    }

    // Loads all data one request after another; each successful step starts the next one
    private void getDatasFromApi() {
        // The progress bar stays visible for the whole chain and is hidden only in openMainPage().
        // On failure the activity finishes with the bar still showing.
        progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Malumotlar yuklanmoqda! Iltimos kuting!",
                Toast.LENGTH_SHORT).show();

        // Created on each call because a Call cannot be reused. After a relogin, this method runs
        // again and builds fresh operator and login calls that use the new token.
        Call<TokenData> callLogin = apiInterface.getToken(new UserModel("API_USERNAME", "API_PASSWORD"));
        Call<OperatorData> callOperator = apiInterface.getOperatorById(token);
        callOperator.enqueue(new Callback<OperatorData>() {
            @Override
            public void onResponse(Call<OperatorData> call, Response<OperatorData> response) {
                // A missing body is taken to mean the token was rejected. The client logs in,
                // stores the new token and restarts the whole load, once: a second missing body,
                // or a login that fails or returns no body, ends the splash with the error.
                if (response.body() != null) {
                    // The operator is stored first, then the fixed chain runs: news, menu, USSD,
                    // tariff categories, tariffs, network categories, service categories, the
                    // network and service loops, contacts, daqiqa categories, SMS categories, the
                    // daqiqa and SMS loops, stock, banners, FAQ and database version.
                    dbHelper.insertOperator(response.body());
                    getNews();
                } else if (relogged) {
                    failApi(new HttpException(response));
                } else {
                    callLogin.enqueue(new Callback<TokenData>() {
                        @Override
                        public void onResponse(Call<TokenData> call, Response<TokenData> response) {
                            if (response.body() != null) {
                                // Updating the field makes the restarted chain use the new token.
                                // Storing it also lets later launches and the Firebase upload
                                // reuse it.
                                token = response.body().getToken();
                                SharePreference.getInstance(SplashActivity.this).setToken(token);
                                relogged = true;
                                // The restart shows the progress bar and the loading toast again,
                                // then repeats the operator request.
                                getDatasFromApi();
                            } else failApi(new HttpException(response));
                        }

                        @Override
                        public void onFailure(Call<TokenData> call, Throwable t) {
                            failApi(t);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<OperatorData> call, Throwable t) {
                failApi(t);
            }
        });
    }

    /**
     * This step and the ones after it advance only on a 2xx response; any other status ends the
     * splash through failApi(). A 2xx with no body stores nothing but still moves to the next step.
     */
    private void getNews() {
        Call<NewsDataList> call = apiInterface.getNewsByOperator(token);
        call.enqueue(new Callback<NewsDataList>() {
            @Override
            public void onResponse(Call<NewsDataList> call, Response<NewsDataList> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Prints the item count to standard output. The loop below assumes
                        // getList() is non-null whenever a body is present.
                        System.out.println(response.body().getList().size());
                        for (NewsData d : response.body().getList()) {
                            dbHelper.insertNews(d);
                        }
                    }
                    getMenu();
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<NewsDataList> call, Throwable t) {
                Log.d("TTT", "news: " + t);
                failApi(t);
            }
        });
    }

    private void getMenu() {
        // The menu is always requested with the fixed id "1".
        Call<MenuItem> call = apiInterface.getMenuById(token, "1");
        call.enqueue(new Callback<MenuItem>() {
            @Override
            public void onResponse(Call<MenuItem> call, Response<MenuItem> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        dbHelper.insertMenu(response.body());
                    }
                    getUssd();
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<MenuItem> call, Throwable t) {
                Log.d("TTT", "menu: " + t);
                failApi(t);
            }
        });
    }

    private void getUssd() {
        Call<UssdDataList> call = apiInterface.getUssd(token);
        call.enqueue(new Callback<UssdDataList>() {
            @Override
            public void onResponse(Call<UssdDataList> call, Response<UssdDataList> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        for (UssdData d : response.body().getList()) {
                            dbHelper.insertUssd(d);
                        }
                    }
                    // Tariff categories are fetched and stored before the tariffs themselves;
                    // getTarifCategory() then calls getTarif().
                    getTarifCategory();
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<UssdDataList> call, Throwable t) {
                Log.d("TTT", "ussd: " + t);
                failApi(t);
            }
        });
    }

    private void getTarif() {
        Call<TarifList> call = apiInterface.getTarif(token);
        call.enqueue(new Callback<TarifList>() {
            @Override
            public void onResponse(Call<TarifList> call, Response<TarifList> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        for (TarifData d : response.body().getList()) {
                            dbHelper.insertTarif(d);
                        }
                    }
                    // After tariffs, the chain moves on to network categories.
                    getNetworkCategoryList();
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<TarifList> call, Throwable t) {
                Log.d("TTT", "tarif: " + t);
                failApi(t);
            }
        });
    }

    private void getTarifCategory() {
        Call<TarifCategoryList> call = apiInterface.getTarifCategories(token);
        call.enqueue(new Callback<TarifCategoryList>() {
            @Override
            public void onResponse(Call<TarifCategoryList> call, Response<TarifCategoryList> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        for (TarifCategoryData d : response.body().getList()) {
                            dbHelper.insertTarifCategory(d);
                        }
                    }
                    getTarif();
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<TarifCategoryList> call, Throwable t) {
                Log.d("TTT", "tarif: " + t);
                failApi(t);
            }
        });
    }

    /**
     * Only stores network categories. The loop that fetches networks per category starts later,
     * from getServiceCategory(), after it reads these rows back.
     */
    private void getNetworkCategoryList() {
        Call<ServiceCategoryList> call= apiInterface.getNetworkCategory(token);
        call.enqueue(new Callback<ServiceCategoryList>() {
            @Override
            public void onResponse(Call<ServiceCategoryList> call, Response<ServiceCategoryList> response) {
                if (response.isSuccessful()){
                        if (response.body() != null) {
                            for (ServiceData data:response.body().getList()){
                                dbHelper.insertNetworkCategory(data);
                            }
                        }
                    getServiceCategory();
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<ServiceCategoryList> call, Throwable t) {
                Log.d("netcatlis", "news: " + t);
                failApi(t);
            }
        });
    }

    /**
     * This walks netCategory one id per response, using the position field as the cursor. When the
     * list is exhausted, or a response has no body, the remaining network categories are skipped
     * and the service loop starts from the database copy of service categories, or contacts load
     * when there are none.
     */
    private void getNetworks(Integer categoryId) {
        // Worked example: if netCategory holds ids 4 and 7, the first call requests 4. Its
        // response moves position to 1 and requests 7. The next response moves position to 2,
        // which equals the size, so the service loop starts.
        Call<NetworkList> call = apiInterface.getNetworks(token, categoryId);
        call.enqueue(new Callback<NetworkList>() {
            @Override
            public void onResponse(Call<NetworkList> call, Response<NetworkList> response) {
                if (response.isSuccessful()) {
                    if (response.body() !=null) {
                        for (NetworkPagerData data : response.body().getList()) {
                            dbHelper.insertNetwork(data);
                        }

                        position++;
                        if (position < netCategory.size()) {
                            getNetworks(netCategory.get(position).getId());
                        } else {
                            // The service category list is read back from the database rather than
                            // taken from a response, and the loop starts at serPos, which is still
                            // 0 here.
                            serCategory = new ArrayList<>(dbHelper.selectServiceCategory());
                            if (!serCategory.isEmpty())
                                getServices(serCategory.get(serPos).getId());
                            else
                                getContact();
                        }
                    }else {
                        serCategory = new ArrayList<>(dbHelper.selectServiceCategory());
                        if (!serCategory.isEmpty())
                            getServices(serCategory.get(serPos).getId());
                        else
                            getContact();
                    }
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<NetworkList> call, Throwable t) {
                Log.d("TTT", "network: " + t);
                failApi(t);
            }
        });
    }
    /**
     * The network loop starts from here, not from getNetworkCategoryList(), so that service
     * categories are already in the database when the loop ends and reads them. With no network
     * category stored, the service loop starts at once.
     */
    private void getServiceCategory() {
        Call<ServiceCategoryList> call = apiInterface.getServiceCategory(token);
        call.enqueue(new Callback<ServiceCategoryList>() {
            @Override
            public void onResponse(Call<ServiceCategoryList> call, Response<ServiceCategoryList> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        for (ServiceData data : response.body().getList()) {
                            dbHelper.insertServiceCategory(data);
                        }
                    }
                    // Network categories are read back from the database. position is still 0
                    // here, so the loop begins at the first row.
                    netCategory = new ArrayList<>(dbHelper.selectNetworkCategory());
                    if (!netCategory.isEmpty())
                        getNetworks(netCategory.get(position).getId());
                    else {
                        serCategory = new ArrayList<>(dbHelper.selectServiceCategory());
                        if (!serCategory.isEmpty())
                            getServices(serCategory.get(serPos).getId());
                        else
                            getContact();
                    }
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<ServiceCategoryList> call, Throwable t) {
                Log.d("TTT", "serviceCat: " + t);
                failApi(t);
            }
        });
    }

    /**
     * Walks serCategory with serPos as the cursor, one request per category. For example, with
     * three categories, the third response makes serPos 3 and contacts load. A 2xx response with
     * no body skips the remaining categories and goes straight to contacts.
     */
    private void getServices(Integer categoryId) {
        Call<List<ServicePagerData>> call = apiInterface.getServices(token, categoryId);
        call.enqueue(new Callback<List<ServicePagerData>>() {
            @Override
            public void onResponse(Call<List<ServicePagerData>> call, Response<List<ServicePagerData>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        for (ServicePagerData data : response.body()) {
                            dbHelper.insertService(data);
                        }
                        serPos++;
                        if (serPos < serCategory.size()) {
                            getServices(serCategory.get(serPos).getId());
                        } else {
                            getContact();
                        }
                    }else {
                        getContact();
                    }
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<List<ServicePagerData>> call, Throwable t) {
                Log.d("TTT", "serive: " + t);

                failApi(t);
            }
        });
    }

    /**
     * Reached from the end of the service loop or, when there are no network or service categories
     * to walk, from the steps before it. Contacts are then followed by daqiqa categories.
     */
    private void getContact() {
        Call<List<ContactData>> call = apiInterface.getContact(token);
        call.enqueue(new Callback<List<ContactData>>() {
            @Override
            public void onResponse(Call<List<ContactData>> call, Response<List<ContactData>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null){
                        for (ContactData contactData : response.body()) {
                            dbHelper.insertContact(contactData);
                        }
                    }
                    getDaqiqaCategory();
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<List<ContactData>> call, Throwable t) {
                Log.d("TTT", "contact: " + t);
                failApi(t);
            }
        });
    }

    /**
     * Only stores daqiqa categories. Their loop starts in getSmsCategory(), after the SMS
     * categories are stored as well.
     */
    private void getDaqiqaCategory() {
        Call<ServiceCategoryList> call = apiInterface.getDaqiqaCategory(token);
        call.enqueue(new Callback<ServiceCategoryList>() {
            @Override
            public void onResponse(Call<ServiceCategoryList> call, Response<ServiceCategoryList> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null){
                        for (ServiceData data : response.body().getList()) {
                            dbHelper.insertDaqiqaCategory(data);
                        }
                    }
                    getSmsCategory();
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<ServiceCategoryList> call, Throwable t) {
                Log.d("TTT", "daqiqa category: " + t);

                failApi(t);
            }
        });
    }

    /**
     * This walks daqCategories using daqPosition. When it finishes, or a response has no body, the
     * SMS loop starts from the stored SMS categories, or stock loads when there are none.
     */
    private void getDaqiqa(Integer categoryId) {
        // Worked example: with daqiqa category ids 2 and 5, the first response moves daqPosition
        // to 1 and requests 5. The next response makes daqPosition 2, equal to the size, and the
        // SMS loop begins.
        Call<ServiceList> call = apiInterface.getDaqiqa(token, categoryId);
        call.enqueue(new Callback<ServiceList>() {
            @Override
            public void onResponse(Call<ServiceList> call, Response<ServiceList> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null){
                        for (ServicePagerData data : response.body().getList()) {
                            dbHelper.insertDaqiqa(data);
                        }
                        daqPosition++;
                        if (daqPosition < daqCategories.size()) {
                            getDaqiqa(daqCategories.get(daqPosition).getId());
                        } else {
                            smsCategories = new ArrayList<>(dbHelper.selectSmsCategory());
                            if (!smsCategories.isEmpty())
                                getSms(smsCategories.get(smsPosition).getId());
                            else
                                getStock();
                        }
                    }else {
                        smsCategories = new ArrayList<>(dbHelper.selectSmsCategory());
                        if (!smsCategories.isEmpty())
                            getSms(smsCategories.get(smsPosition).getId());
                        else
                            getStock();
                    }
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<ServiceList> call, Throwable t) {
                Log.d("TTT", "daqiqa category: " + t);
                failApi(t);
            }
        });
    }

    /**
     * The daqiqa loop starts here, once SMS categories are in the database, so that getDaqiqa()
     * can read them when it finishes. With no daqiqa category stored, the SMS loop starts at once.
     */
    private void getSmsCategory() {
        Call<ServiceCategoryList> call = apiInterface.getSmsCategory(token);
        call.enqueue(new Callback<ServiceCategoryList>() {
            @Override
            public void onResponse(Call<ServiceCategoryList> call, Response<ServiceCategoryList> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null){
                        for (ServiceData data : response.body().getList()) {
                            dbHelper.insertSmsCategory(data);
                        }
                    }
                    // Daqiqa categories are read back from the database. daqPosition is still 0
                    // here, so the loop starts at the first row.
                    daqCategories = new ArrayList<>(dbHelper.getDaqiqaCategory());
                    if (!daqCategories.isEmpty())
                        getDaqiqa(daqCategories.get(daqPosition).getId());
                    else {
                        smsCategories = new ArrayList<>(dbHelper.selectSmsCategory());
                        if (!smsCategories.isEmpty())
                            getSms(smsCategories.get(smsPosition).getId());
                        else
                            getStock();
                    }
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<ServiceCategoryList> call, Throwable t) {
                Log.d("TTT", "daqiqa category: " + t);

                failApi(t);
            }
        });
    }

    /**
     * Walks smsCategories with smsPosition as the cursor. Reaching the end of the list, or getting
     * a 2xx response with no body, moves on to stock, skipping any remaining SMS categories.
     */
    private void getSms(Integer categoryId) {
        Call<ServiceList> call = apiInterface.getSms(token, categoryId);
        call.enqueue(new Callback<ServiceList>() {
            @Override
            public void onResponse(Call<ServiceList> call, Response<ServiceList> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null){
                        for (ServicePagerData data : response.body().getList()) {
                            dbHelper.insertSms(data);
                        }
                        smsPosition++;
                        if (smsPosition < smsCategories.size()) {
                            getSms(smsCategories.get(smsPosition).getId());
                        } else {
                            getStock();
                        }
                    }else {
                        getStock();
                    }
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<ServiceList> call, Throwable t) {
                Log.d("TTT", "daqiqa category: " + t);

                failApi(t);
            }
        });
    }

    /**
     * Stores stock entries, then moves on to banners. A 2xx response with no body stores nothing
     * and still continues.
     */
    private void getStock() {
        Call<StockDataList> call = apiInterface.getStock(token);
        call.enqueue(new Callback<StockDataList>() {
            @Override
            public void onResponse(Call<StockDataList> call, Response<StockDataList> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null){
                        for (StockData stockData : response.body().getList())
                            dbHelper.insertStock(stockData);
                    }
                    getAdds();
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<StockDataList> call, Throwable t) {
                failApi(t);
            }
        });
    }

    /**
     * Banners are stored through insertAdds(); FAQ entries load next.
     */
    private void getAdds() {
        Call<BannerList> call = apiInterface.getAdds(token);
        call.enqueue(new Callback<BannerList>() {
            @Override
            public void onResponse(Call<BannerList> call, Response<BannerList> response) {
                if (response.isSuccessful()) {
                    if (response.body() !=null){
                        for (Banner banner:response.body().getList()){
                            dbHelper.insertAdds(banner);
                        }
                    }
                    getFaq();
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<BannerList> call, Throwable t) {
                failApi(t);
            }
        });
    }

    /**
     * FAQ entries are stored, then the database version is the last request before the next screen
     * opens.
     */
    private void getFaq() {
        Call<FaqListData> call = apiInterface.getFaq(token);
        call.enqueue(new Callback<FaqListData>() {
            @Override
            public void onResponse(Call<FaqListData> call, Response<FaqListData> response) {
                if (response.isSuccessful()){
                     if (response.body()!= null){
                         for (FaqData data:response.body().getList()){
                             dbHelper.insertFAQ(data);
                         }
                     }
                     getDatabaseVersion();
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<FaqListData> call, Throwable t) {
                failApi(t);
            }
        });
    }

    /**
     * Only the first element of the returned list is stored. An empty list or missing body stores
     * nothing and still finishes the chain.
     */
    private void getDatabaseVersion() {
        Call<List<DatabaseVersion>> call = apiInterface.getDatabaseVersion(token);
        call.enqueue(new Callback<List<DatabaseVersion>>() {
            @Override
            public void onResponse(Call<List<DatabaseVersion>> call, Response<List<DatabaseVersion>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().size() > 0) {
                        dbHelper.insertDatabaseVersion(response.body().get(0));
                    }

                    openMainPage();
                } else failApi(new HttpException(response));
            }

            @Override
            public void onFailure(Call<List<DatabaseVersion>> call, Throwable t) {
                Log.d("TTT", "dbversion: " + t);
                failApi(t);
            }
        });
    }

    /**
     * Reached only when every step of the chain succeeded. It writes both completion flags read by
     * onCreate(), so the next launch skips the download, then routes through mStartActivity().
     */
    private void openMainPage() {
        saveFile(true);
        progressBar.setVisibility(View.INVISIBLE);
        SharePreference.getInstance(SplashActivity.this).setDataApi(true);

        mStartActivity();
    }

    /**
     * This ends the splash after any failed request or error status in the chain. No partial-load flag is
     * written, so the next launch downloads again.
     */
    private void failApi(Throwable t) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the toast.
        Toast.makeText(SplashActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        System.out.println(t.getLocalizedMessage());

        Toast.makeText(SplashActivity.this, "Xatolik yuz berdi qaytadan urunib ko'ring.", Toast.LENGTH_SHORT).show();
        // Ends the splash without routing anywhere, so the user must relaunch the app to try
        // again.
        finish();
    }

    /**
     * Writes the given value to the "data" flag read by readData(). apply() stores it
     * asynchronously without blocking the main thread.
     */
    private void saveFile(boolean b) {
        SharedPreferences pref = getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("data", b);
        editor.apply();
    }
}
