/*
 * Room entity with one row per date. The date text is the primary key, so a plain insert of the
 * same date again fails.
 */
package com.clj.STMTableTop.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The production count of one day. */
@Entity(tableName = "production_record")
public class ProductionRecord {

    /** yyyy-MM-dd */
    @PrimaryKey
    @NonNull
    public String date;

    public int count;

    public ProductionRecord(@NonNull String date, int count) {
        this.date = date;
        this.count = count;
    }
}
