/*
 * Room queries for daily counts: one day by date, all days sorted by date, plus insert and update.
 */
package com.clj.STMTableTop.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ProductionDao {

    /**
     * Returns null when no row has that date.
     */
    @Query("SELECT * FROM production_record WHERE date = :date")
    ProductionRecord getRecordByDate(String date);

    @Query("SELECT * FROM production_record ORDER BY date")
    List<ProductionRecord> getAllRecords();

    @Insert
    void insert(ProductionRecord record);

    @Update
    void update(ProductionRecord record);
}
