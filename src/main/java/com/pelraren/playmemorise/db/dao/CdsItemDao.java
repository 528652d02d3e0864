/*
 * Declares the Room data-access interface for CdsItemTable, whose rows are CdsItemEntry objects.
 * It covers plain, ignoring and replacing inserts, and an update keyed on the entry. Its queries
 * read or delete rows filtered by the integer state column alone or by state together with mTitle.
 * Every method runs synchronously and returns a plain List, so callers must invoke it off any
 * thread on which Room forbids blocking database access.
 */
package com.pelraren.playmemorise.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelraren.playmemorise.db.entry.CdsItemEntry;

import java.util.List;

/**
 * 描述：操作异步传输Cds数据表
 */

@Dao
public interface CdsItemDao {
    /**
     * Entries whose key clashes with an existing row are skipped without error, so the stored row
     * keeps its old values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(CdsItemEntry... cdsItemEntry);

    /**
     * A clashing row is removed and the given entry is written in its place, so every column ends
     * up taken from the argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void replace(CdsItemEntry... cdsItemEntry);

    /**
     * Matches the stored row by the entry's key; if no row has that key, nothing is written.
     */
    @Update
    void update(CdsItemEntry cdsItemEntry);

    /**
     * 删除Cds表所有数据
     */
    @Query("DELETE FROM CdsItemTable")
    void delete();

    /**
     * 获取Cds表的所有数据
     *
     * @return Cds表的所有数据
     */
    @Query("SELECT * FROM CdsItemTable")
    List<CdsItemEntry> getAllData();

    /**
     * 删除所有传输失败的数据---state=-1
     */
    @Query("DELETE FROM CdsItemTable WHERE state = -1")
    void deleteFailureAllData();

    /**
     * 当该文件删除时，在传输成功表中也需要删除对应的数据
     *
     * @param title 视频文件的名称
     */
    @Query("DELETE FROM CdsItemTable WHERE state = 1 AND mTitle = :title")
    void deleteTransFinishDataOnFileDelete(String title);

    /**
     * 获取所有传输失败的数据---state=-1
     *
     * @return 返回传输失败的数据
     */
    @Query("SELECT * FROM CdsItemTable WHERE state = -1")
    List<CdsItemEntry> getTransFailData();

    /**
     * 获取所有传输完成的数据---state=1
     *
     * @return 返回传输完成的数据
     */
    @Query("SELECT * FROM CdsItemTable WHERE state = 1")
    List<CdsItemEntry> getTransFinishData();

    /**
     * 获取传输正在中的数据---state=0
     *
     * @return 返回正在传输的数据
     */
    @Query("SELECT * FROM CdsItemTable WHERE state = 0")
    List<CdsItemEntry> getTransIngData();

    /**
     * 判断已传输完成的视频中是否已经存在该视频
     *
     * @param title 视频文件的名称
     * @return 返回已存在的视频
     */
    @Query("SELECT * FROM CdsItemTable WHERE state = 1 AND mTitle = :title ")
    List<CdsItemEntry> isExistInTransFinish(String title);
}
