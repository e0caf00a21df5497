/*
 * Keeps one Agora RtcEngine, created on the first joinChannel, together with the room's audio
 * flags. iRtcEngineEventHandler is given to the engine at creation. It pushes background-music
 * position to the music player on the main thread and skips to the next track for two mixing
 * reasons. It also turns volume reports into seat and volume pairs for AudioRoomActivity and
 * applies configured volumes after a join. Before joinChannel the mute calls find no engine and
 * leaveRoom only resets flags.
 */
package com.zallatix.live.net.rtc

import com.blankj.utilcode.util.ThreadUtils
import com.zallatix.live.dto.RTCSpeakerInfoResp
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.music.MusicPlayObserver
import com.zallatix.live.ui.chatroom.music.MusicPlayerLayout
import com.zallatix.live.ui.chatroom.music.RoomMusicManager

import android.content.Context
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig

object RTCManager {
    /**
     * 底层接口回调，用于更新页面
     */
    var onRTCListener: AudioRoomActivity? = null
    /**
     * Refilled on every volume report on the thread the engine calls back on; the activity only
     * receives a copy, so the next clear cannot alter what it holds.
     */
    val speakList = arrayListOf<RTCSpeakerInfoResp>()
    val iRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onAudioMixingPositionChanged(position: Long) {
            super.onAudioMixingPositionChanged(position)
            // Without a music observer the position is dropped. The duration comes from
            // playMusicInfo when set, else the sink keeps its own, and is mirrored into
            // RoomMusicManager.mixingDuration.
            onRtcMusicObserver?.apply {
                val playMusicInfo = RoomMusicManager.playMusicInfo
                sink.apply {
                    playMusicInfo?.let {
                        this.mMusicDuration = it.durationMs
                    }
                    RoomMusicManager.mixingDuration = this.mMusicDuration
                    ThreadUtils.getMainHandler().post(SeekBarUpdateRunnable(this, position.toInt()))
                    ThreadUtils.getMainHandler().post { this.updatePlayTime(position) }
                }
            }
        }

        override fun onAudioMixingStateChanged(state: Int, reason: Int) {
            super.onAudioMixingStateChanged(state, reason)
            // For reasons 721 and 723 the observer's player moves on via playNextMusic(false);
            // other reasons are ignored.
            when (reason) {
                721, 723 -> {
                    onRtcMusicObserver?.apply {
                        sink.playNextMusic(false)
                    }
                }
            }
        }

        override fun onAudioVolumeIndication(
            speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            // Cleared before the null check, so an empty report leaves an empty list and nothing
            // reaches the activity.
            speakList.clear()
            if (speakers == null || speakers.isEmpty()) {
                return
            }
            speakers.forEach {
                // Silent speakers are skipped, and return@forEach skips only the current speaker.
                if (it.volume > 0) {
                    if (it.uid == 0) {
                        //uid 为 0 时是自己
                        if (RoomDataManager.isOnMic(com.zallatix.live.manager.AuthManager.getUserId())) {
                            // The own voice is mapped to a seat through the logged-in user id; if
                            // isOnMic holds but the lookup gives -1, the entry is dropped.
                            val location = RoomDataManager.getMicPositionByUid(
                                com.zallatix.live.manager.AuthManager.getUserId()
                            )
                            if (location == -1) {
                                //没有在麦上
                                return@forEach
                            }
                            speakList.add(RTCSpeakerInfoResp(location, it.volume))
                        }

                    } else if (RoomDataManager.isOnMic(it.uid.toString())) {
                        //麦上的时候才添加
                        val position = RoomDataManager.getMicPositionByUid(it.uid.toString())
                        if (position == -1) {
                            //没有在麦上
                            return@forEach
                        }
                        speakList.add(RTCSpeakerInfoResp(position, it.volume))
                    }
                }
            }
            if (speakList.isEmpty()) {
                return
            }
            onRTCListener?.let {

                // Each entry is copied, so the list handed to the UI thread is independent of
                // speakList.
                val cloneSpeakList = speakList.map { info -> info.copy() }
                //回到主线程返回
                // Nothing is delivered to a destroyed activity.
                if (!it.isDestroyed)
                    it.runOnUiThread {
                        it.onJoinCallBack(cloneSpeakList)
                    }
            }

        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            // Runs after every successful join, applying the configured recording and playback
            // volumes.
            engine?.adjustRecordingSignalVolume(AppConfigManager.recordingSignalVolume)
            engine?.adjustPlaybackSignalVolume(AppConfigManager.playbackSignalVolume)
        }

    }
    /**直播间背景音乐的状态监听*/
    var onRtcMusicObserver: MusicPlayObserver? = null
    /**
     * Created in joinChannel and reused by later joins; leaveRoom leaves the channel but keeps the
     * engine.
     */
    var engine: RtcEngine? = null

    /**是否是麦上观众角色*/
    var isAudienceRole = true

    /**
     * 全体静音
     * */
    var isMute = false

    /**
     * 是否静音录制
     * true 麦克风静音
     * */
    var isMuteRecord = false

    /**
     * 用于记录远程静音
     */
    var _isRemoteMute = false

    /**
     * @param mute true 禁言，false 解除禁言
     * @return 0-成功，其他失败
     * */
    fun setLocalAudioPublishingMuted(mute: Boolean) = engine?.muteLocalAudioStream(mute) ?: -9999

    /**
     * @param mute true 静音，false 解除静音
     * */
    fun setMicrophoneInputMuted(mute: Boolean) {
        // isMuteRecord changes only when the engine returns 0; with no engine the fallback -9999
        // leaves it as it was.
        if ((engine?.muteRecordingSignal(mute) ?: -9999) == 0) {
            isMuteRecord = mute
        }
    }

    /**
     * Carries the position captured on the callback thread over to the main handler for the seek
     * bar.
     */
    private class SeekBarUpdateRunnable(
        private val play: MusicPlayerLayout,
        private val audioPlayPositionMs: Int,
    ) : Runnable {

        override fun run() {
            play.updateVoiceProgress(audioPlayPositionMs.toLong())
        }
    }

    /**
     * Creates the engine on first use (app id from the startup config) and joins the room's
     * channel as an audience member; taking a seat switches the role (setHostToken).
     */
    fun joinChannel(context: Context, token: String, channel: String, uid: Int): Int {
        // Using the application context keeps the engine from holding an activity; the value
        // returned is the engine's joinChannel result.
        val rtc = engine ?: RtcEngine.create(RtcEngineConfig().apply {
            mContext = context.applicationContext
            mAppId = AppConfigManager.rtcAppId
            mEventHandler = iRtcEngineEventHandler
        }).also { engine = it }
        rtc.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        return rtc.joinChannel(token, channel, "", uid)
    }

    fun leaveRoom() {
        engine?.leaveChannel()
        // Only the three mute flags are reset; isAudienceRole, both listeners and the engine
        // itself are kept.
        isMute = false
        isMuteRecord = false
        _isRemoteMute = false
        engine?.stopAudioMixing()
    }


}
