/*
 * One row per clocked day, keyed by the yyyyMMdd string that
 * VTBTimeUtils.saveCurrentDateToDatabase produces and ClockDao.exists looks up.
 */
package com.ixrotra.tool23.entitys;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A clocked day, as yyyyMMdd. */
@Entity(tableName = "clock")
public class ClockEntity {
    @PrimaryKey
    @NonNull
    public String time;

    public ClockEntity(@NonNull String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
