// Stand-in for the maker's ad service (not rebuilt): shows no ad; keeps the personalised-ads setting.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("ad_setting", Context.MODE_PRIVATE);
    }

    public boolean isPersonalizedEnabled(Context context) {
        return preferences(context).getBoolean("personalized", true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        preferences(context).edit().putBoolean("personalized", enabled).apply();
    }

    public void attach(Activity activity) {
    }

    public void showPageAd(Activity activity, AdPosition position) {
    }

    public void showAd(Activity activity, AdPosition position) {
    }

    public void showContainerAd(Activity activity, ViewGroup container) {
    }

    public void loadAd(Activity activity, ViewGroup container) {
    }
}
