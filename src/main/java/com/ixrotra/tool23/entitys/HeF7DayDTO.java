/*
 * Holds one forecast day as strings only. Temperatures, the UV index and the wind scale must be
 * parsed before any arithmetic, and iconDay has the string form that getIcon parses.
 */
package com.ixrotra.tool23.entitys;

/** One day of the 7-day forecast. */
public class HeF7DayDTO {
    private String iconDay, tempMax, tempMin, windDirDay, textDay, uvIndex, windScaleDay;

    public String getIconDay() {
        return iconDay;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getTempMin() {
        return tempMin;
    }

    public String getWindDirDay() {
        return windDirDay;
    }

    public String getTextDay() {
        return textDay;
    }

    public String getUvIndex() {
        return uvIndex;
    }

    public String getWindScaleDay() {
        return windScaleDay;
    }
}
