package uz.pdp.uzmobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the "sharedPref" file (the one SplashActivity keeps its "data" flag
 * in). One instance per process; it holds the application context.
 */
public class SharePreference {
    private static SharePreference instance;
    private final Context context;

    private SharePreference(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SharePreference getInstance(Context context) {
        if (instance == null) instance = new SharePreference(context);
        return instance;
    }

    private SharedPreferences pref() {
        return context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
    }

    /**
     * "en" (Latin, the default), "uz" (Cyrillic) or "ru".
     */
    public String getLang() {
        return pref().getString("lang", "en");
    }

    public void setLang(String lang) {
        pref().edit().putString("lang", lang).apply();
    }

    /**
     * True once a language has been chosen.
     */
    public boolean getApp() {
        return pref().getBoolean("app", false);
    }

    public void setApp(boolean app) {
        pref().edit().putBoolean("app", app).apply();
    }

    /**
     * True once the first full download has finished.
     */
    public boolean getDataApi() {
        return pref().getBoolean("dataApi", false);
    }

    public void setDataApi(boolean dataApi) {
        pref().edit().putBoolean("dataApi", dataApi).apply();
    }

    /**
     * The API's Authorization value; null until the first login.
     */
    public String getToken() {
        return pref().getString("token", null);
    }

    public void setToken(String token) {
        pref().edit().putString("token", token).apply();
    }

    public void setNews(boolean news) {
        pref().edit().putBoolean("news", news).apply();
    }
}
