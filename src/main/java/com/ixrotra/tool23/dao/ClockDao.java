/*
 * Stores clocked days in the clock table, keyed by the day string, and reads them back one at a
 * time or all together.
 */
package com.ixrotra.tool23.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixrotra.tool23.entitys.ClockEntity;

import java.util.List;

@Dao
public interface ClockDao {
    /**
     * The day is the primary key, so inserting a day that is already stored fails with a
     * constraint error; exists lets a caller check first.
     */
    @Insert
    void insert(ClockEntity entity);

    /** Whether the day, as yyyyMMdd, has a record. */
    @Query("SELECT EXISTS(SELECT 1 FROM clock WHERE time = :time)")
    boolean exists(String time);

    /** All records. */
    @Query("SELECT * FROM clock")
    List<ClockEntity> findAll();
}
