/*
 * Fills and reads weather_city, matching a place name either by prefix or exactly. query(city)
 * turns LIKE around: the located name is the string and each row's region or city_2 is the prefix,
 * so 北京市 finds a row whose region is 北京.
 */
package com.ixrotra.tool23.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixrotra.tool23.entitys.WeatherCityEntity;

import java.util.List;

@Dao
public interface WeatherCityDao {
    @Query("SELECT COUNT(*) FROM weather_city")
    int getCount();

    /**
     * Row ids are generated, so inserting the same list twice stores every row twice.
     */
    @Insert
    void insert(List<WeatherCityEntity> list);

    /** The rows a located city name such as 北京市 can mean: it starts with their name or their city's. */
    @Query("SELECT * FROM weather_city WHERE :city LIKE region || '%' OR :city LIKE city_2 || '%'")
    List<WeatherCityEntity> query(String city);

    /** The rows named either way. */
    @Query("SELECT * FROM weather_city WHERE region IN (:name, :otherName)")
    List<WeatherCityEntity> query(String name, String otherName);
}
