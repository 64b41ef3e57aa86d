/*
 * String and picture lookups for the weather screen: the stored weather key, an icon for a weather
 * code and the location permission prompt.
 */
package com.ixrotra.tool23.utils;

import android.content.Context;

import com.lgzkmxy.suyu.R;
import com.viterbi.common.utils.SharedPreferencesUtil;

public class VTBStringUtils {
    /** The weather key fetched at start. */
    public static String getHeFengKey(Context context) {
        // Returns an empty string until a key has been stored under this name.
        return SharedPreferencesUtil.getString(context, "vtb_weather_type_hefeng", "");
    }

    /** The picture of a weather icon code: clear, cloudy, rain, snow, or fog and dust. */
    public static int getIcon(String code, int style) {
        // A code that is not a whole number throws NumberFormatException.
        int icon = Integer.parseInt(code);
        if (icon == 100 || icon == 150) return R.drawable.ic_weather_sunny;
        // For example, "101" passes the first test and lands here as cloudy, "305" falls through
        // to rain, and "400" falls through to snow.
        if (icon < 300) return R.drawable.ic_weather_cloudy;
        if (icon < 400) return R.drawable.ic_weather_rain;
        if (icon < 500) return R.drawable.ic_weather_snow;
        return R.drawable.ic_weather_fog;
    }

    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.app_name) + "需要定位权限，用于获取您所在城市的天气";
    }
}
