/*
 * Room interface for the PianoCourseEntity table. It counts rows, inserts with replace, updates
 * and deletes by _id, and reads rows in random order. DatabaseManager_Impl supplies the
 * implementation through getPianoCourseDao.
 */
package com.lorlenor.show.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lorlenor.show.entitys.PianoCourseEntity;

import java.util.List;

/**
 * 钢琴课程增删改查操作
 */
@Dao
public interface PianoCourseDao {
    /**
     * 获取数量
     */
    @Query("SELECT count(*)  FROM PianoCourseEntity  ")
    long count2();
    /**
     * 添加数据，新数据替换旧数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PianoCourseEntity... entity);

    /**
     * With REPLACE, a row with the same _id is removed and written again, and a null _id inserts a
     * new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PianoCourseEntity> entity);

    /**
     * 更新数据
     */
    @Update
    void update(PianoCourseEntity... entity);

    /**
     * Rows are matched by _id, so an entity whose _id matches no row changes nothing.
     */
    @Update
    void update(List<PianoCourseEntity> entity);

    /**
     * 删除数据
     */
    @Delete
    void delete(PianoCourseEntity... entity);

    @Delete
    void delete(List<PianoCourseEntity> entity);


    /**
     * RANDOM() reorders the whole table on each call. A limit above the row count returns every
     * row; for example, limit 5 on 3 rows gives 3.
     */
    @Query("SELECT * FROM PianoCourseEntity  ORDER  BY  RANDOM() LIMIT :limit ")
    List<PianoCourseEntity> selectRandom(int limit);

    @Query("SELECT * FROM PianoCourseEntity   ORDER  BY  RANDOM()  ")
    List<PianoCourseEntity> selectAllRandom();
}
