/*
 * Finds or inflates the room's music player layout inside a container, then shows or hides it.
 * Construction looks the player up by id, inflates its ViewStub when it is absent, and installs a
 * fold listener that points back to this module. Showing the player reveals it and hides the
 * activity's music tip. Hiding it stops playback, clears shared RoomMusicManager state and the
 * player's labels, then removes the layout.
 */
package com.zallatix.live.ui.chatroom.music.view

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.music.BaseSlider
import com.zallatix.live.ui.chatroom.music.MusicPlayerLayout
import com.zallatix.live.ui.chatroom.music.MusicPlayerLayout.OnPlanFold
import com.zallatix.live.ui.chatroom.music.RoomMusicManager

/**
 * Calls into activity are null-safe, so a null activity only means the music tip is never toggled.
 */
class MusicModule(
    val activity: AudioRoomActivity?,
    container: ConstraintLayout?
) : View.OnClickListener, Handler.Callback {

    /**
     * Null when the container is null or when neither lookup yields a MusicPlayerLayout;
     * showMusicPlayView then changes nothing.
     */
    var musicPlayerView: MusicPlayerLayout? = null

    val playListDialog: MusicPlayListPopupView
    /**
     * Always holds the same layout as musicPlayerView and is read only when musicPlayerView is
     * null.
     */
    var mCurrentLayout: MusicPlayerLayout? = null

    init {
        // The handler is created but not kept
        Handler(Looper.getMainLooper())

        playListDialog = MusicPlayListPopupView()

        container?.let {

            val vMusicPlayer = container.findViewById<View>(R.id.music_player_view)
            // as? yields null instead of throwing when the view is missing or has another type.
            musicPlayerView = vMusicPlayer as? MusicPlayerLayout?

            //动态inflate
            if (musicPlayerView == null) {
                // A ViewStub inflates only once and then leaves its parent, which is why an
                // existing player is looked up first.
                val vStub = container.findViewById<ViewStub>(R.id.vs_music_player)
                val v = vStub?.inflate()
                musicPlayerView = v as? MusicPlayerLayout
            }

            musicPlayerView?.let {
                mCurrentLayout = musicPlayerView
                // showMusicPlayView reads this listener back as a MusicPlanFoldListener whose sink is
                // this module; installing any other listener type breaks that cast.
                musicPlayerView!!.setOnPlanFoldListener(MusicPlanFoldListener(this@MusicModule))
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun handleMessage(msg: Message): Boolean {
        return false
    }

    fun showMusicPlayView(show: Boolean) {
        if (show) {
            if (musicPlayerView != null) {
                musicPlayerView!!.visibility = View.VISIBLE
                val listener: OnPlanFold? = musicPlayerView!!.onPlanFold
                if (listener != null) {
                    (listener as MusicPlanFoldListener).sink.activity?.setMusicTipVisible(false)
                }
                musicPlayerView!!.showMusicBoxAnim(false)
            } else if (mCurrentLayout != null) {
                // An already visible fallback layout is left untouched.
                if (mCurrentLayout!!.visibility == View.VISIBLE) {
                    return
                }
                mCurrentLayout!!.visibility = View.VISIBLE
            }
        } else {
            if (musicPlayerView != null) {
                musicPlayerView!!.hideMusicLayout()
                musicPlayerView?.stopPlayMusic()
                // RoomMusicManager is shared beyond this module, so clearing its track and state
                // here affects every reader.
                RoomMusicManager.setPlayMusicInfo(null)
                RoomMusicManager.state = 0
                val playerView = musicPlayerView
                if (playerView != null) {
                    RoomMusicManager.onMusicListState = null
                    playerView.stopPlayMusic()
                    val tvSongName: TextView? = playerView.tvSongName
                    tvSongName?.text = ""
                    // Reset the volume slider unless the user is dragging it
                    val seekBar: BaseSlider? = playerView.nsVoiceSeekBar
                    // For example, a value of 0.6 with no drag in progress is reset to 0; a slider
                    // the user is dragging keeps its value.
                    if (seekBar != null && seekBar.value != 0f && !seekBar.isDragging) {
                        seekBar.updateValue(0f, false)
                    }
                    // GONE also frees the player's layout space, unlike INVISIBLE.
                    playerView.visibility = View.GONE
                }
                // The tip is hidden only when a player exists; without one, hiding changes
                // nothing.
                activity?.setMusicTipVisible(false)
            }
        }
    }
}
