/*
 * Plays room music from a seat against the local backend, with a test content provider in place of
 * the device's MediaStore audio. Every test resets the RTC engine, the music database and the
 * RoomMusicManager singleton, then seatedWithMusic signs in, enters the user's own room, takes
 * seat 0 and opens the music player. Songs come from a scan of the provider on the local music
 * screen, or are written straight into the music table by saved. The tests check playback through
 * the engine's mixing state and its saved settings; because the player's buttons are debounced,
 * every tap waits first.
 */
package com.zallatix.live.room

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.db.MusicTable
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.showExitTipDialog
import com.zallatix.live.ui.chatroom.music.LocalMusicTableHelper
import com.zallatix.live.ui.chatroom.music.MusicPlayerLayout
import com.zallatix.live.ui.chatroom.music.RoomMusicManager
import com.zallatix.live.ui.chatroom.music.act.LocalMusicActivity
import com.zallatix.live.ui.chatroom.views.RoomMoreActionPopupView
import io.agora.rtc2.Constants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Room music from a seat: more actions -> music, the local scan, the playlist, playing into the room's RTC channel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomMusicTest {
    /**
     * The local backend's data, shared by the app and the test.
     */
    private val store = LocalBackend.server.store()
    private val host = AppHost()

    /** The device's audio files as MediaStore holds them: id, title, length (ms), path. */
    class DeviceMedia : ContentProvider() {
        // Four rows of id, title, length in ms and path; the scan later offers three of them.
        private val songs = listOf(
            arrayOf<Any>(101L, "Morning Rain", 60_000L, "/sdcard/Music/rain.mp3"),
            arrayOf<Any>(102L, "Night Drive", 90_000L, "/sdcard/Music/drive.mp3"),
            arrayOf<Any>(103L, "Love Song", 120_000L, "/sdcard/Music/love.mp3"),
            arrayOf<Any>(104L, "Voice Memo", 50_000L, "/sdcard/Recordings/memo.opus"),
        )

        // A uri whose last segment is a number gives only that id's row; any other uri gives all
        // four. Album, artist and size are the same for every row.
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            val columns = arrayOf("_id", "title", "album", "artist", "duration", "_size", "_data")
            return MatrixCursor(columns).apply {
                songs.filter { uri.lastPathSegment?.toLongOrNull().let { id -> id == null || id == it[0] } }
                    .forEach { addRow(arrayOf(it[0], it[1], "Album", "Artist", it[2], 2_000_000L, it[3])) }
            }
        }

        // Only queries are served; insert, delete and update change nothing.
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * Runs before each test, so every test starts with no engine, no music and no saved playlist.
     */
    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_MEDIA_AUDIO,
        )
        // Registers DeviceMedia under the "media" authority, the one MediaStore's content uris
        // use, so the app's audio queries reach it.
        Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        // a fresh process: no engine, an empty music table and a stopped player
        RTCManager.engine = null
        // The open database is closed and its instance dropped, so the next access opens a new
        // one.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        // Clears the manager's song, state, mode, start position and list, which it keeps in
        // singleton fields across tests.
        RoomMusicManager.apply { setPlayMusicInfo(null); state = 0; mode = 0; startPos = 0; refreshPlayerList(null) }
    }

    @After
    fun end() = host.close()

    /**
     * Throws until the app has created an engine, so it is read only after a seat is taken.
     */
    private val engine get() = RTCManager.engine!!

    /** Signs in, enters the user's own room, takes seat 0 and opens more actions -> music. */
    private fun seatedWithMusic(email: String): MusicPlayerLayout {
        val me = LocalBackend.signedIn(email)
        val room = store.rooms.create(me) // music is offered to the owner (or a sub-host) on a seat
        // The main screen first, then the room activity started from it.
        assertTrue(host.launch().run(20_000) { host.current is MainActivity })
        AudioRoomActivity.start(host.current!!, room.roomId.toString())
        assertTrue(host.run(20_000) { host.current is AudioRoomActivity && me.uid in room.online })
        val inRoom = host.current as AudioRoomActivity
        inRoom.takeMic(0, null)
        // On the seat, the engine role is broadcaster, which music mixing needs.
        assertTrue(host.run(5_000) { RoomDataManager.isOnMic(me.uid.toString()) && engine.clientRole == Constants.CLIENT_ROLE_BROADCASTER })
        // The RTC channel is named after the room id.
        assertEquals(room.roomId.toString(), engine.channelId)
        inRoom.vb.btnMoreFunc.performClick()
        val sheet = inRoom.roomMoreActionPopupView!!
        assertTrue(host.run(2_000) { sheet.binding?.rvActions?.findViewHolderForAdapterPosition(0) != null })
        // The music row is found by its type, not a fixed position.
        val music = sheet.adapter!!.items.indexOfFirst { it.type == RoomMoreActionPopupView.ActionType.MUSIC }
        sheet.binding!!.rvActions.clickRow(music)
        // Clicking the row creates the player view in the room's music module.
        val player = inRoom.rtcMusicModule!!.musicPlayerView!!
        assertTrue(host.run(1_000) { player.isShown })
        return player
    }

    /** Songs already in the playlist, as a scan saved them. */
    private fun saved(vararg songs: Pair<Long, String>) {
        // Each song goes into the table as if a scan had saved it. Worked lengths: 60,000 + (id -
        // 101) * 30,000 gives 60 s, 90 s and 120 s for 101 to 103, as the provider has them.
        songs.forEach { (id, title) ->
            runBlocking {
                LocalMusicTableHelper.insertOrReplace(MusicTable().apply {
                    this.id = id; songId = "third_$id"; this.title = title; inPlayerList = true; createdAt = id
                    uri = "content://media/external/audio/media/$id"; durationMs = 60_000L + (id - 101) * 30_000L
                })
            }
        }
        // Reloads the manager's list from the table.
        RoomMusicManager.refreshPlayerList(null)
    }

    /**
     * The three saved songs, without the voice memo.
     */
    private val songs = arrayOf(101L to "Morning Rain", 102L to "Night Drive", 103L to "Love Song")

    /** Taps a debounced button (600 ms between accepted taps). */
    private fun MusicPlayerLayout.tap(id: Int) {
        // 650 ms is past the 600 ms debounce, so the tap is never swallowed.
        host.run(650)
        findViewById<View>(id).performClick()
    }

    /**
     * The player's current song title.
     */
    private fun MusicPlayerLayout.song() = findViewById<TextView>(R.id.tvSongName).text.toString()

    private fun RecyclerView.clickRow(position: Int) {
        // Lets the list lay out before its row is looked up.
        host.run(300)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * A seated owner picks songs from a device scan: a search, a pick, then select all on the
     * second scan.
     */
    @Test
    fun scannedSongsAreSearchedPickedAndKeptInThePlaylist() {
        val player = seatedWithMusic("picker@example.test")
        // The first tap on play, with nothing saved, goes to the scan screen.
        player.tap(R.id.ivMusicPlayPause) // an empty playlist opens the local music screen
        // The scan lists three of the provider's four rows.
        assertTrue(host.run(5_000) { (host.current as? LocalMusicActivity)?.musicAdapter?.items?.size == 3 })
        val pick = host.current as LocalMusicActivity
        assertEquals(listOf("Morning Rain", "Night Drive", "Love Song"), pick.musicAdapter.items.map { it.title })

        // Worked case: "night" matches only "Night Drive", though it starts with a capital.
        pick.vb.etLocalMusicSearch.setText("night")
        assertEquals(listOf("Night Drive"), pick.musicAdapter.items.map { it.title })
        // Row 0 of the filtered list is Night Drive.
        pick.vb.rvLocalMusic.clickRow(0)
        // Clearing the search brings back all three rows.
        pick.vb.etLocalMusicSearch.setText("")
        assertEquals(3, pick.musicAdapter.items.size)
        // Finishing returns to the room with one song in the playlist.
        pick.vb.btnAddFinish.performClick()
        assertTrue(host.run(5_000) { host.current is AudioRoomActivity && RoomMusicManager.playerMusicList.size == 1 })

        // the next scan offers the songs not yet picked; select all adds them
        LocalMusicActivity.start(host.current!!)
        // The second scan offers only the two songs not yet in the playlist.
        assertTrue(host.run(5_000) { (host.current as? LocalMusicActivity)?.musicAdapter?.items?.size == 2 })
        val again = host.current as LocalMusicActivity
        again.vb.llSelectAll.performClick()
        again.vb.btnAddFinish.performClick()
        // Select all adds both, bringing the playlist to three.
        assertTrue(host.run(5_000) { host.current is AudioRoomActivity && RoomMusicManager.playerMusicList.size == 3 })

        // kept across restarts: stored in the music table, which the player loads its list from on start
        assertEquals(setOf("Night Drive", "Morning Rain", "Love Song"), RoomMusicManager.queryLocalMusicList().map { it.title }.toSet())
    }

    /**
     * The playlist dialog lists the saved songs, plays the one tapped, and removes the selected
     * ones.
     */
    @Test
    fun thePlaylistListsSavedSongsPlaysOneAndRemovesSome() {
        saved(*songs)
        val player = seatedWithMusic("lister@example.test")
        // Opens the playlist dialog from the player.
        player.tap(R.id.ivMusicList)
        val popup = (host.current as AudioRoomActivity).rtcMusicModule!!.playListDialog
        // The dialog's bottom sheet is shown with all three songs.
        assertTrue(host.run(3_000) { popup.bottomDialog?.isShow == true && popup.playMusicAdapter.itemCount == 3 })
        // Rows come in the order the songs were saved.
        assertEquals(songs.map { it.second }, popup.playMusicAdapter.items.map { it.title })

        // Row 1 is Night Drive; the engine mixes its content uri and the player shows its title.
        popup.vb.rvMusicPlay.clickRow(1)
        assertTrue(host.run(2_000) { engine.mixingFile == "content://media/external/audio/media/102" && player.song() == "Night Drive" })
        // The row being played is flagged with 1.
        assertEquals(1, popup.playMusicAdapter.items[1].isPlaying)

        // select mode: the playing song and the first one are removed; playing stops
        host.run(650)
        popup.vb.tvSelectMusic.performClick()
        // Positions 0 and 1: Morning Rain, and Night Drive, which is playing.
        popup.toggleSelection(0)
        popup.toggleSelection(1)
        // Deleting removes them from the list and from the table, and stops the song being played.
        popup.vb.tvDeleteMusic.performClick()
        // Love Song is left in the dialog.
        assertTrue(host.run(3_000) { popup.playMusicAdapter.items.map { it.title } == listOf("Love Song") })
        // Removing the playing song ends mixing.
        assertNull(engine.mixingFile)
        // State 0 means stopped.
        assertEquals(0, RoomMusicManager.state)
        // The table holds only Love Song as well.
        assertTrue(host.run(2_000) { RoomMusicManager.queryLocalMusicList().map { it.title } == listOf("Love Song") })
    }

    /**
     * A song removed from a filtered list leaves the songs the filter hid in place.
     */
    @Test
    fun aSongRemovedWhileSearchingLeavesTheOthersInThePlaylist() {
        saved(*songs)
        val player = seatedWithMusic("searcher@example.test")
        player.tap(R.id.ivMusicList)
        val popup = (host.current as AudioRoomActivity).rtcMusicModule!!.playListDialog
        assertTrue(host.run(3_000) { popup.bottomDialog?.isShow == true && popup.playMusicAdapter.itemCount == 3 })
        // Worked case: "o" matches Morning Rain and Love Song; Night Drive has no "o".
        popup.vb.etLocalMusicSearch.setText("o")
        // The search runs on the keyboard's search action.
        popup.vb.etLocalMusicSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("Morning Rain", "Love Song"), popup.playMusicAdapter.items.map { it.title })

        // Every tap in this flow waits out the debounce first.
        host.run(650)
        popup.vb.tvSelectMusic.performClick()
        host.run(650)
        // Checks the select icon on row 0, Morning Rain.
        popup.vb.rvMusicPlay.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivMusicSelect).performClick()
        host.run(650)
        // Deletes the single checked song.
        popup.vb.tvDeleteMusic.performClick()
        // The filtered list keeps Love Song.
        assertTrue(host.run(3_000) { popup.playMusicAdapter.items.map { it.title } == listOf("Love Song") })
        // the removal ends select mode
        assertEquals(popup.vb.root.context.getString(R.string.select), popup.vb.tvSelectMusic.text.toString())

        // Worked case: clearing the search shows Night Drive, hidden only by the filter, and Love
        // Song; Morning Rain is gone.
        popup.vb.etLocalMusicSearch.setText("")
        assertEquals(listOf("Night Drive", "Love Song"), popup.playMusicAdapter.items.map { it.title })
    }

    /**
     * Each player control shows up in the engine's mixing state: file, pause, seek, end of song
     * and volume.
     */
    @Test
    fun playPauseNextSeekAndVolumeGoThroughTheRoomsAudioMixing() {
        saved(*songs)
        RoomMusicManager.currentVolume = 150 // a saved volume out of range leaves the player working
        val player = seatedWithMusic("dj@example.test")
        // Play with no song chosen starts the first saved song, id 101.
        player.tap(R.id.ivMusicPlayPause)
        assertTrue(host.run(2_000) { engine.mixingFile?.endsWith("/101") == true && player.song() == "Morning Rain" })
        // the engine's position reports count the time left down
        assertTrue(host.run(3_000) { player.findViewById<TextView>(R.id.tvMusicLen).text.toString() in listOf("00:58", "00:59") })

        // Pause keeps the file but pauses mixing; manager state 2 means paused.
        player.tap(R.id.ivMusicPlayPause)
        assertTrue(engine.mixingPaused && RoomMusicManager.state == 2)
        // A second tap resumes the same song.
        player.tap(R.id.ivMusicPlayPause)
        assertTrue(!engine.mixingPaused && RoomMusicManager.isPlaying())

        // Next moves from 101 to 102.
        player.tap(R.id.ivMusicPlayNext)
        assertTrue(host.run(1_000) { player.song() == "Night Drive" && engine.mixingFile!!.endsWith("/102") })

        // dragging the progress bar to its end seeks there; the song ends and the next one starts
        val bar = player.findViewById<View>(R.id.nsVoiceSeekBar)
        // The 90,000 ms length matches Night Drive's row in the provider.
        assertTrue(host.run(2_000) { player.mMusicDuration == 90_000L })
        // Touches at the bar's right edge, x = width, the end of the song.
        fun touch(action: Int) = bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, bar.width.toFloat(), 1f, 0))
        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        // The seek to the end finishes Night Drive, and list play moves on to Love Song.
        assertTrue(host.run(3_000) { player.song() == "Love Song" && engine.mixingFile!!.endsWith("/103") })

        // volume: the slider sets the mixing volume and is saved
        val volume = player.findViewById<View>(R.id.nsVolumeSeekBar)
        // A touch at the slider's right edge sets mixing volume to 100, its maximum, in place of
        // the saved 150.
        volume.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, volume.width.toFloat(), 1f, 0))
        assertEquals(100, engine.mixingVolume)
        // The volume is saved under its key; 30 would be read only if nothing were saved.
        assertEquals(100, SPUtils.getInstance().getInt("BASE_SP_ROOM_MUSIC_VOLUME", 30))
    }

    /**
     * Leaving the seat stops the music, and leaving the room leaves the RTC channel.
     */
    @Test
    fun leavingTheSeatStopsTheMusic() {
        saved(*songs)
        val player = seatedWithMusic("leaver@example.test")
        // Play starts the first saved song.
        player.tap(R.id.ivMusicPlayPause)
        assertTrue(host.run(2_000) { engine.mixingFile != null })
        val inRoom = host.current as AudioRoomActivity
        // Leaves the seat through the room's API call.
        inRoom.apiLeaveMic()
        // The engine drops to audience and stops mixing.
        assertTrue(host.run(5_000) { engine.mixingFile == null && engine.clientRole == Constants.CLIENT_ROLE_AUDIENCE })
        // the player shows it stopped
        val playPause = player.findViewById<ImageView>(R.id.ivMusicPlayPause)
        // The play-pause button shows the play icon again.
        assertTrue(host.run(2_000) { !RoomMusicManager.isPlaying() && shadowOf(playPause.drawable).createdFromResId == R.mipmap.ic_music_play })

        // leaving the room leaves its RTC channel
        inRoom.showExitTipDialog()
        // Gives the exit dialog time to show.
        host.run(500)
        // The first fragment is the exit dialog; its exit button leaves the room.
        inRoom.supportFragmentManager.fragments.first().requireView().findViewById<View>(R.id.ivExit).performClick()
        // Back on the main screen, the engine has no channel.
        assertTrue(host.run(5_000) { host.current is MainActivity && engine.channelId == null })
    }

    /**
     * Next and previous move through the list, and the single-loop mode is saved and changes what
     * previous and a song's end do.
     */
    @Test
    fun playModesOrderTheSongs() {
        saved(*songs)
        val player = seatedWithMusic("looper@example.test")
        // The length label counts the time left down.
        val left = player.findViewById<TextView>(R.id.tvMusicLen)
        // list loop: previous moves on as next does, and next wraps from the last song to the first
        player.tap(R.id.ivMusicPlayPause)
        // In list loop, the forward button moves on too: Morning Rain to Night Drive.
        player.tap(R.id.ivMusicPlayForward)
        assertEquals("Night Drive", player.song())
        player.tap(R.id.ivMusicPlayNext)
        player.tap(R.id.ivMusicPlayNext)
        // Worked case: Night Drive, then Love Song, then the wrap back to Morning Rain.
        assertEquals("Morning Rain", player.song())

        // single loop, saved: next still moves on, previous replays the song, and so does its end
        player.tap(R.id.ivMusicMode)
        // One tap switches to single loop, saved as mode 1.
        assertEquals(1, SPUtils.getInstance().getInt("BASE_SP_ROOM_MUSIC_MODE", 0))
        player.tap(R.id.ivMusicPlayNext)
        // Worked case: Night Drive is 90 s long, so about 2 s in the label reads 01:28.
        assertTrue(host.run(3_000) { player.song() == "Night Drive" && left.text.toString() == "01:28" })
        player.tap(R.id.ivMusicPlayForward)
        // Previous replays the song from its start, so the label is back at 01:29, then 01:28.
        assertTrue(host.run(2_000) { left.text.toString() == "01:29" })
        assertTrue(host.run(2_000) { left.text.toString() == "01:28" })
        val bar = player.findViewById<View>(R.id.nsVoiceSeekBar)
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, bar.width.toFloat(), 1f, 0))
        // Seeks to the end of the song.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, bar.width.toFloat(), 1f, 0))
        // The song's end starts the same song again, at 01:29.
        assertTrue(host.run(3_000) { left.text.toString() == "01:29" })
        assertEquals("Night Drive", player.song())
        // The engine is still mixing Night Drive.
        assertTrue(engine.mixingFile!!.endsWith("/102"))
    }
}
