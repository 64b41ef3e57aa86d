/*
 * One weather_city row built from a CSV line. Every column is kept as text, longitude and latitude
 * included, and each has a setter so a row can be filled column by column. The field names are
 * also the column names, so WeatherCityDao's SQL on region and city_2 depends on them staying as
 * they are.
 */
package com.ixrotra.tool23.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of China-City-List-latest.csv. */
@Entity(tableName = "weather_city")
public class WeatherCityEntity {
    /**
     * The id is generated on insert, so loading the same CSV twice stores every city twice.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String code, region_pinyin, region, country_abbreviation, country_en, country, city_pinyin, city,
            city_pinyin_2, city_2, longitude, latitude, postalCode;

    /**
     * This is the only getter; the other columns have setters only, though their fields are
     * public.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRegion_pinyin(String region_pinyin) {
        this.region_pinyin = region_pinyin;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCountry_abbreviation(String country_abbreviation) {
        this.country_abbreviation = country_abbreviation;
    }

    public void setCountry_en(String country_en) {
        this.country_en = country_en;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity_pinyin(String city_pinyin) {
        this.city_pinyin = city_pinyin;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_pinyin_2(String city_pinyin_2) {
        this.city_pinyin_2 = city_pinyin_2;
    }

    public void setCity_2(String city_2) {
        this.city_2 = city_2;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
