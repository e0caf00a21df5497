/*
 * Keeps a single global room music player on top of RTCManager's audio mixing. It holds the
 * playlist loaded from the local music table, the current track, a play/stop flag and a start
 * position. play checks permission and local availability, then starts mixing. playNext and
 * refreshPlayerList pick or clear the current track through play and setPlayMusicInfo.
 * setPlayMusicInfo pushes changes to the registered popup observers, while onMusicStateChange gets
 * view refresh calls after play attempts and when the list empties.
 */
package com.zallatix.live.ui.chatroom.music

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.db.MusicTable
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.ui.chatroom.music.view.MusicPlayListPopupViewObs
import kotlinx.coroutines.runBlocking

object RoomMusicManager {

    /**
     * 1-播放中，0-已停止
     */
    var state: Int = 0
    var mode = 0
    var currentVolume:Int = 0
    /**
     * Gets updateView1 after each play attempt that reaches the mixing call, and initAllMusicInfo
     * when a refresh finds no local tracks.
     */
    var onMusicStateChange: MusicPlayerLayout? = null
    var onMusicListState: OnMusicListStateChange? = null
    var onMusicPlayObserver: MusicPlayObserver? = null
    @JvmField
    var playMusicInfo: MusicTable? = null

    /**
     * Passed as the start position to startAudioMixing; playNext and deletion of the current track
     * reset it to 0.
     */
    var startPos = 0
    var playerMusicList: MutableList<MusicTable> = ArrayList()
    var mixingDuration: Long = 0

    /**
     * Runs on first access to the object, blocking while the playlist is read from the database;
     * volume and mode come from shared preferences with defaults 30 and 0.
     */
    init {

        playerMusicList = queryLocalMusicList().toMutableList()
        state = 0
        currentVolume = SPUtils.getInstance("").getInt("BASE_SP_ROOM_MUSIC_VOLUME", 30)
        mode = SPUtils.getInstance("").getInt("BASE_SP_ROOM_MUSIC_MODE", 0)

    }

    /**
     * Every entry must be a MusicPlayListPopupViewObs, because setPlayMusicInfo casts each one
     * without a check.
     */
    val observers: ArrayList<Any?> = ArrayList()

    fun isPlaying(): Boolean {
        return state == 1
    }

    /**
     *  -5 无本地数据
     */
    fun play(info: MusicTable?, onRtcMusicObserver: MusicPlayObserver?): Int {
        // Return codes: -7 without audio read permission, -2 with no track given or current, -5
        // when the track is gone locally or mixing fails, 0 on success.
        if (!XXPermissions.isGrantedPermissions(Utils.getApp(),
                listOf(PermissionLists.getReadMediaAudioPermission()))
        ) {
            return -7;
        }
        val musicInfo = info ?: playMusicInfo
        if (musicInfo == null) {
            ToastTools.show(R.string.abnormal_music_information)
            return -2
        }
        val id = musicInfo.id
        // Blocks the calling thread until the database lookup returns.
        val localMusicInfo = runBlocking { LocalMusicTableHelper.requestLocalMusicInfoByLocalId(id) }
        if (localMusicInfo == null) {
            val music = musicInfo.id
            // A track missing from the database is dropped from the playlist by id, removing only
            // the first match.
            for (index in playerMusicList.indices) {
                if (music == playerMusicList[index].id) {
                    playerMusicList.removeAt(index)
                    break
                }
            }
            setPlayMusicInfo(null)
            return -5
        }
        val uri = musicInfo.uri
        if (startPos < 0) {
            startPos = 0
        }
        val pos = startPos
        RTCManager.engine?.adjustAudioMixingVolume(currentVolume)
        val playUri: String = uri!!
        var result = -9999
        val streamId = 0
        val loopbackCount = 1
        // Local audio publishing is unmuted in both branches; only the microphone follows
        // isMuteRecord.
        if (RTCManager.isMuteRecord) {
            RTCManager.setMicrophoneInputMuted(true)
            RTCManager.setLocalAudioPublishingMuted(false)
        } else {
            RTCManager.setMicrophoneInputMuted(false)
            RTCManager.setLocalAudioPublishingMuted(false)
        }
        RTCManager.onRtcMusicObserver = onRtcMusicObserver
        // Any mixing already running is stopped before the new start call.
        RTCManager.engine?.stopAudioMixing()
        try {
            // streamId is 0, so the second argument is false. A thrown exception or a null engine
            // leaves result at -9999, which counts as a failure below.
            result = RTCManager.engine?.startAudioMixing(playUri, streamId != 0, loopbackCount, pos) ?: -9999
        } catch (e: Exception) {
        }
        // On failure, state is reset to stopped; playMusicInfo keeps its previous value.
        if (result != 0) {
            state = 0
            onMusicStateChange?.updateView1()
            ToastTools.show(StringUtils.getString(R.string.abnormal_music_playback) + ", $result")
            return -5
        }
        setPlayMusicInfo(musicInfo)
        state = 1
        onMusicStateChange?.updateView1()
        return 0
    }

