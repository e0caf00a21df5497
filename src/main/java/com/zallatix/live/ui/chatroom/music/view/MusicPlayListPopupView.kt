/*
 * Shows the room's music playlist in a bottom dialog and keeps its rows in sync with
 * RoomMusicManager. show inflates the binding, so it must run before any method that touches vb,
 * and loadMusic then fills the adapter and wires up search. Playing state lives on each MusicTable
 * as isPlaying and selection state as selected. isSelectionMode and the adapter's showSelection
 * flag decide whether checkboxes and the delete button appear. MusicPlayListPopupViewAction drives
 * the selection and delete methods from the dialog's buttons and rows.
 */
package com.zallatix.live.ui.chatroom.music.view

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.zallatix.live.ui.chatroom.views.GiftMenuPopupViewOnBind
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogMusicListBinding
import com.zallatix.live.common.events.EBUpdateMusicList
import com.zallatix.live.common.widgets.cls.ClearEditText
import com.zallatix.live.db.MusicTable
import com.zallatix.live.ui.chatroom.music.RoomMusicManager
import com.zallatix.live.ui.chatroom.music.adapter.MusicPlayListAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicPlayListPopupView {

    /** A long press on a playlist row. */
    fun interface Callback {
        fun onLongClick(holder: MusicPlayListAdapter.PlayMusicVH, item: MusicTable)
    }

    /**
     * Created in show; every method that reads vb throws if show has not run yet.
     */
    lateinit var vb: DialogMusicListBinding

    /**
     * The one adapter for the dialog; its items hold whatever is shown now, which may be a search
     * result rather than the full list.
     */
    val playMusicAdapter=MusicPlayListAdapter()
    /**
     * Set in show; its lifecycleScope runs the delayed reload and the delete coroutine.
     */
    lateinit var context: AppCompatActivity
    var bottomDialog: BottomDialog? = null//底部弹框

    /**
     * Stays true until resetSelectionState or the cancel action clears it, even when no row is
     * selected any more.
     */
    var isSelectionMode = false

    /** Opens the playlist as a bottom dialog over [activity]. */
    fun show(activity: AppCompatActivity) {
        context = activity
        vb = DialogMusicListBinding.inflate(activity.layoutInflater)
        @Suppress("UNCHECKED_CAST")
        BottomDialog.show(GiftMenuPopupViewOnBind(vb.root, 2, this) as OnBindView<BottomDialog>)
            .setDialogLifecycleCallback(MusicPlayListPopupViewShowCallback(this))
    }
    /**
     * Unfiltered copy of the playlist taken in loadMusic, so each search filters the full list and
     * clearing the search restores it.
     */
    var backupList: MutableList<MusicTable> = mutableListOf()


    /**
     * Waits 500 ms on the activity's lifecycleScope and then reloads; the wait is cancelled if the
     * activity is destroyed first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)   //收到更新事件后延迟刷新列表显示
    fun eventUpdateMusicList(eb: EBUpdateMusicList) {
        context.lifecycleScope.launch {
            delay(500)
            loadMusic()

        }
    }

    /**
     * Returns the first row whose isPlaying is 1, or -1 if none is; for isPlaying values [0,1,0]
     * it returns 1.
     */
    fun findOldMusic(): Int {
        var index = -1
        for (entry in playMusicAdapter.items.withIndex()) {
            if (entry.value.isPlaying == 1) {
                index = entry.index
                break
            }
        }
        return index
    }

    /**
     * Rebuilds the rows from RoomMusicManager.playerMusicList, marks the playing track, drops
     * checkboxes and attaches the search listeners again on each call.
     */
    fun loadMusic() {
        val list =
            RoomMusicManager.playerMusicList

        var lastPlayIndex = -1
        //先标记正在播放的



        backupList = list.toMutableList()// 初始备份

        var playMusicInfo=RoomMusicManager.playMusicInfo
        // Runs only while a track is set; for songIds [a,b,c] with b playing, isPlaying becomes
        // [0,1,0] and lastPlayIndex becomes 1, and every row is unselected.
        playMusicInfo?.let { info->
            for (entry in list.withIndex()) {

                entry.value.selected = 0

                if (info.songId== entry.value.songId) {
                    lastPlayIndex = entry.index

                    entry.value.isPlaying=1
                }else{
                    entry.value.isPlaying=0
                }

            }
        }


        playMusicAdapter.apply {
            submitList(list)
            // A reload leaves selection mode's checkboxes hidden, so all rows are rebound when the
            // flag flips.
            if (showSelection) {
                showSelection = false
                notifyItemRangeChanged(0, itemCount)
            }

            updateDeleteVisibility()
            updateSelectVisibility()

        }

        // Posted so the scroll runs after the submitted list is laid out; the first row needs no
        // scroll.
        if (lastPlayIndex > 0) { //滚动到正在播放的位置
            vb.rvMusicPlay.post { vb.rvMusicPlay.scrollToPosition(lastPlayIndex) }
        }


        //搜索功能，过滤列表数据显示
        vb.etLocalMusicSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Matching ignores case, so the keyword "love" keeps a title such as "Lovely Day".
                val keyword = vb.etLocalMusicSearch.text.toString().trim()
                if (keyword.isNotEmpty()) {
                    val filtered = backupList.filter { music ->
                        music.title!!.contains(
                            keyword,
                            ignoreCase = true
                        )
                    }
                    playMusicAdapter.apply {
                        submitList(filtered)
                        notifyItemRangeChanged(0, itemCount)
                    }

                } else {
                    // 关键词为空，恢复显示全部音乐
                    playMusicAdapter.apply {
                        submitList(backupList)
                        notifyItemRangeChanged(0, itemCount)
                    }
                }
                // Returning true consumes the search action so the keyboard does not handle it
                // further.
                true // 拦截事件
            } else {
                false
            }
        })

        // Clearing the field by any means shows the full backup list again without needing a
        // search action.
        vb.etLocalMusicSearch.setOnTextChange(object : ClearEditText.OnTextChange {
            override fun textIsEmpty(isEmpty: Boolean) {
                if (isEmpty) {
                    // 恢复全部数据
                    playMusicAdapter.apply {
                        submitList(backupList)
                        notifyItemRangeChanged(0, itemCount)
                    }
                }
            }
        })

    }

    /**
     * Unselects every shown row, rebinds them and leaves selection mode; updateDeleteVisibility
     * then hides the delete button and checkboxes.
     */
    fun resetSelectionState() {
        val adapter = playMusicAdapter
        adapter.items.forEach {  it.selected = 0 }
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        isSelectionMode = false


        updateDeleteVisibility()
    }



    /**
     * Its identity is what MusicPlayListPopupViewShowCallback removes from
     * RoomMusicManager.observers on dismiss.
     */
    val obs = MusicPlayListPopupViewObs(this)
    /**
     * Guards the EventBus unregister on dismiss so it happens at most once.
     */
    var eventRegistered = false



    /**
     * Starts the track from its beginning because startPos is reset first; rows change only when
     * play returns 0.
     */
    fun startPlay(localMusicInfo: MusicTable, realPosition: Int) {
        val info = RoomMusicManager.playMusicInfo
        RoomMusicManager.startPos=0


            RoomMusicManager.play(localMusicInfo, RoomMusicManager.onMusicPlayObserver ).let {
                when(it){
                    0->{
                        val oldIndex = findOldMusic()
                        val adapter = playMusicAdapter
                        // With the old row at 3 and the tapped row at 5, row 3 is cleared and both
                        // rows are redrawn; tapping the playing row redraws it once.
                        if (oldIndex!=-1&&oldIndex != realPosition) {
                            adapter.items[oldIndex].isPlaying=0  //修改数据
                            adapter.notifyItemChanged(oldIndex)  //通知局部刷新
                        }
                        localMusicInfo.isPlaying=1
                        adapter.notifyItemChanged(realPosition)



                    }
                }

            }
    }

    /** Marks the row of RoomMusicManager's current track as playing and the others as not. */
    fun updatePlaying() {
        val info = RoomMusicManager.playMusicInfo
        playMusicAdapter.items.forEachIndexed { index, music ->
            val playing = if (info != null && music.id == info.id) 1 else 0
            if (music.isPlaying != playing) {
                music.isPlaying = playing
                // Only rows whose flag actually changed are rebound.
                playMusicAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Shows the delete button when any row is selected and switches checkboxes and the
     * select/cancel label to match selection mode.
     */
    fun updateDeleteVisibility() {

        val hasSelection: Boolean
        playMusicAdapter.apply {
            hasSelection = items.any { it.selected == 1 }

            vb.tvDeleteMusic.visibility = if (hasSelection) View.VISIBLE else View.GONE
        }

        // A selection forces selection mode on, but an empty selection never turns it off here.
        if (hasSelection) {
            isSelectionMode = true
        }


        if (this.isSelectionMode) {
            //可以选择时，显示复选框
            if (!playMusicAdapter.showSelection) {
                playMusicAdapter.showSelection = true
                playMusicAdapter.notifyItemRangeChanged(0, playMusicAdapter.itemCount)
            }

            vb.tvSelectMusic.setText(R.string.cancel)

        } else {
            //不能选择，隐藏复选框
            if (playMusicAdapter.showSelection) {
                playMusicAdapter.showSelection = false
                playMusicAdapter.notifyItemRangeChanged(0, playMusicAdapter.itemCount)
            }

            vb.tvSelectMusic.setText(R.string.select)
        }

        updateSelectVisibility()

    }

    /**
     * The select button is hidden while the list is empty, since there is nothing to choose.
     */
    fun updateSelectVisibility() {


        vb.tvSelectMusic.visibility =      if (playMusicAdapter.items.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

    }


    /**
     * Flips one row between selected 0 and 1; a tap outside selection mode first enters it.
     */
    fun toggleSelection(position: Int) {
        //不在选择模式的话，将这个状态设置成true

        if (!isSelectionMode) {
            isSelectionMode = true
            updateDeleteVisibility()
        }
        //切换选中状态
        val music = playMusicAdapter.items[position]
        music.selected = if (music.selected == 1) {
            0
        } else {
            1
        }
        playMusicAdapter.notifyItemChanged(position)
        //点选之后再检测是否当前选中了某项，从而决定是否展示删除按钮
        updateDeleteVisibility()
    }


}
