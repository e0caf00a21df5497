/*
 * A bottom music panel for a chat room that drives playback shared through RoomMusicManager and
 * RTCManager audio mixing. Button handlers change RoomMusicManager.state, mode and the playlist,
 * update local-music rows through LocalMusicTableHelper, and then call updateAllView or
 * updateView1 to redraw. init registers this layout and its MusicPlayObserver with both managers,
 * so the managers can call back into the same redraw methods. Slider drags only preview the
 * remaining time; volume changes go to LocalMusicTableHelper; the list button hands display to the
 * OnPlanFold listener.
 */
package com.zallatix.live.ui.chatroom.music

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallatix.live.ui.chatroom.music.millisSecToTime
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.common.ext.viewFitLanguage
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.zallatix.live.common.widgets.cls.MarqueeTextview
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.ui.chatroom.music.act.LocalMusicActivity
import kotlin.math.max
import kotlin.math.min

/**
 * 管理音乐列表中的音乐播放
 *
 * 播放控制：（暂停/开始、下一首、播放模式、停止）
 * UI交互：（播放进度、音量显示和控制）
 * 列表展示：（通过 [OnPlanFold] 交给外部展示）
 */
class MusicPlayerLayout : ConstraintLayout, MusicPlayerProgressSlider.OnValueChangeListener,
    MusicPlayerProgressSlider.OnSliderTouchListener,
    MusicVerticalSeekBar.OnSlideChangeListener {

    // 音乐盒区域
    var tvSongName: MarqueeTextview? = null
    private var clMusicPlayer: ConstraintLayout? = null
    private var nsVolumeSeekBar: MusicPlayerProgressSlider? = null
    private var ivPlayMusicList: ImageView? = null
    private var ivMusicPlayForward: ImageView? = null
    private var ivPlayMusicMode: ImageView? = null
    private var ivMusicPlayPause: ImageView? = null
    private var ivMusicPlayNext: ImageView? = null
    private var tvDuration: TextView? = null
    /**
     * Track length in milliseconds. While it is zero or negative, getRealDuration falls back to
     * RoomMusicManager.mixingDuration.
     */
    var mMusicDuration: Long = 0
    /**
     * Playback progress slider, kept as a percentage from 0 to 100 of the real duration rather
     * than in milliseconds.
     */
    var nsVoiceSeekBar: MusicPlayerProgressSlider? = null
    var onPlanFold: OnPlanFold? = null

    /**
     * Created once, on first access in init, and passed to every play and playNext call made from
     * this layout, so callbacks from playback reach this view.
     */
    val onMusicPlayObserver by lazy(LazyThreadSafetyMode.NONE) {
        MusicPlayObserver(this)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Shows the time left, not the time elapsed. The elapsed time is floored to whole seconds
     * before it is subtracted from the duration. For example, duration 185000 and progress 61500
     * give 185000 − 61000 = 124000 ms, which is 124 s and shows as "02:04". A progress outside
     * 0..duration shows "00:00". The value is stored as startPos only in the listed states.
     */
    internal fun updatePlayTime(progress: Long) {
        if (RoomMusicManager.isPlaying() || RoomMusicManager.state == 2
            || RoomMusicManager.state == 0
        ) {
            val duration = getRealDuration()
            var durationStr = "00:00"
            if (progress in 0..duration) {
                val seconds = (duration - progress / 1000 * 1000) / 1000 % 60
                var secondsStr = seconds.toString()
                if (seconds < 10) {
                    secondsStr = "0$secondsStr"
                }
                val minute = (duration - progress / 1000 * 1000) / 1000 / 60
                var minuteStr = minute.toString()
                if (minute < 10) {
                    minuteStr = "0$minuteStr"
                }
                durationStr = "$minuteStr:$secondsStr"
            }
            tvDuration?.text = durationStr
            tvDuration?.visibility = View.VISIBLE
            // Saved so that updateAllView can later redraw from the same point; the Long is
            // narrowed to Int here.
            RoomMusicManager.startPos = progress.toInt()
        }
    }

    /**
     * Converts milliseconds into a percentage for the slider. For example, progress 30000 with a
     * duration of 120000 gives 25. If both durations are zero, the slider value becomes 0 instead
     * of dividing by zero.
     */
    internal fun updateVoiceProgress(progress: Long) {
        val duration = getRealDuration()
        val draggable = if (duration == 0L) mMusicDuration else duration
        val progressValue = if (draggable != 0L) ((progress.toFloat() / draggable) * 100).toInt() else 0
        nsVoiceSeekBar?.also {
            // Skips the update while the user holds the thumb, so a playback tick does not pull it
            // away from their finger.
            if (it.value != progressValue.toFloat() && !it.isDragging) {
                it.updateValue(progressValue.toFloat(), false)
            }
        }
    }

    private fun getRealDuration(): Long {
        var duration = mMusicDuration
        if (duration <= 0L) {
            val localMusicInfo = RoomMusicManager.playMusicInfo
            duration = RoomMusicManager.mixingDuration
        }
        return duration
    }

    /**
     * Tells the listener first, then slides the panel down by its own height over 300 ms after a
     * 100 ms delay, and sets it to GONE when the animation ends. The listener is still told when
     * the panel view was never bound.
     */
    fun hideMusicLayout() {
        onPlanFold?.onPlanFold()
        val clMusic = clMusicPlayer ?: return
        val animator = ObjectAnimator.ofFloat(clMusic, "translationY", 0.0f, clMusic.height.toFloat())
            .setDuration(300)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.startDelay = 100
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationStart(animation)
                clMusicPlayer!!.visibility = View.GONE
            }
        })
        animator.start()
    }

    private fun init(context: Context) {
        // The layout must be inflated before any findViewById below; it attaches to this view as
        // its root.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_music_player, this, true)

        val localMusicInfo = RoomMusicManager.playMusicInfo
        // Registered before any click handler can fire, so the manager already holds this observer
        // when a play starts.
        RoomMusicManager.onMusicPlayObserver = onMusicPlayObserver
        val musicObserver = onMusicPlayObserver

        clMusicPlayer = findViewById(R.id.clPlayer)
        ivPlayMusicList = findViewById(R.id.ivMusicList)
        ivPlayMusicList?.let {
            // The list button opens the inner music list through the listener and then hides this
            // panel.
            it.setDelayOnClickListener { v ->
                onPlanFold?.onPlanInnerMusicList()
                hideMusicLayout()
            }
        }
        ivPlayMusicList.viewFitLanguage()
        tvDuration = findViewById(R.id.tvMusicLen)
        ivMusicPlayPause = findViewById(R.id.ivMusicPlayPause)
        ivMusicPlayPause?.let {
            // With a non-empty playlist, the action depends on RoomMusicManager.state: 1 pauses, 2
            // resumes, 4 starts the current or first track, and any other value plays the current
            // track or the next one. A null or empty playlist opens LocalMusicActivity instead.
            it.setDelayOnClickListener { v ->
                if (RoomMusicManager.playerMusicList?.isNotEmpty() == true) {
                    // 返回 -7 表示缺少读取音频权限
                    when (RoomMusicManager.state) {
                        1 -> {
                            // On pause, both microphone input and audio publishing follow
                            // RTCManager.isMuteRecord.
                            if (RTCManager.isMuteRecord) {
                                RTCManager.setMicrophoneInputMuted(true)
                                RTCManager.setLocalAudioPublishingMuted(true)
                            } else {
                                RTCManager.setMicrophoneInputMuted(false)
                                RTCManager.setLocalAudioPublishingMuted(false)
                            }
                            RTCManager.engine?.pauseAudioMixing()
                            RoomMusicManager.state = 2
                            RoomMusicManager.playMusicInfo?.run {
                                // The stored row is updated on the IO dispatcher in a new scope
                                // without waiting for it, so the redraw below does not wait for
                                // the database write.
                                CoroutineScope(Dispatchers.IO).launch {
                                    val localMusic = LocalMusicTableHelper.requestLocalMusicInfoByLocalId(id)
                                    localMusic?.also {
                                        it.playStatus = 0
                                        LocalMusicTableHelper.update(it)
                                    }
                                }
                            }
                            RoomMusicManager.onMusicStateChange?.updateAllView()

                        }

                        2 -> {
                            // Resuming needs the read-media-audio permission; without it, only the
                            // permission dialog is shown.
                            if (!XXPermissions.isGrantedPermissions(
                                    Utils.getApp(), listOf(PermissionLists.getReadMediaAudioPermission())
                                )
                            ) {
                                showPermissionTip()
                            } else {
                                val r: Int
                                r = if (RoomMusicManager.playMusicInfo == null) {
                                    -2
                                } else if (null != RoomMusicManager.playMusicInfo && RoomMusicManager.state == 2) {
                                    var isLocalFile = false
                                    // runBlocking holds the click thread until the lookup returns,
                                    // because the resume decision needs the result right away.
                                    val files = runBlocking { LocalMusicTableHelper.searchByID(RoomMusicManager.playMusicInfo!!.id) }
                                    if (null != files && files.isNotEmpty()) {
                                        isLocalFile = true
                                    }
                                    // A track that is no longer in the local table is dropped:
                                    // state becomes 0, it is removed from the list and cleared as
                                    // current. An emptied list is refilled from
                                    // queryLocalMusicList; otherwise the next track plays.
                                    if (!isLocalFile) {
                                        RoomMusicManager.state = 0
                                        RoomMusicManager.playerMusicList?.remove(RoomMusicManager.playMusicInfo)
                                        RoomMusicManager.playMusicInfo = null
                                        if (RoomMusicManager.playerMusicList?.isEmpty() == true) {
                                            RoomMusicManager.playerMusicList =
                                                RoomMusicManager.queryLocalMusicList().toMutableList()
                                        } else {
                                            RoomMusicManager.playNext(RoomMusicManager.onMusicPlayObserver)
                                        }
                                        -2
                                    } else {
                                        // Unlike the pause branch, publishing is unmuted in both
                                        // cases, so the mixed music keeps being sent even when the
                                        // microphone input is muted.
                                        if (RTCManager.isMuteRecord) {
                                            RTCManager.setMicrophoneInputMuted(true)
                                            RTCManager.setLocalAudioPublishingMuted(false)
                                        } else {
                                            RTCManager.setMicrophoneInputMuted(false)
                                            RTCManager.setLocalAudioPublishingMuted(false)
                                        }
                                        RTCManager.engine?.resumeAudioMixing()
                                        RoomMusicManager.state = 1
                                        RoomMusicManager.playMusicInfo!!.run {
                                            CoroutineScope(Dispatchers.IO).launch {
                                                val localMusic = LocalMusicTableHelper.requestLocalMusicInfoByLocalId(id)
                                                localMusic?.also {
                                                    it.playStatus = 1
                                                    LocalMusicTableHelper.update(it)
                                                }
                                            }
                                        }
                                        RoomMusicManager.onMusicStateChange?.updateView1()
                                        0
                                    }
                                } else {
                                    -2
                                }
                                if (r == -7) {
                                    showPermissionTip()
                                }
                            }
                        }

                        4 -> {
                            // The result codes are -7 when the permission is missing, -3 when the
                            // list is empty and a toast is shown, -6 when the state or track is
                            // unexpected, and otherwise whatever RoomMusicManager.play returns.
                            // Only -7 leads to the dialog.
                            val r: Int = if (!XXPermissions.isGrantedPermissions(
                                    Utils.getApp(), listOf(PermissionLists.getReadMediaAudioPermission())
                                )
                            ) {
                                -7
                            } else run {
                                if (RoomMusicManager.playMusicInfo == null) {
                                    // The outer check above already required the list to be
                                    // non-null and non-empty before this branch can run.
                                    if (RoomMusicManager.playerMusicList!!.isEmpty()) {
                                        ToastTools.show(R.string.the_playlist_is_empty)
                                        return@run -3
                                    }
                                    // With no current track, playback starts from the first entry
                                    // of the playlist.
                                    RoomMusicManager.playMusicInfo = RoomMusicManager.playerMusicList!![0]
                                }
                                val musicInfo = RoomMusicManager.playMusicInfo
                                if (musicInfo != null && RoomMusicManager.state == 4) {
                                    RoomMusicManager.play(musicInfo, RoomMusicManager.onMusicPlayObserver)
                                } else {
                                    ToastTools.show(R.string.abnormal_music_status)
                                    -6
                                }
                            }
                            if (r == -7) {
                                showPermissionTip()
                            }
                        }

                        else -> {
                            // The observer is registered again before playing, so the callbacks
                            // reach this layout even if another observer was set in the meantime.
                            RoomMusicManager.onMusicPlayObserver = musicObserver
                            val ret: Int =
                                if (RoomMusicManager.playMusicInfo != null) RoomMusicManager.play(
                                    RoomMusicManager.playMusicInfo, musicObserver
                                ) else RoomMusicManager.playNext(musicObserver)
                            if (ret == -7) {
                                showPermissionTip()
                            }
                        }
                    }
                } else {
                    LocalMusicActivity.start(getContext())
                }
            }
        }
        ivMusicPlayPause.viewFitLanguage()

        nsVoiceSeekBar = findViewById(R.id.nsVoiceSeekBar)
        // The slider listens to this layout for value changes and touches; onValueChange below
        // only acts on changes made by the user.
        nsVoiceSeekBar?.setThumbCustomDrawable(R.drawable.bg_rtc_voice_progress)
        nsVoiceSeekBar?.setOnValueChangeListener(this)
        nsVoiceSeekBar?.setOnSliderTouchListener(this)
        nsVoiceSeekBar.viewFitLanguage()

        nsVolumeSeekBar = findViewById(R.id.nsVolumeSeekBar)
        nsVolumeSeekBar?.setThumbCustomDrawable(R.drawable.bg_rtc_voice_progress)
        nsVolumeSeekBar?.also {
            // Volume changes go directly to LocalMusicTableHelper, not to this layout.
            it.setOnValueChangeListener(LocalMusicTableHelper)
            val volume = RoomMusicManager.currentVolume
            // The initial volume is copied into the slider only when it lies in 0..100, differs
            // from the current value, and the slider is not being dragged.
            if (volume < 0 || volume > 100) {
                return@also
            }
            if (it.value == volume.toFloat() || it.isDragging) {
                return@also
            }
            it.updateValue(volume.toFloat(), false)
        }

        tvSongName = findViewById(R.id.tvSongName)

        ivMusicPlayNext = findViewById(R.id.ivMusicPlayNext)
        ivMusicPlayNext?.let {
            // The next button always advances, whatever the play mode.
            it.setDelayOnClickListener { v ->
                playNextMusic(true)
            }
        }
        ivMusicPlayNext.viewFitLanguage()

        ivMusicPlayForward = findViewById(R.id.ivMusicPlayForward)
        ivMusicPlayForward?.let {
            // The forward button follows the play mode: in single-loop mode it restarts the
            // current track (see playNextMusic).
            it.setDelayOnClickListener { view: View? ->
                playNextMusic(false)
            }
        }
        ivMusicPlayForward.viewFitLanguage()

        // 音乐播放模式 0列表循环 1单首循环
        ivPlayMusicMode = findViewById(R.id.ivMusicMode)
        ivPlayMusicMode?.let {
            it.setDelayOnClickListener { v ->
                if (RoomMusicManager.mode == 1) {
                    RoomMusicManager.mode = 0
                    // The new mode is written to SharedPreferences through SPUtils, and then the
                    // icon is updated to match it.
                    SPUtils.getInstance().put("BASE_SP_ROOM_MUSIC_MODE", 0)
                    ToastTools.show(R.string.to_list_loop)
                } else {
                    RoomMusicManager.mode = 1
                    SPUtils.getInstance().put("BASE_SP_ROOM_MUSIC_MODE", 1)
                    ToastTools.show(R.string.a_single_loop)
                }
                val isChecked = RoomMusicManager.mode == 1
                ivPlayMusicMode?.setImageResource(
                    if (isChecked) R.mipmap.ic_music_mode_single else R.mipmap.ic_music_mode_loop
                )
            }
        }

        val ivExit = findViewById<ImageView>(R.id.ivExit)
        ivExit?.let {
            // Exit stops the mixing, clears the title, resets the progress slider to 0, and hides
            // the whole layout. The overridden setVisibility then calls updateAllView.
            it.setDelayOnClickListener {
                stopPlayMusic()
                tvSongName?.text = ""
                nsVoiceSeekBar?.also { sk ->
                    if (sk.value != 0.0f && !sk.isDragging) {
                        sk.updateValue(0.0f, false)
                    }
                }
                visibility = GONE
            }
        }

        localMusicInfo?.let {
            // Sets a first duration text from the stored track; the updatePlayTime posted by
            // updateAllView below can replace it.
            tvDuration?.text = millisSecToTime(it.durationMs)
        }

        updateAllView()

        RoomMusicManager.onMusicStateChange = this
        // Replaces any earlier list-state handler with one that does nothing.
        RoomMusicManager.onMusicListState = OnMusicListStateChange {
        }
        // The same observer instance is given to RTCManager as well, so mixing events and player
        // events share one handler.
        RTCManager.onRtcMusicObserver = musicObserver
    }

    /**
     * Resets the panel to the "no song" look: startPos is set to 0, the play icon is shown,
     * progress is disabled and the duration text is hidden. The current track itself is left
     * unchanged.
     */
    fun initAllMusicInfo() {
        val musicInfo = RoomMusicManager.playMusicInfo
        RoomMusicManager.startPos = 0
        tvSongName?.text = context.getString(R.string.no_song_playing)
        ivMusicPlayPause?.setImageResource(R.mipmap.ic_music_play)
        nsVoiceSeekBar?.isEnabled = false
        tvDuration?.text = ""
        tvDuration?.visibility = View.INVISIBLE
    }

    override fun onValueChange(
        slider: MusicPlayerProgressSlider, value: Float, fromUser: Boolean,
    ) {
        // Only drags made by the user are handled, and only in the states where updatePlayTime
        // accepts a value. For example, value 50 with a 200000 ms duration gives progress 100000,
        // which shows "01:40" remaining. Seeking is not done here; only the label and startPos
        // change.
        if (fromUser) {
            if (RoomMusicManager.isPlaying() || RoomMusicManager.state == 2
                || RoomMusicManager.state == 0
            ) {
                // The value is clamped to 0..100, so a slider that overshoots cannot give a
                // negative progress or one past the end.
                val percent = min(max(value, 0.0f), 100.0f)
                val duration = getRealDuration()
                val progress = (percent * duration / 100).toLong()
                ThreadUtils.getMainHandler().post { updatePlayTime(progress) }
            }
        }
    }

    /**
     * An empty list opens LocalMusicActivity. A null list does not match this check, and playback
     * is still attempted. A result of -7 from the manager shows the permission dialog.
     */
    fun playNextMusic(isNext: Boolean) {
        val list = RoomMusicManager.playerMusicList
        if (list?.isEmpty() == true) {
            LocalMusicActivity.start(context)
            return
        }
        val observer = onMusicPlayObserver
        val ret = if (isNext) {
            RoomMusicManager.playNext(observer)
        } else {
            RoomMusicManager.onMusicPlayObserver = observer
            // In single-loop mode, startPos is reset to 0 so the current track plays again from
            // the beginning.
            if (RoomMusicManager.mode == 1) {
                // 单曲循环
                RoomMusicManager.startPos = 0
                RoomMusicManager.play(RoomMusicManager.playMusicInfo, observer)
            } else {
                // 列表循环
                RoomMusicManager.playNext(observer)
            }
        }
        if (ret == -7) {
            showPermissionTip()
        }
    }

    fun setOnPlanFoldListener(onPlanFold: OnPlanFold) {
        this.onPlanFold = onPlanFold
    }

    /**
     * The null check covers calls made before init has bound the panel. Showing the view snaps the
     * panel back into place without animation; hiding it refreshes all state.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE && clMusicPlayer != null) {
            showMusicBoxAnim(false)
        }
        if (visibility == View.GONE) {
            updateAllView()
        }
    }

    /**
     * With force set, the panel slides up from its own height to 0 over 300 ms after a 150 ms
     * delay and becomes visible when the animation starts. Without force, it is placed at once
     * with both translations reset.
     */
    fun showMusicBoxAnim(force: Boolean) {
        val clMusic = clMusicPlayer ?: return
        if (force) {
            val animator = ObjectAnimator.ofFloat(
                clMusic, "translationY",
                clMusic.height.toFloat(), 0.0f
            ).setDuration(300)
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.startDelay = 150
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    clMusicPlayer!!.visibility = View.VISIBLE
                }
            })
            animator.start()
        } else {
            clMusic.translationX = 0f
            clMusicPlayer?.translationY = 0f
            clMusicPlayer?.visibility = View.VISIBLE
        }
    }

    /**
     * The dialog's confirm action opens LocalMusicActivity using the context captured here.
     * DIALOG_FRAGMENT mode is selected for the dialog.
     */
    fun showPermissionTip() {
        val ctx = context
        CustomDialog.show(
            ConfirmDialogOnBind(
                context.getString(R.string.abnormal_media_permissions),
                StringUtils.getString(R.string.add_background_music),
                false,
                { LocalMusicActivity.start(ctx) },
                R.layout.dialog_confirm,
            )
        ).setMaskColor(ctx.getColor(R.color.color_black_60))
            .setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
    }

    /**
     * 停止播放音乐
     */
    fun stopPlayMusic() {
        // Mixing is stopped only when the state is not already 0, so repeated stops do not touch
        // RTCManager. The views are redrawn either way.
        if (RoomMusicManager.state != 0) {
            if (RTCManager.isMuteRecord) {
                RTCManager.setMicrophoneInputMuted(true)
                RTCManager.setLocalAudioPublishingMuted(true)
            } else {
                RTCManager.setMicrophoneInputMuted(false)
                RTCManager.setLocalAudioPublishingMuted(false)
            }
            RTCManager.engine?.stopAudioMixing()
            RoomMusicManager.state = 0
        }
        updateAllView()
    }

    /**
     * updateView1 runs at once. The time and progress updates are posted to the main handler using
     * startPos as it was read here, so they run after the current work on that thread.
     */
    fun updateAllView() {
        if (RoomMusicManager.playMusicInfo != null) {
            val startPos = RoomMusicManager.startPos.toLong()
            ThreadUtils.getMainHandler().post {
                updatePlayTime(startPos)
            }
            ThreadUtils.getMainHandler().post {
                updateVoiceProgress(startPos)
            }
        }
        updateView1()
    }

    /**
     * Redraws the title, the play/pause icon and whether the sliders are enabled from the current
     * track. With no track, it falls back to initAllMusicInfo. The mode icon is always refreshed.
     */
    fun updateView1() {
        val playMusicInfo = RoomMusicManager.playMusicInfo
        if (playMusicInfo != null) {
            tvSongName?.text = playMusicInfo.title
            if (RoomMusicManager.isPlaying()) {
                ivMusicPlayPause?.setImageResource(R.mipmap.ic_music_pause)
            } else {
                ivMusicPlayPause?.setImageResource(R.mipmap.ic_music_play)
            }
            if (RoomMusicManager.isPlaying() || RoomMusicManager.state == 2
                || RoomMusicManager.state == 0
            ) {
                nsVoiceSeekBar?.isEnabled = true
                nsVolumeSeekBar?.isEnabled = true
            } else {
                nsVoiceSeekBar?.isEnabled = false
                nsVolumeSeekBar?.isEnabled = false
            }
        } else initAllMusicInfo()

        val isChecked = RoomMusicManager.mode == 1
        ivPlayMusicMode?.setImageResource(
            if (isChecked) R.mipmap.ic_music_mode_single else R.mipmap.ic_music_mode_loop
        )
    }

    /**
     * onPlanFold is called whenever the panel is hidden. onPlanInnerMusicList is called just
     * before that, when the list button is pressed.
     */
    interface OnPlanFold {
        fun onPlanFold()
        fun onPlanInnerMusicList()
    }

}
