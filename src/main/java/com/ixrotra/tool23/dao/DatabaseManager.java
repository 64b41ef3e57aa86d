/*
 * Opens suyu.db once per process and hands out the DAOs for the fishing, weather_city and clock
 * tables. getInstance is synchronized, so two threads never build two databases, and it keeps the
 * application context rather than an activity.
 */
package com.ixrotra.tool23.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixrotra.tool23.entitys.ClockEntity;
import com.ixrotra.tool23.entitys.FishingEntity;
import com.ixrotra.tool23.entitys.WeatherCityEntity;

/** The app's one database. The screens query it on the main thread, so that is allowed. */
@Database(entities = {FishingEntity.class, WeatherCityEntity.class, ClockEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // The tests clear this field by reflection under this exact name, so renaming it breaks their
    // teardown.
    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // If an entity changes, the version has to go up and a migration has to be added, or
            // Room refuses to open a file made by the old schema.
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "suyu.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract FishingDao getFishingDao();

    public abstract WeatherCityDao getWeatherCityDao();

    public abstract ClockDao getClockDao();
}
