/*
 * Provides one process-wide Room database holding CdsItemEntry rows, reached through CdsItemDao;
 * getDataBase lazily builds it from the application context and returns that same instance on
 * every later call.
 */
package com.pelraren.playmemorise.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelraren.playmemorise.db.dao.CdsItemDao;
import com.pelraren.playmemorise.db.entry.CdsItemEntry;
import com.dalbelia.basemodule.BaseApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {CdsItemEntry.class}, version = 1 , exportSchema = false)
public abstract class AppRoomDataBase extends RoomDatabase {

    // Volatile so that the double-checked null test in getDataBase sees a fully built instance
    // when another thread created it.
    private static volatile AppRoomDataBase INSTANCE;
    static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    public abstract CdsItemDao getCdsItemDao();

    public static AppRoomDataBase getDataBase(){
        if (INSTANCE == null){
            synchronized (AppRoomDataBase.class){
                if (INSTANCE == null){
                    INSTANCE = Room.databaseBuilder(BaseApplication.getApp(),AppRoomDataBase.class, "play数据库")
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
