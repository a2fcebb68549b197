/*
 * Room database for the production_record table, built lazily as one shared instance. synchronized
 * makes concurrent first calls build it only once.
 */
package com.clj.STMTableTop.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {ProductionRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract ProductionDao productionDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the singleton keeps no activity alive.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "production.db").build();
        }
        return instance;
    }
}
