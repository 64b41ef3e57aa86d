/*
 * Wraps a weather reply. daily and now are typed Object, so readers must convert them to
 * HeF7DayDTO days or to HeFAirQualityNowDTO.
 */
package com.ixrotra.tool23.entitys;

/** The weather API's answer: "daily" for the forecast, "now" for the air quality. */
public class HeFResult {
    private String code;
    private Object daily;
    private Object now;

    public String getCode() {
        return code;
    }

    public Object getDaily() {
        return daily;
    }

    public Object getNow() {
        return now;
    }
}
