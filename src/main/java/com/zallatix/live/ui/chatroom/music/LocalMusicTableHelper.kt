/*
 * Converts between MusicTable objects and Room MusicEntity records, and runs each DAO call on the
 * IO dispatcher so callers can use it from the main thread. Each suspend method converts its
 * input, calls the DAO and converts the result back. The object also listens to the music progress
 * slider as a volume control. It applies each valid slider value to RoomMusicManager, to shared
 * preferences and to the RTC engine.
 */
package com.zallatix.live.ui.chatroom.music

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.zallatix.live.db.MusicTable
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.db.room.entity.MusicEntity
import com.zallatix.live.net.rtc.RTCManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LocalMusicTableHelper : MusicPlayerProgressSlider.OnValueChangeListener {

    /**
     * Fetches the DAO from AppDatabase on every call, using the application context rather than
     * caching it here.
     */
    private fun getMusicDao() = AppDatabase.getInstance(Utils.getApp()).musicDao()

    // MusicTable -> Room 实体
    private fun toEntity(table: MusicTable): MusicEntity {
        // Arguments are positional, so their order must match MusicEntity's constructor exactly,
        // and a new column needs adding here and in toMusicTable.
        return MusicEntity(
            table.id,
            table.songId,
            table.isDeleted,
            table.inPlayerList,
            table.sizeBytes,
            table.createdAt,
            table.title,
            table.albumId,
            table.albumTrackIndex,
            table.albumTitle,
            table.artistIdsJson,
            table.artistIndex,
            table.artistNamesJson,
            table.uri,
            table.durationMs
        )
    }

    // Room 实体 -> MusicTable
    private fun toMusicTable(entity: MusicEntity): MusicTable {
        val table = MusicTable()
        table.id = entity.id
        table.songId = entity.songId
        table.isDeleted = entity.isDeleted
        table.inPlayerList = entity.inPlayerList
        table.sizeBytes = entity.sizeBytes
        table.createdAt = entity.createdAt
        table.title = entity.title
        table.albumId = entity.albumId
        table.albumTrackIndex = entity.albumTrackIndex
        table.albumTitle = entity.albumTitle
        table.artistIdsJson = entity.artistIdsJson
        table.artistIndex = entity.artistIndex
        table.artistNamesJson = entity.artistNamesJson
        table.uri = entity.uri
        table.durationMs = entity.durationMs
        return table
    }

    // 获取本地歌曲
    suspend fun requestLocalMusicInfoByLocalId(localId: Long): MusicTable? = withContext(Dispatchers.IO) {
        val instanceMusicDao = getMusicDao()
        // When no row matches localId, the entity is null and the method returns null instead of
        // throwing.
        val entity = instanceMusicDao.searchByLocalId(localId)
        if (entity != null) toMusicTable(entity) else null
    }

    // 查询播放列表中的本地歌曲
    suspend fun queryPlayerListLocalMusicInfos(): List<MusicTable> = withContext(Dispatchers.IO) {
        val instanceMusicDao = getMusicDao()
        // Returns an empty list when no rows come back from the player-list query.
        instanceMusicDao.queryPlayerListMusicInfos().map { toMusicTable(it) }
    }


    // 更新歌曲
    suspend fun update(localMusicInfo: MusicTable) = withContext(Dispatchers.IO) {
        val instanceMusicDao = getMusicDao()
        instanceMusicDao.update(toEntity(localMusicInfo))
    }

    // 删除歌曲
    suspend fun delete(localMusicInfo: MusicTable) = withContext(Dispatchers.IO) {
        val instanceMusicDao = getMusicDao()
        instanceMusicDao.delete(toEntity(localMusicInfo))
    }

    /**
     * 插入歌曲或替换已经存在的歌曲
     */
    suspend fun insertOrReplace(localMusicInfo: MusicTable) = withContext(Dispatchers.IO) {
        val instanceMusicDao = getMusicDao()
        instanceMusicDao.insertOrReplace(toEntity(localMusicInfo))
    }

    /**
     * 通过ID进行查询匹配
     */
    suspend fun searchByID(id: Long): List<MusicTable> = withContext(Dispatchers.IO) {
        val instanceMusicDao = getMusicDao()
        // Returns a list, so callers must handle zero or several matches for one id.
        instanceMusicDao.searchByID(id).map { toMusicTable(it) }
    }


    override fun onValueChange(slider: MusicPlayerProgressSlider, value: Float, fromUser: Boolean) {
        // Values outside 0..100 are ignored entirely, so 100.5 leaves every volume setting
        // unchanged.
        if (value < 0 || value > 100) {
            return
        }
        // toInt truncates, so 42.9 becomes 42.
        val volume = value.toInt()
        RoomMusicManager.currentVolume = volume
        SPUtils.getInstance("").put("BASE_SP_ROOM_MUSIC_VOLUME", volume)
        // If the engine is null, only the stored and in-memory volume change; fromUser is not
        // checked, so set-by-code values apply too.
        RTCManager.engine?.adjustAudioMixingVolume(volume)
    }
}
