/*
 * Runs once per process before any screen and gets ToastUtil ready, which SearchActivity relies on
 * for its empty-keyword hint.
 */
package com.ixrotra.tool23.common;

import android.app.Application;

import com.viterbi.common.utils.ToastUtil;

public class App extends Application {
    /** The store the app is published through, handed to the privacy policy page. */
    public static String channelType = "official";
    /** Which privacy policy the privacy page shows. */
    public static String appPrivacy = "privacy";

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
    }
}
