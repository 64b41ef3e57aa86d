/*
 * A row of the fishing table. type groups rows for the type lists and the fish tab, and name is
 * the value screens pass along to open an entry.
 */
package com.ixrotra.tool23.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One entry of a data set: a piece of gear, a method, a fish, a bait or a guide. */
@Entity(tableName = "fishing")
public class FishingEntity {
    /**
     * When it is left at 0, Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String type;
    public String content;
    public String img;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
