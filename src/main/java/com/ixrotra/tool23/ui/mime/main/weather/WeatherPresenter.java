/*
 * Requests a city's current air quality and its 7-day forecast, each keyed by city id.
 */
package com.ixrotra.tool23.ui.mime.main.weather;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

public interface WeatherPresenter extends BasePresenter {
    void getCityAirQuality(Context context,String cityId);
    void getCityWeatherFor7Day(Context context,String cityId);
}
