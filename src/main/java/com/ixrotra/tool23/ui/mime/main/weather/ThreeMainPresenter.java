/*
 * Fetches current air quality and a 7-day forecast for a city id from the QWeather v7 API and
 * hands typed results to WeatherView. Both methods show the loading dialog, build the URL from the
 * city id and the key from VTBStringUtils, and run it through the base class request helper. The
 * untyped response is re-serialized with Gson into HeFResult. Only a string code of "200" leads to
 * the nested data being parsed and passed to the view; any other code shows a toast.
 */
package com.ixrotra.tool23.ui.mime.main.weather;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.http.RequestCallback;
import com.viterbi.common.rx.DisposableManager;
import com.viterbi.common.utils.ToastUtil;
import com.ixrotra.tool23.entitys.HeF7DayDTO;
import com.ixrotra.tool23.entitys.HeFAirQualityNowDTO;
import com.ixrotra.tool23.entitys.HeFResult;
import com.ixrotra.tool23.utils.VTBStringUtils;

import java.util.List;

public class ThreeMainPresenter extends BasePresenterImpl<WeatherView> implements WeatherPresenter{
    public ThreeMainPresenter(WeatherView weatherView) {
        super(weatherView);
    }

    @Override
    public void getCityAirQuality(Context context, String cityId) {
        view.showLoadingDialog();
        String airUrl = "https://devapi.qweather.com/v7/air/now?location="+cityId+"&key="+ VTBStringUtils.getHeFengKey(context);
        request(apiService.getData(airUrl), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // The response arrives as a plain Object, so it is turned back into JSON and
                // parsed into HeFResult to read the code and the now section.
                HeFResult hefResult = gson.fromJson(gson.toJson(o), HeFResult.class);
                // The code is compared as a string, so it must equal "200" exactly; a null code
                // falls to the toast branch without throwing.
                if ("200".equals(hefResult.getCode())){
                    HeFAirQualityNowDTO airQualityNowDTO = gson.fromJson(gson.toJson(hefResult.getNow()), HeFAirQualityNowDTO.class);
                    if (airQualityNowDTO != null) {
                        view.getCityAirQualitySuccess(airQualityNowDTO);
                    }
                }else {
                    ToastUtil.show("获取空气质量数据失败");
                }
            }

            @Override
            public void onSubscribe(DisposableManager manager) {
                super.onSubscribe(manager);
            }
        });
    }

    @Override
    public void getCityWeatherFor7Day(Context context, String cityId) {
        view.showLoadingDialog();

        String sevenDayUrl = "https://devapi.qweather.com/v7/weather/7d?location="+cityId+"&key="+ VTBStringUtils.getHeFengKey(context);
        request(apiService.getData(sevenDayUrl), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                HeFResult hefResult = gson.fromJson(gson.toJson(o), HeFResult.class);
                if ("200".equals(hefResult.getCode())){
                    // A TypeToken keeps the List<HeF7DayDTO> element type at runtime; a bare
                    // List.class would make Gson produce maps instead of DTOs.
                    List<HeF7DayDTO> sevenDayList = gson.fromJson(gson.toJson(hefResult.getDaily()), new TypeToken<List<HeF7DayDTO>>(){}.getType());
                    if (sevenDayList != null) {
                        view.getCityWeatherFor7DaySuccess(sevenDayList);
                    }
                }else {
                    ToastUtil.show("获取天气数据失败");
                }
            }

            @Override
            public void onSubscribe(DisposableManager manager) {
                super.onSubscribe(manager);
            }
        });
    }
}
