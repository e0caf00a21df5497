/*
 * Lets the user pick songs found on the device and add them to the room's music list. On open, and
 * again when the right title text is tapped, a ScanMusicFileTask starts after the current layout
 * pass. Its callback dismisses the loading dialog, empties backupList and submits the results to
 * LocalMusicAdapter. Row taps toggle one item's selected flag, the select-all row sets every flag
 * at once, and the search box filters a snapshot kept in backupList. The finish button gathers the
 * selected items, clears their flags, runs RoomMusicManagerLambda1 with them on an IO thread,
 * posts EBUpdateMusicList and closes the screen.
 */
package com.zallatix.live.ui.chatroom.music.act

import android.os.Build
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityRoomMusicBinding
import com.zallatix.live.common.events.EBUpdateMusicList
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.common.widgets.cls.ClearEditText
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.db.MusicTable
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chatroom.music.RoomMusicManager
import com.zallatix.live.ui.chatroom.music.RoomMusicManagerLambda1
import com.zallatix.live.ui.chatroom.music.ScanMusicFileTask
import com.zallatix.live.ui.chatroom.music.adapter.LocalMusicAdapter
import org.greenrobot.eventbus.EventBus

class LocalMusicActivity :
    BaseActivity(), CommonTitleView.TitleViewListener {

    companion object {
        /**
         * No extras are passed, so each launch begins with a fresh scan in onCreate.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LocalMusicActivity::class.java))
        }
    }

    /**
     * Inflated once on first access, so setContentView and every later view lookup use the same
     * layout instance.
     */
    val vb by lazy { ActivityRoomMusicBinding.inflate(layoutInflater) }
    val musicAdapter = LocalMusicAdapter()
    /**
     * True while select-all is on; flipped after each tap on llSelectAll.
     */
    private var selectMusic = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        // isNavigationBarContrastEnforced exists only from API 29, so the call is guarded.
        if (Build.VERSION.SDK_INT >= 29) {
            window.isNavigationBarContrastEnforced = false
        }
        fixNavHeight(vb.root)

        vb.tvMusicList.setListener(this)

        val tvRight = vb.tvMusicList.getRightTitle()
        tvRight.text = getString(R.string.auto_scan)
        tvRight.visibility = View.VISIBLE
        // A rescan replaces the adapter list, and scanMusicFiles also empties backupList so the
        // next search snapshots the new results; posting lets the dialog show before scanning
        // begins.
        tvRight.setDelayOnClickListener {
            loadingDialog.show()
            vb.root.post { scanMusicFiles() }
        }

        val manger = RTCManager.engine

        loadingDialog.show()
        vb.root.post { scanMusicFiles() }

        vb.rvLocalMusic.apply {
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@LocalMusicActivity)
            adapter = musicAdapter
        }

        // empty_view is shown while the adapter has no items, for example before the first scan
        // returns.
        musicAdapter.setStateViewLayout(this@LocalMusicActivity, R.layout.empty_view)
        musicAdapter.isStateViewEnable = true
        musicAdapter.setOnItemClickListener { _, _, position ->
            val musicTable = musicAdapter.getItem(position)
            if (musicTable != null) {
                // selected is an Int flag: 1 becomes 0, and any other value becomes 1.
                musicTable.selected = if (musicTable.selected == 1) 0 else 1
                musicAdapter.notifyItemChanged(position)
            }
        }

        vb.btnAddFinish.setDelayOnClickListener {
            val tempList = musicAdapter.items
            val selectedList = ArrayList<MusicTable>()
            // Flags are reset as items are gathered; rows flagged 1,0,1 give a selectedList of two
            // and leave all three flags at 0.
            if (tempList != null && tempList.isNotEmpty()) {
                for (element in tempList) {
                    if (element.selected == 1) {
                        element.selected = 0
                        selectedList.add(element)
                    }
                }
                val music = RoomMusicManager.playMusicInfo
                if (selectedList.isNotEmpty()) {
                    // The hand-off runs on the IO pool, and the event is posted only after run()
                    // returns, so listeners are notified once the call has finished.
                    ThreadUtils.getIoPool().execute {
                        RoomMusicManagerLambda1(ArrayList<MusicTable?>(selectedList), 0).run()
                        EventBus.getDefault().post(EBUpdateMusicList())
                    }
                }
            }

            // With nothing picked, the toast is shown and the screen stays open.
            if (selectedList.isEmpty()) {
                ToastTools.show(R.string.select_music_tip)
            } else {
                // Dropping mCallback and countDowns stops a scan still in progress from calling
                // back into the finishing activity.
                task?.run {
                    mCallback = null
                    countDowns?.clear()
                }
                finish()
            }
        }

        vb.etLocalMusicSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                KeyboardUtils.hideSoftInput(this@LocalMusicActivity)
            }
            false
        }
        vb.etLocalMusicSearch.setOnTextChange(object : ClearEditText.OnTextChange {
            override fun textIsEmpty(isEmpty: Boolean) {
                val text = vb.etLocalMusicSearch.text
                // keep the full scanned list so the filter can be undone
                if (backupList.isEmpty()) {
                    backupList.addAll(musicAdapter.items)
                }
                // Matching is a case-insensitive substring test on title, so "rain" matches
                // "Purple Rain"; an empty keyword restores a copy of the full snapshot.
                val keyword = text?.toString().orEmpty().lowercase()
                if (keyword.isEmpty()) {
                    musicAdapter.submitList(ArrayList(backupList))
                } else {
                    musicAdapter.submitList(backupList.filter { it.title.lowercase().contains(keyword) })
                }
            }
        })

        vb.llSelectAll.setDelayOnClickListener {
            // When selectMusic is true every row is currently selected, so the tap clears them and
            // the label returns to select_all; otherwise every flag is set to 1 and the label
            // reads cancel.
            if (selectMusic) {
                selectAll(R.string.select_all, false)
                musicAdapter.resetStatus(0)
            } else {
                selectAll(R.string.cancel, true)
                musicAdapter.resetStatus(1)
            }
            selectMusic = !selectMusic
        }
    }

    private fun scanMusicFiles() {
        // The task is kept in a field so onDestroy and the finish button can detach its callback.
        task = ScanMusicFileTask(this) { list ->
            loadingDialog.dismiss()
            backupList.clear()
            musicAdapter.submitList(list)
        }.also { it.start() }
    }

    override fun onBackClick(view: View) {
        finish()
    }

    private var task: ScanMusicFileTask? = null
    /**
     * Unfiltered list for the search box; it is filled on the first text change and emptied by
     * each scan result.
     */
    var backupList = arrayListOf<MusicTable>()

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here keeps a late scan result from reaching the dialog or adapter after the
        // activity is gone.
        task?.run {
            mCallback = null
            countDowns?.clear()
        }
    }

    /**
     * Changes only the label and icon; item flags are set separately through resetStatus.
     */
    fun selectAll(@StringRes text: Int, selected: Boolean) {
        vb.tvSelectAll.text = getString(text)
        vb.ivSelectAll.isSelected = selected
    }
}
