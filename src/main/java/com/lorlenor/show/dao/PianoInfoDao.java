/*
 * Room interface for the PianoInfoEntity table, with the same operations as the course Dao: count,
 * insert with replace, update and delete by _id, and random-order reads. Its implementation is
 * obtained through DatabaseManager_Impl.getPianoInfoDao.
 */
package com.lorlenor.show.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lorlenor.show.entitys.PianoInfoEntity;

import java.util.List;

/**
 * 钢琴信息增删改查操作
 */
@Dao
public interface PianoInfoDao {
    /**
     * 获取数量
     */
    @Query("SELECT count(*)  FROM PianoInfoEntity ")
    long count3();
    /**
     * 添加数据，新数据替换旧数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PianoInfoEntity... entity);

    /**
     * With REPLACE, an entity whose _id already exists removes the old row and inserts the new
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PianoInfoEntity> entity);

    /**
     * 更新数据
     */
    @Update
    void update(PianoInfoEntity... entity);

    /**
     * Rows are matched by the primary key _id, so entities with no matching row leave the table
     * unchanged.
     */
    @Update
    void update(List<PianoInfoEntity> entity);

    /**
     * 删除数据
     */
    @Delete
    void delete(PianoInfoEntity... entity);

    @Delete
    void delete(List<PianoInfoEntity> entity);


    /**
     * Each call returns up to limit rows in a fresh random order, so results are not stable
     * between calls.
     */
    @Query("SELECT * FROM PianoInfoEntity  ORDER  BY  RANDOM() LIMIT :limit ")
    List<PianoInfoEntity> selectRandom(int limit);

    @Query("SELECT * FROM PianoInfoEntity   ORDER  BY  RANDOM()  ")
    List<PianoInfoEntity> selectAllRandom();
}
