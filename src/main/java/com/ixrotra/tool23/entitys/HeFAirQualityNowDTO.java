/*
 * Carries the current air-quality level as a string, not a number.
 */
package com.ixrotra.tool23.entitys;

/** The air quality now; level 1 to 6. */
public class HeFAirQualityNowDTO {
    private String level;

    public String getLevel() {
        return level;
    }
}
