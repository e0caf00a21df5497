/*
 * Scans the device's external audio store off the main thread and hands the resulting songs to a
 * callback. doInBackground queries MediaStore and filters the rows. It turns each row into a
 * MusicTable via getLocalSong and passes it to addLocalSongToSongsList, which drops entries
 * already known to LocalMusicTableHelper. The shared mLocalSongs list is cleared at each scan and
 * filled under a lock. onPostExecute reads it on the main thread once every registered latch has
 * been released; call start once to run the scan.
 */
package com.zallatix.live.ui.chatroom.music

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.provider.MediaStore
import android.text.TextUtils

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.db.MusicTable
import com.zallatix.live.ui.chatroom.music.act.LocalMusicActivity

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.CountDownLatch

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.runBlocking

/**
 * The Context parameters passed to doInBackground are not read, because the scan uses mContext
 * instead; doInBackground always returns null, so results travel only through mLocalSongs.
 */
class ScanMusicFileTask(
    context: Context,
    var mCallback: ((List<MusicTable>) -> Unit)?
) : AsyncTask<Context, ScanMusicFileTask.Progress, Set<*>?>() {

    val TAG = "ScanMusicFileTask"
    /**
     * Held weakly; if the application context is gone, the query is skipped and the callback
     * receives the still-empty initial list.
     */
    val mContext: WeakReference<Context> = WeakReference(context.applicationContext)
    val mAudioUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    var mLocalSongs: ArrayList<MusicTable>? = ArrayList()
    /**
     * Builds a new MusicTable from the cursor's current row; each column is looked up by name and
     * skipped when getColumnIndex returns -1, leaving that field at its default.
     */
    fun getLocalSong(cursor: Cursor): MusicTable {
        val song = MusicTable()

        /* 标题 */
        cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE).let {
            if (it >= 0) song.title = cursor.getString(it)
        }
        /* 专辑名 */
        cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM).let {
            if (it >= 0) song.albumTitle = cursor.getString(it)
        }
        /* 歌曲播放时长 (毫秒) */
        cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION).let {
            if (it >= 0) song.durationMs = cursor.getLong(it)
        }
        /* 艺人 */
        val singers = ArrayList<String>()
        cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST).let {
            if (it >= 0) {
                val singer: String = cursor.getString(it)
                singers.add(singer)
                if (!singers.isNullOrEmpty())
                    song.artistNamesJson = AppJsonTools.toJsonString(singers)
            }
        }

        /* 媒体库id */
        cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID).let {
            if (it >= 0) song.id = cursor.getLong(it)
        }
        LogUtils.dTag(TAG, "song_local_id_1 ${song.id}")

        /* 构建 uri */
        cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID).let {
            // Without an _ID column the song gets no uri; with id 42 the uri is the external audio
            // content uri with /42 appended.
            if (it < 0) return@let null
            cursor.getLong(it).let { id ->
                song.id = id
                "song_local_id_2 $id"
                ContentUris.withAppendedId(mAudioUri, id).toString().let { uri ->
                    "song_local_id_3 $uri"
                    song.uri = uri
                }
            }
        }

        /* songId */
        song.songId =
            BASE_PREFIX + UUID.randomUUID().toString().replace("-".toRegex(), "")

        song.createdAt = System.currentTimeMillis()
        return song
    }

    fun addLocalSongToSongsList(
        song: MusicTable
    ) {
        // Locked on the task so additions to mLocalSongs are serialised; the database lookup
        // blocks this background thread once per song.
        synchronized(this) {
            val id = song.id
            val info = runBlocking { LocalMusicTableHelper.requestLocalMusicInfoByLocalId(id) }
            val result = info != null
            // Leaves out songs without a positive duration and songs whose MediaStore id is
            // already stored.
            if (song.durationMs <= 0 || result) return
            song.isDeleted = false
            if (mLocalSongs == null) {
                mLocalSongs = ArrayList()
            }
            mLocalSongs!!.add(song)
        }
    }

    /**
     * Latches of scans in flight; doInBackground waits on all of them, so results are delivered
     * only after each registered scan has counted down.
     */
    val countDowns = HashSet<CountDownLatch>()

    val BASE_PREFIX = "third_"

    override fun doInBackground(vararg params: Context): Set<*>? {
        val mCountDownLatch = CountDownLatch(1)
        countDowns.add(mCountDownLatch)
        try {
            val context = mContext.get()
            if (context != null) {
                val contentResolver = context.contentResolver
                val selection = MediaStore.Audio.Media.SIZE + " > ? AND " +
                        MediaStore.Audio.Media.DURATION + " > ?"
                // 音频文件大于900K
                val selectionArgs = arrayOf("921600", "40000")
                // IS_MUSIC is passed as the sort order, not as a filter.
                val cursor = contentResolver
                    .query(
                        mAudioUri, null,
                        selection, selectionArgs, MediaStore.Audio.Media.IS_MUSIC
                    )
                if (cursor != null) cursor.use {
                    mLocalSongs?.clear()
                    while (cursor.moveToNext()) {
                        val filePath =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA))
                        // Rows with an empty file path are skipped, as are .opus files.
                        if (!TextUtils.isEmpty(filePath)) {
                            if (filePath.endsWith(".opus")) {
                                continue
                            }
                            val song = getLocalSong(cursor)
                            addLocalSongToSongsList(song)
                        }
                    }
                    if (!cursor.isClosed) {
                        cursor.close()
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only printed; songs collected before the exception are still delivered.
            e.printStackTrace()
        } finally {
            // 确保扫描结束后释放等待
            mCountDownLatch.countDown()
        }
        try {
            for (countDown in countDowns) {
                countDown.await()
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        val count = mLocalSongs!!.size
        publishProgress(Progress())
        return null
    }

    override fun onPostExecute(o: Set<*>?) {
        // Runs on the main thread; without a callback nothing is delivered, and a null list is
        // passed on as empty.
        val delegate = mCallback ?: return
        delegate(mLocalSongs ?: emptyList())
    }

    /** Runs the scan on the AsyncTask executor. */
    fun start() {
        execute()
    }

    override fun onProgressUpdate(vararg values: Progress) {
        super.onProgressUpdate(*values)
    }

    class Progress

}
