/*
 * Reads and fills the fishing table with a row count, a bulk insert, lookups by type or by exact
 * name, and a substring search on names.
 */
package com.ixrotra.tool23.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixrotra.tool23.entitys.FishingEntity;

import java.util.List;

@Dao
public interface FishingDao {
    @Query("SELECT COUNT(*) FROM fishing")
    int count();

    @Insert
    void insert(List<FishingEntity> list);

    @Query("SELECT * FROM fishing WHERE type = :type")
    List<FishingEntity> findByType(String type);

    /**
     * The result is null when no row has that name; when several do, it is one of them.
     */
    @Query("SELECT * FROM fishing WHERE name = :name LIMIT 1")
    FishingEntity findByName(String name);

    /**
     * An empty keyword matches every row, and a % or _ inside the keyword acts as a wildcard.
     */
    @Query("SELECT * FROM fishing WHERE name LIKE '%' || :keyword || '%'")
    List<FishingEntity> search(String keyword);
}
