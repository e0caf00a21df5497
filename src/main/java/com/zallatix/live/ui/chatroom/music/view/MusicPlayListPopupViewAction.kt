/*
 * Handles clicks from the playlist dialog, choosing the action by the classId given at
 * construction. Id 0 opens the local music screen, id 1 enters or leaves selection mode, and id 2
 * deletes the selected tracks. Any other id treats the click argument as a row position and
 * toggles that row. Deletion runs in a coroutine that updates the database, the adapter, the
 * backup list and RoomMusicManager, and also stops the audio mix if the playing track is removed.
 */
package com.zallatix.live.ui.chatroom.music.view

import androidx.lifecycle.lifecycleScope
import com.zallatix.live.ui.chatroom.music.act.LocalMusicActivity
import com.zallatix.live.db.MusicTable
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.ui.chatroom.music.LocalMusicTableHelper
import com.zallatix.live.ui.chatroom.music.RoomMusicManager
import kotlinx.coroutines.launch

/**
 * The argument passed to invoke is read only in the else branch, where it must be an Int row
 * position.
 */
class MusicPlayListPopupViewAction(val view: MusicPlayListPopupView,val classId:Int): (Any?) -> Unit {

    override fun invoke(it: Any?) {

        when(classId){
            0-> {
                //去本地音乐列表
                LocalMusicActivity.start(view.context)
            }
            // Cancel clears every selection and leaves selection mode; otherwise selection mode
            // starts and the checkboxes appear.
            1->if (view.isSelectionMode) { //处于选中模式的时候，点击 取消按钮，不选中/清空选中，取消选择模式
                if (view.isSelectionMode) {
                    view.isSelectionMode = false
                    view.resetSelectionState()
                }
            } else if (!view.isSelectionMode) {  //第一次点击,进入选择模式
                view.isSelectionMode = true
                view.updateDeleteVisibility()

            }

            2->{
                //遍历列表，取出选中的音乐
                val selectedMusic =  view.playMusicAdapter.items .filter { it.selected==1 } .toMutableList()

                if (selectedMusic.isEmpty()) return
                // Runs on the activity's lifecycleScope, so the deletion stops if the activity is
                // destroyed.
                view.context.lifecycleScope.launch {

                    // 删除

                    selectedMusic.forEach { entry->
                        val info= RoomMusicManager.playMusicInfo
                        val deleteID=entry.id
                        //要删除的音乐是当前正在播放的
                        if (info!=null&&deleteID==info.id ) {
                            "remove_music_name "+info
                            //根据音乐信息id去从数据库找
                            info.let {

                                if (LocalMusicTableHelper.searchByID(it.id).isNotEmpty()) {
                                    "remove_music_name "+it.title
                                    // The playing track leaves the player list only when the
                                    // database still has a record with its id.
                                    RoomMusicManager.playerMusicList.remove(RoomMusicManager.playMusicInfo)

                                }else {
                                    "not_found_name "+it.title

                                }

                            }
                            //停止播放
                            if(RTCManager.isMuteRecord){
                                RTCManager.setMicrophoneInputMuted(true)
                                RTCManager.setLocalAudioPublishingMuted(true)
                            }else{
                                RTCManager.setMicrophoneInputMuted(false)
                                RTCManager.setLocalAudioPublishingMuted(false)
                            }

                            // Mic and publishing mute are first set from RTCManager.isMuteRecord,
                            // and then the mixed track stops.
                            RTCManager.engine?.stopAudioMixing()

                            // Playback position and duration go back to zero so the next track
                            // starts clean.
                            RoomMusicManager.state = 0
                            RoomMusicManager.startPos = 0
                            RoomMusicManager.mixingDuration = 0L
                            // The listener is told while playMusicInfo is still set; it is cleared
                            // only afterwards.
                            RoomMusicManager.playMusicInfo?.let {
                                RoomMusicManager.onMusicListState?.let {
                                    it.deletePlayingMusic()
                                }

                            }
                            RoomMusicManager.setPlayMusicInfo(null)

                        }else{
                            //删除非当前播放的音乐
                            val state= RoomMusicManager.onMusicListState
                            "tag_deleteID: $deleteID , ${info?.id},${info?.title}, onMusicListState: $state"
                            if (deleteID==info?.id) { //当前选中的音乐id 和播放中的id一致，那么意味着要删除正在播放的音乐
                                RoomMusicManager.onMusicListState?.deletePlayingMusic()
                            }
                        }
                        //移除数据库音乐
                        LocalMusicTableHelper.delete(entry)
                        // Looked up by equality in the shown items; a row missing from a filtered
                        // list gives -1 and is skipped.
                        val curPosition = view.playMusicAdapter.items.indexOf(entry)
                        if (curPosition != -1) {
                            view.playMusicAdapter .apply {


                                if (curPosition < 0 || curPosition >= items.size) {
                                    throw IndexOutOfBoundsException("position: $curPosition. size:${items.size}")
                                }

                                items.apply {

                                    // The list is changed in place when it is mutable; otherwise a
                                    // mutable copy becomes items before the row is removed from
                                    // it.
                                    when (this) {
                                        is ArrayList<MusicTable> -> {
                                            removeAt(curPosition)
                                        }

                                        is MutableList<*> -> {
                                            (this as MutableList<MusicTable>).removeAt(curPosition)


                                        }

                                        else -> {
                                            val elements = this.toMutableList()

                                            items = elements
                                            elements.removeAt(curPosition)

                                        }
                                    }

                                }
                                view.playMusicAdapter.notifyItemRemoved(curPosition)


                                // When the last row is gone, inserting row 0 lets the adapter draw
                                // its empty view.
                                if (view.playMusicAdapter.displayEmptyView()) {
                                    // 刷新emptyView
                                    view.playMusicAdapter.notifyItemInserted(0)
                                }


                            }
                        }

                    }
                    val playMusicInfo= RoomMusicManager.playMusicInfo

                    // The deleted tracks are passed on in a new ArrayList.
                    RoomMusicManager.refreshPlayerList(ArrayList(selectedMusic))
                    //保持最新的备份列表
                    // The deleted tracks are dropped from the backup so a later search cannot
                    // bring them back.
                    view.backupList.removeAll { kept -> selectedMusic.any { it.id == kept.id } }

                    // Runs once after all deletions, so selection mode ends even if some rows were
                    // not shown.
                    view.resetSelectionState() //处理完删除后退出选中模式和清空选中


                }
            }

            else ->{
                // A non-Int argument throws ClassCastException here.
                val position=it as Int

                if (!(view.isSelectionMode)) {
                    view.isSelectionMode = true
                    view.updateDeleteVisibility()
                }

                view.toggleSelection(position)

            }


        }

    }

}
