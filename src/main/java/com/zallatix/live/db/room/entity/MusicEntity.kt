/*
 * Room table of music tracks keyed by a numeric id, with deleted and player-list flags, size and
 * duration, and artist ids and names stored as JSON text.
 */
package com.zallatix.live.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because autoGenerate is not set on the primary key, the caller must supply id.
 */
@Entity(tableName = "sawti_music")
data class MusicEntity(
    @PrimaryKey @JvmField val id: Long,
    @ColumnInfo(name = "SOO_ID") @JvmField val songId: String?,
    @ColumnInfo(name = "DELETED") @JvmField val isDeleted: Boolean,
    @ColumnInfo(name = "IS_IN_PLAYER_LIST") @JvmField val inPlayerList: Boolean,
    @ColumnInfo(name = "FILE_SIZE") @JvmField val sizeBytes: Long,
    @ColumnInfo(name = "INSERT_TIME") @JvmField val createdAt: Long?,
    @ColumnInfo(name = "NAME") @JvmField val title: String?,
    @ColumnInfo(name = "ALBUM_ID") @JvmField val albumId: String?,
    @ColumnInfo(name = "ALBUM_INDEX") @JvmField val albumTrackIndex: String?,
    @ColumnInfo(name = "ALBUM_NAME") @JvmField val albumTitle: String?,
    @ColumnInfo(name = "ARTIST_IDS_JSON") @JvmField val artistIdsJson: String?,
    @ColumnInfo(name = "ARTIST_INDEX") @JvmField val artistIndex: String?,
    @ColumnInfo(name = "ARTIST_NAMES_JSON") @JvmField val artistNamesJson: String?,
    @ColumnInfo(name = "LOCAL_URI") @JvmField val uri: String?,
    @ColumnInfo(name = "DURATION") @JvmField val durationMs: Long,
)