    /**
     * Returns -3 when the playlist is empty; otherwise returns what play returns.
     */
    fun playNext(onMusicPlayObserver: MusicPlayObserver?): Int {
        val list = playerMusicList
        if (list == null) {
            ToastTools.show(R.string.the_playlist_is_empty)
            return -3
        }
        RoomMusicManager.onMusicPlayObserver = onMusicPlayObserver
        var playIndex = 0
        if (list.size == 0) {
            ToastTools.show(R.string.the_playlist_is_empty)
            return -3
        }

        var info = playMusicInfo
        // With no current track, the list is reloaded and playback starts from its first entry.
        if (info == null) {
            refreshPlayerList(null)
            if (playerMusicList.isEmpty()) {
                ToastTools.show(R.string.the_playlist_is_empty)
                return -3
            }
            val it = playerMusicList[0]
            return play(it, onMusicPlayObserver)
        }
        // Lookup uses MusicTable equality. If the track is not found, -1 is incremented to 0, so
        // the first track plays. The last index wraps to 0, e.g. index 4 of 5 tracks moves to
        // index 0.
        playIndex = playerMusicList.indexOf(info)
        if (playIndex == list.size - 1) playIndex = 0 else playIndex += 1

        startPos = 0
        val it = playerMusicList[playIndex]
        return play(it, onMusicPlayObserver)

    }

    fun queryLocalMusicList(): List<MusicTable> {
        return runBlocking { LocalMusicTableHelper.queryPlayerListLocalMusicInfos() }
    }

    //刷新播放列表，并重置播放状态
    fun refreshPlayerList(list: ArrayList<MusicTable>?) {
        // The list argument holds tracks to exclude; matching uses MusicTable equality.
        val localList = queryLocalMusicList()
        playerMusicList = localList.toMutableList()
        list?.let { removed ->
            playerMusicList.removeAll { music -> removed.contains(music) }
        }

        // This emptiness check uses the database result before exclusions, so a list emptied only
        // by exclusions does not clear the current track.
        if (localList.isEmpty()) {
            setPlayMusicInfo(null)
            state = 0
            onMusicStateChange?.initAllMusicInfo()
        } else {
            val info = playMusicInfo
            if (info != null) {
                val id = info.id
                val musicInfo = runBlocking { LocalMusicTableHelper.requestLocalMusicInfoByLocalId(id) }
                val deleteLocalState = musicInfo == null
                if (deleteLocalState) {
                    //如果当前播放的是被删除的音频，则处理结束播放
                    setPlayMusicInfo(null)
                    startPos = 0
                    state = 0
                }
            }
        }

        resetMusicInfo(playerMusicList)

    }

    //重置列表项播放状态
    fun resetMusicInfo(list: List<MusicTable>?) {

        // Only the entry whose id matches the current track, while state is 1, ends with
        // playStatus 1; every other entry gets 0.
        list?.forEach { info ->
            info.playStatus = 0
            val info1 = playMusicInfo
            if (info1 != null && state == 1 && info.id == info1.id) {
                info.playStatus = 1
            }
        }
    }



    /**
     * The field is set before the loop, so observers read the new value. Observers are skipped
     * when their context is destroyed or when the new track is null. Their updatePlaying runs on
     * the UI thread.
     */
    fun setPlayMusicInfo(info: MusicTable?) {
        RoomMusicManager.playMusicInfo = info
        observers.forEach { ob ->
            val playMusicInfo = playMusicInfo
            val mob = ob as MusicPlayListPopupViewObs
           mob.let {
               val view = it.view
               view.context.takeIf {
                   !it.isDestroyed && playMusicInfo != null
               }?.run {
                   runOnUiThread(view::updatePlaying)
               }
           }
        }
    }

}
