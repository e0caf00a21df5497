package com.zallatix.live.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zallatix.live.db.room.entity.MusicEntity

/** Local songs of the table sawti_music, keyed by their media id. */
@Dao
interface MusicDao {
    @Query("SELECT * FROM sawti_music WHERE id = :localId LIMIT 1")
    suspend fun searchByLocalId(localId: Long): MusicEntity?

    /** The songs in the player list, in the order they were added. */
    @Query("SELECT * FROM sawti_music WHERE IS_IN_PLAYER_LIST = 1 ORDER BY INSERT_TIME ASC")
    suspend fun queryPlayerListMusicInfos(): List<MusicEntity>

    @Update
    suspend fun update(entity: MusicEntity)

    @Delete
    suspend fun delete(entity: MusicEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(entity: MusicEntity)

    @Query("SELECT * FROM sawti_music WHERE id = :id")
    suspend fun searchByID(id: Long): List<MusicEntity>
}
