/*
 * Runs a prepared Room query against the music table and turns its rows into MusicEntity objects,
 * with classId choosing the shape of the result. classId 1 reads only the first row and returns it
 * or null, while 0 and every other value collect all rows into a list. Each branch opens a cursor,
 * finds all fifteen columns by name, converts each row field by field, and finally closes the
 * cursor and releases the statement. Because the statement is released on every path, an instance
 * serves a single call, and the caller casts the Any? result to the shape its classId produces.
 */
package com.zallatix.live.db.room.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zallatix.live.db.room.AppDatabase_Impl
import com.zallatix.live.db.room.entity.MusicEntity
import java.util.concurrent.Callable

/**
 * Holds the DAO whose database handle runs the query, the bound RoomSQLiteQuery it consumes, and
 * classId, which only picks the result shape. The SQL text comes entirely from the statement, so
 * that SELECT must return every column looked up below.
 */
class MusicDaoCallable(
    private val `__dao`: MusicDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val classId: Int
) :
    Callable<Any?> {

    /**
     * The return type is Any? because the branches differ: a MutableList<MusicEntity> for classId
     * 0 and the fallback branch, and a nullable MusicEntity for classId 1.
     */
    override fun call(): Any? {
        // Every branch repeats the same column lookup and row mapping. A change to the table's
        // columns or to MusicEntity has to be made in all three branches.
        return when (classId) {
            0 -> {
                // `__dao.__db` is cast to AppDatabase_Impl, so a DAO built on any other
                // RoomDatabase type fails with ClassCastException before the query runs. The false
                // argument runs the query without copying the cursor into memory, and null passes
                // no cancellation signal.
                val _cursor: Cursor = query(
                    `__dao`.__db as AppDatabase_Impl,
                    statement,
                    false,
                    null
                )
                // The try starts right after the cursor opens. A failure in a column lookup or in
                // row mapping still reaches the finally block that closes the cursor and releases
                // the statement.
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the result has no
                    // column of that name. A query that leaves out any of these fifteen columns
                    // therefore fails here before any row is read, while extra columns are simply
                    // ignored.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    // The SOO_ID column supplies the songId value. Each lookup name must match the
                    // table's column name exactly.
                    val _cursorIndexOfSongId: Int =
                        getColumnIndexOrThrow(_cursor, "SOO_ID")
                    val _cursorIndexOfDeleted: Int =
                        getColumnIndexOrThrow(_cursor, "DELETED")
                    val _cursorIndexOfInPlayerList: Int =
                        getColumnIndexOrThrow(_cursor, "IS_IN_PLAYER_LIST")
                    val _cursorIndexOfSizeBytes: Int =
                        getColumnIndexOrThrow(_cursor, "FILE_SIZE")
                    val _cursorIndexOfCreatedAt: Int =
                        getColumnIndexOrThrow(_cursor, "INSERT_TIME")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "NAME")
                    val _cursorIndexOfAlbumId: Int =
                        getColumnIndexOrThrow(_cursor, "ALBUM_ID")
                    val _cursorIndexOfAlbumTrackIndex: Int =
                        getColumnIndexOrThrow(_cursor, "ALBUM_INDEX")
                    val _cursorIndexOfAlbumTitle: Int =
                        getColumnIndexOrThrow(_cursor, "ALBUM_NAME")
                    val _cursorIndexOfArtistIdsJson: Int =
                        getColumnIndexOrThrow(_cursor, "ARTIST_IDS_JSON")
                    val _cursorIndexOfArtistIndex: Int =
                        getColumnIndexOrThrow(_cursor, "ARTIST_INDEX")
                    val _cursorIndexOfArtistNamesJson: Int =
                        getColumnIndexOrThrow(_cursor, "ARTIST_NAMES_JSON")
                    val _cursorIndexOfUri: Int =
                        getColumnIndexOrThrow(_cursor, "LOCAL_URI")
                    val _cursorIndexOfDurationMs: Int =
                        getColumnIndexOrThrow(_cursor, "DURATION")
                    // The list's capacity is set from the cursor's row count. With zero rows the
                    // loop never runs, and an empty list, never null, is returned.
                    val _result: MutableList<MusicEntity> = ArrayList<MusicEntity>(_cursor.count)
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0. The loop ends once moveToNext reports there is no further row.
                    while (_cursor.moveToNext()) {
                        val _item: MusicEntity
                        val _tmpId: Long
                        // id is read as a Long with no null check, and FILE_SIZE and DURATION are
                        // read the same way below. Whatever the cursor returns for a NULL in those
                        // columns goes straight into the entity.
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        // For each nullable text column, isNull is checked first, so SQL NULL
                        // becomes Kotlin null instead of depending on what getString would return.
                        val _tmpSongId: String?
                        if (_cursor.isNull(_cursorIndexOfSongId)) {
                            _tmpSongId = null
                        } else {
                            _tmpSongId = _cursor.getString(_cursorIndexOfSongId)
                        }
                        val _tmpDeleted: Boolean
                        val _tmp: Int
                        // SQLite stores this flag as an integer. It reads as true for any value
                        // other than 0, so 0 gives false and both 1 and 2 give true, which matches
                        // the 1/0 values the update adapter writes.
                        _tmp = _cursor.getInt(_cursorIndexOfDeleted)
                        _tmpDeleted = _tmp != 0
                        val _tmpInPlayerList: Boolean
                        val _tmp_1: Int
                        // IS_IN_PLAYER_LIST follows the same nonzero rule as DELETED.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfInPlayerList)
                        _tmpInPlayerList = _tmp_1 != 0
                        val _tmpSizeBytes: Long
                        _tmpSizeBytes = _cursor.getLong(_cursorIndexOfSizeBytes)
                        // INSERT_TIME is a nullable Long, and the isNull check keeps a missing
                        // time (null) distinct from a stored 0.
                        val _tmpCreatedAt: Long?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
                        }
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpAlbumId: String?
                        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
                            _tmpAlbumId = null
                        } else {
                            _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId)
                        }
                        // ALBUM_INDEX is read with getString into a String field, and ARTIST_INDEX
                        // below is handled the same way.
                        val _tmpAlbumTrackIndex: String?
                        if (_cursor.isNull(_cursorIndexOfAlbumTrackIndex)) {
                            _tmpAlbumTrackIndex = null
                        } else {
                            _tmpAlbumTrackIndex = _cursor.getString(_cursorIndexOfAlbumTrackIndex)
                        }
                        val _tmpAlbumTitle: String?
                        if (_cursor.isNull(_cursorIndexOfAlbumTitle)) {
                            _tmpAlbumTitle = null
                        } else {
                            _tmpAlbumTitle = _cursor.getString(_cursorIndexOfAlbumTitle)
                        }
                        val _tmpArtistIdsJson: String?
                        if (_cursor.isNull(_cursorIndexOfArtistIdsJson)) {
                            _tmpArtistIdsJson = null
                        } else {
                            _tmpArtistIdsJson = _cursor.getString(_cursorIndexOfArtistIdsJson)
                        }
                        val _tmpArtistIndex: String?
                        if (_cursor.isNull(_cursorIndexOfArtistIndex)) {
                            _tmpArtistIndex = null
                        } else {
                            _tmpArtistIndex = _cursor.getString(_cursorIndexOfArtistIndex)
                        }
                        val _tmpArtistNamesJson: String?
                        if (_cursor.isNull(_cursorIndexOfArtistNamesJson)) {
                            _tmpArtistNamesJson = null
                        } else {
                            _tmpArtistNamesJson = _cursor.getString(_cursorIndexOfArtistNamesJson)
                        }
                        val _tmpUri: String?
                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _tmpUri = null
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri)
                        }
                        val _tmpDurationMs: Long
                        _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs)
                        // The arguments are positional and must follow the MusicEntity
                        // constructor's parameter order. Adding, removing or reordering a
                        // parameter means editing this call, its copies in the other two branches,
                        // and the column lookups.
                        _item = MusicEntity(_tmpId,_tmpSongId,_tmpDeleted,_tmpInPlayerList,_tmpSizeBytes,_tmpCreatedAt,_tmpTitle,_tmpAlbumId,_tmpAlbumTrackIndex,_tmpAlbumTitle,_tmpArtistIdsJson,_tmpArtistIndex,_tmpArtistNamesJson,_tmpUri,_tmpDurationMs)
                        _result.add(_item)
                    }
                    // The list is the try block's value. The finally block runs after the list is
                    // built and before it is returned, so the caller never receives an open
                    // cursor.
                    _result
                } finally {
                    // The cursor is closed first and the statement released second. Once released,
                    // the RoomSQLiteQuery goes back to Room's pool and must not be bound or run
                    // again through this instance.
                    _cursor.close()
                    statement.release()
                }
            }
            // classId 1 uses the same fifteen lookups and conversions as the list branch but
            // produces at most one entity.
            1 -> {
                val _cursor_1: Cursor = query(
                    `__dao`.__db as AppDatabase_Impl,
                    statement,
                    false,
                    null
                )
                try {
                    // The lookups here fail the same way as in the list branch when a column is
                    // missing.
                    val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor_1, "id")
                    val _cursorIndexOfSongId_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "SOO_ID")
                    val _cursorIndexOfDeleted_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "DELETED")
                    val _cursorIndexOfInPlayerList_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "IS_IN_PLAYER_LIST")
                    val _cursorIndexOfSizeBytes_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "FILE_SIZE")
                    val _cursorIndexOfCreatedAt_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "INSERT_TIME")
                    val _cursorIndexOfTitle_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "NAME")
                    val _cursorIndexOfAlbumId_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "ALBUM_ID")
                    val _cursorIndexOfAlbumTrackIndex_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "ALBUM_INDEX")
                    val _cursorIndexOfAlbumTitle_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "ALBUM_NAME")
                    val _cursorIndexOfArtistIdsJson_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "ARTIST_IDS_JSON")
                    val _cursorIndexOfArtistIndex_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "ARTIST_INDEX")
                    val _cursorIndexOfArtistNamesJson_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "ARTIST_NAMES_JSON")
                    val _cursorIndexOfUri_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "LOCAL_URI")
                    val _cursorIndexOfDurationMs_1: Int =
                        getColumnIndexOrThrow(_cursor_1, "DURATION")
                    // The result is null when the query returns no rows. If it returns several
                    // rows, only the first is mapped: with 3 matching rows, the entity comes from
                    // row 0 and rows 1 and 2 are never read.
                    val _result_1: MusicEntity?
                    if (_cursor_1.moveToFirst()) {
                        val _tmpId_1: Long
                        _tmpId_1 = _cursor_1.getLong(_cursorIndexOfId_1)
                        val _tmpSongId_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfSongId_1)) {
                            _tmpSongId_1 = null
                        } else {
                            _tmpSongId_1 = _cursor_1.getString(_cursorIndexOfSongId_1)
                        }
                        val _tmpDeleted_1: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor_1.getInt(_cursorIndexOfDeleted_1)
                        // The same nonzero-is-true rule applies: a stored 5 in DELETED still
                        // yields true.
                        _tmpDeleted_1 = _tmp_2 != 0
                        val _tmpInPlayerList_1: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor_1.getInt(_cursorIndexOfInPlayerList_1)
                        _tmpInPlayerList_1 = _tmp_3 != 0
                        val _tmpSizeBytes_1: Long
                        _tmpSizeBytes_1 = _cursor_1.getLong(_cursorIndexOfSizeBytes_1)
                        val _tmpCreatedAt_1: Long?
                        if (_cursor_1.isNull(_cursorIndexOfCreatedAt_1)) {
                            _tmpCreatedAt_1 = null
                        } else {
                            _tmpCreatedAt_1 = _cursor_1.getLong(_cursorIndexOfCreatedAt_1)
                        }
                        val _tmpTitle_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfTitle_1)) {
                            _tmpTitle_1 = null
                        } else {
                            _tmpTitle_1 = _cursor_1.getString(_cursorIndexOfTitle_1)
                        }
                        val _tmpAlbumId_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfAlbumId_1)) {
                            _tmpAlbumId_1 = null
                        } else {
                            _tmpAlbumId_1 = _cursor_1.getString(_cursorIndexOfAlbumId_1)
                        }
                        val _tmpAlbumTrackIndex_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfAlbumTrackIndex_1)) {
                            _tmpAlbumTrackIndex_1 = null
                        } else {
                            _tmpAlbumTrackIndex_1 = _cursor_1.getString(_cursorIndexOfAlbumTrackIndex_1)
                        }
                        val _tmpAlbumTitle_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfAlbumTitle_1)) {
                            _tmpAlbumTitle_1 = null
                        } else {
                            _tmpAlbumTitle_1 = _cursor_1.getString(_cursorIndexOfAlbumTitle_1)
                        }
                        val _tmpArtistIdsJson_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfArtistIdsJson_1)) {
                            _tmpArtistIdsJson_1 = null
                        } else {
                            _tmpArtistIdsJson_1 = _cursor_1.getString(_cursorIndexOfArtistIdsJson_1)
                        }
                        val _tmpArtistIndex_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfArtistIndex_1)) {
                            _tmpArtistIndex_1 = null
                        } else {
                            _tmpArtistIndex_1 = _cursor_1.getString(_cursorIndexOfArtistIndex_1)
                        }
                        val _tmpArtistNamesJson_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfArtistNamesJson_1)) {
                            _tmpArtistNamesJson_1 = null
                        } else {
                            _tmpArtistNamesJson_1 = _cursor_1.getString(_cursorIndexOfArtistNamesJson_1)
                        }
                        val _tmpUri_1: String?
                        if (_cursor_1.isNull(_cursorIndexOfUri_1)) {
                            _tmpUri_1 = null
                        } else {
                            _tmpUri_1 = _cursor_1.getString(_cursorIndexOfUri_1)
                        }
                        val _tmpDurationMs_1: Long
                        _tmpDurationMs_1 = _cursor_1.getLong(_cursorIndexOfDurationMs_1)
                        // The constructor is called once at most, with arguments in the same
                        // positional order as in the list branch.
                        _result_1 = MusicEntity(_tmpId_1,_tmpSongId_1,_tmpDeleted_1,_tmpInPlayerList_1,_tmpSizeBytes_1,_tmpCreatedAt_1,_tmpTitle_1,_tmpAlbumId_1,_tmpAlbumTrackIndex_1,_tmpAlbumTitle_1,_tmpArtistIdsJson_1,_tmpArtistIndex_1,_tmpArtistNamesJson_1,_tmpUri_1,_tmpDurationMs_1)
                    } else {
                        // An empty result is reported as null, not as an exception, so callers
                        // must handle a missing row.
                        _result_1 = null
                    }
                    _result_1
                } finally {
                    // The cursor is closed and the statement released whether a row was found or
                    // not.
                    _cursor_1.close()
                    statement.release()
                }
            }
            else -> {
                // Any classId other than 0 or 1, such as 2 or -1, ends up here. It maps rows
                // exactly like branch 0 and returns the full list.
                val _cursor_2: Cursor = query(
                    `__dao`.__db as AppDatabase_Impl,
                    statement,
                    false,
                    null
                )
                try {
                    // These are the same fifteen column names, looked up again against this
                    // branch's cursor.
                    val _cursorIndexOfId_2: Int = getColumnIndexOrThrow(_cursor_2, "id")
                    val _cursorIndexOfSongId_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "SOO_ID")
                    val _cursorIndexOfDeleted_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "DELETED")
                    val _cursorIndexOfInPlayerList_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "IS_IN_PLAYER_LIST")
                    val _cursorIndexOfSizeBytes_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "FILE_SIZE")
                    val _cursorIndexOfCreatedAt_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "INSERT_TIME")
                    val _cursorIndexOfTitle_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "NAME")
                    val _cursorIndexOfAlbumId_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "ALBUM_ID")
                    val _cursorIndexOfAlbumTrackIndex_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "ALBUM_INDEX")
                    val _cursorIndexOfAlbumTitle_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "ALBUM_NAME")
                    val _cursorIndexOfArtistIdsJson_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "ARTIST_IDS_JSON")
                    val _cursorIndexOfArtistIndex_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "ARTIST_INDEX")
                    val _cursorIndexOfArtistNamesJson_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "ARTIST_NAMES_JSON")
                    val _cursorIndexOfUri_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "LOCAL_URI")
                    val _cursorIndexOfDurationMs_2: Int =
                        getColumnIndexOrThrow(_cursor_2, "DURATION")
                    // As in branch 0, the capacity comes from the row count, and zero rows yields
                    // an empty list.
                    val _result_2: MutableList<MusicEntity> = ArrayList<MusicEntity>(_cursor_2.count)
                    // Each row gives one entity, appended in cursor order, so the list keeps
                    // whatever ORDER BY the statement specified.
                    while (_cursor_2.moveToNext()) {
                        val _item_1: MusicEntity
                        val _tmpId_2: Long
                        _tmpId_2 = _cursor_2.getLong(_cursorIndexOfId_2)
                        val _tmpSongId_2: String?
                        if (_cursor_2.isNull(_cursorIndexOfSongId_2)) {
                            _tmpSongId_2 = null
                        } else {
                            _tmpSongId_2 = _cursor_2.getString(_cursorIndexOfSongId_2)
                        }
                        val _tmpDeleted_2: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor_2.getInt(_cursorIndexOfDeleted_2)
                        _tmpDeleted_2 = _tmp_4 != 0
                        val _tmpInPlayerList_2: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor_2.getInt(_cursorIndexOfInPlayerList_2)
                        _tmpInPlayerList_2 = _tmp_5 != 0
                        val _tmpSizeBytes_2: Long
                        _tmpSizeBytes_2 = _cursor_2.getLong(_cursorIndexOfSizeBytes_2)
                        val _tmpCreatedAt_2: Long?
                        if (_cursor_2.isNull(_cursorIndexOfCreatedAt_2)) {
                            _tmpCreatedAt_2 = null
                        } else {
                            _tmpCreatedAt_2 = _cursor_2.getLong(_cursorIndexOfCreatedAt_2)
                        }
                        val _tmpTitle_2: String?
                        if (_cursor_2.isNull(_cursorIndexOfTitle_2)) {
                            _tmpTitle_2 = null
                        } else {
                            _tmpTitle_2 = _cursor_2.getString(_cursorIndexOfTitle_2)
                        }
                        val _tmpAlbumId_2: String?
                        if (_cursor_2.isNull(_cursorIndexOfAlbumId_2)) {
                            _tmpAlbumId_2 = null
                        } else {
                            _tmpAlbumId_2 = _cursor_2.getString(_cursorIndexOfAlbumId_2)
                        }
                        val _tmpAlbumTrackIndex_2: String?
                        if (_cursor_2.isNull(_cursorIndexOfAlbumTrackIndex_2)) {
                            _tmpAlbumTrackIndex_2 = null
                        } else {
                            _tmpAlbumTrackIndex_2 = _cursor_2.getString(_cursorIndexOfAlbumTrackIndex_2)
                        }
                        val _tmpAlbumTitle_2: String?
                        if (_cursor_2.isNull(_cursorIndexOfAlbumTitle_2)) {
                            _tmpAlbumTitle_2 = null
                        } else {
                            _tmpAlbumTitle_2 = _cursor_2.getString(_cursorIndexOfAlbumTitle_2)
                        }
                        val _tmpArtistIdsJson_2: String?
                        if (_cursor_2.isNull(_cursorIndexOfArtistIdsJson_2)) {
                            _tmpArtistIdsJson_2 = null
                        } else {
                            _tmpArtistIdsJson_2 = _cursor_2.getString(_cursorIndexOfArtistIdsJson_2)
                        }
                        val _tmpArtistIndex_2: String?
                        if (_cursor_2.isNull(_cursorIndexOfArtistIndex_2)) {
                            _tmpArtistIndex_2 = null
                        } else {
                            _tmpArtistIndex_2 = _cursor_2.getString(_cursorIndexOfArtistIndex_2)
                        }
                        val _tmpArtistNamesJson_2: String?
                        if (_cursor_2.isNull(_cursorIndexOfArtistNamesJson_2)) {
                            _tmpArtistNamesJson_2 = null
                        } else {
                            _tmpArtistNamesJson_2 = _cursor_2.getString(_cursorIndexOfArtistNamesJson_2)
                        }
                        val _tmpUri_2: String?
                        if (_cursor_2.isNull(_cursorIndexOfUri_2)) {
                            _tmpUri_2 = null
                        } else {
                            _tmpUri_2 = _cursor_2.getString(_cursorIndexOfUri_2)
                        }
                        val _tmpDurationMs_2: Long
                        _tmpDurationMs_2 = _cursor_2.getLong(_cursorIndexOfDurationMs_2)
                        // The positional argument order is the same as in the other two branches.
                        _item_1 = MusicEntity(_tmpId_2,_tmpSongId_2,_tmpDeleted_2,_tmpInPlayerList_2,_tmpSizeBytes_2,_tmpCreatedAt_2,_tmpTitle_2,_tmpAlbumId_2,_tmpAlbumTrackIndex_2,_tmpAlbumTitle_2,_tmpArtistIdsJson_2,_tmpArtistIndex_2,_tmpArtistNamesJson_2,_tmpUri_2,_tmpDurationMs_2)
                        _result_2.add(_item_1)
                    }
                    _result_2
                } finally {
                    // The cleanup is the same as in the other branches, so every path through call
                    // ends with the statement released.
                    _cursor_2.close()
                    statement.release()
                }
            }
        }
    }
}
