/*
 * Declares the Room database holding the course and info tables and hands out one shared instance
 * per process. getInstance builds that instance lazily through create on the first call, and
 * callers reach the tables only through the two abstract Dao getters.
 */
package com.lorlenor.show.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorlenor.show.entitys.PianoCourseEntity;
import com.lorlenor.show.entitys.PianoInfoEntity;

@Database(entities = {PianoCourseEntity.class,PianoInfoEntity.class}, version = 1, exportSchema = false)
public  abstract  class DatabaseManager extends RoomDatabase {
    public static final String DB_NAME = "piano.db";

    // Volatile so that a thread skipping the lock in getInstance sees a fully built instance once
    // another thread has assigned it.
    private volatile  static DatabaseManager instance;

    /**
     * 构建数据库实例
     * @param  context  上下文
     * @return  数据库实例
     */
    private static DatabaseManager create(Context context){
        RoomDatabase.Builder<DatabaseManager> databaseManager = Room.databaseBuilder(context,DatabaseManager.class,DB_NAME);

        // allowMainThreadQueries lets the Dao methods run on the UI thread without Room throwing.
        return databaseManager
        .allowMainThreadQueries()
                      .build();
    }


    /**
     * 获取数据库实例
     *
     * @param context 上下文对象
     * @return 单例的数据库实例
     */
    public static DatabaseManager getInstance(Context context) {
        // Double-checked locking: the outer check avoids the lock after creation, and the inner
        // check stops two threads that both saw null from each building a database. Only the first
        // caller's context is used; later contexts are ignored.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = create(context);
                }
            }
        }
        return instance;
    }

    /** 获取Dao */
    public abstract PianoCourseDao getPianoCourseDao();
    public abstract PianoInfoDao getPianoInfoDao();
}
