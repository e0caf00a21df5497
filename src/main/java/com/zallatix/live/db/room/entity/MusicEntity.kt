/*
 * Room table of music tracks keyed by a numeric id, with deleted and player-list flags, size and
 * duration, and artist ids and names stored as JSON text.
 */
package com.zallatix.live.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because autoGenerate is not set on the primary key, the caller must supply id.
 */
@Entity(tableName = "MusicEntity")
data class MusicEntity(
    @PrimaryKey val id: Long,
    val songId: String?,
    val isDeleted: Boolean,
    val inPlayerList: Boolean,
    val sizeBytes: Long,
    val createdAt: Long?,
    val title: String?,
    val albumId: String?,
    val albumTrackIndex: String?,
    val albumTitle: String?,
    val artistIdsJson: String?,
    val artistIndex: String?,
    val artistNamesJson: String?,
    val uri: String?,
    val durationMs: Long,
)
