/*
 * Routes an EditText's keyboard action to one of seven screens. classId picks the branch and
 * target is cast to that branch's activity or popup type, so the two must be paired, or the cast
 * throws ClassCastException. The send branches call the screen's own send method. The search
 * branches either hand off to the screen or, for the two music lists, filter the screen's
 * backupList and submit the result to its adapter. A branch returns true only when it recognised
 * the action, which tells the TextView the event was consumed.
 */
package com.zallatix.live.ui.chat

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.AudioRoomAdAddActivity
import com.zallatix.live.ui.chatroom.AudioRoomSubHostAddActivity
import com.zallatix.live.ui.chatroom.SearchRoomActivity
import com.zallatix.live.ui.chatroom.music.act.LocalMusicActivity
import com.zallatix.live.ui.chatroom.music.view.MusicPlayListPopupView
import com.zallatix.live.ui.chatroom.views.AudioRoomChatPopupView

/**
 * Действия клавиатуры (отправка, поиск) для экранов чата, поиска и музыки; ветка выбирается по classId.
 */
class PrivateChatEditorActionListener(
    private val target: Any,
    private val classId: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val handled = when (classId) {
            0 -> {
                // A soft-keyboard Send counts, and so does the key-down of a hardware Enter; the
                // Enter key-up returns false and sends nothing.
                val sendKey = actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                if (sendKey) {
                    (target as PrivateChatActivity).sendMessage()
                    true
                } else false
            }
            1 -> {
                var flag = false
                // Срабатывает только на действие IME, не на аппаратный Enter
                if ((actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_UNSPECIFIED) && event == null
                ) {
                    (target as AudioRoomActivity).sendChatMessage()
                    flag = true
                }
                flag
            }
            2 -> {
                // Unlike branches 0 and 4, a hardware Enter triggers here on key-up rather than
                // key-down.
                val searchKey = actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
                if (searchKey) {
                    (target as AudioRoomAdAddActivity).performSearch()
                    true
                } else false
            }
            3 -> {
                // Same test as branch 2, routed to the sub-host search screen instead.
                val searchKey = actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
                if (searchKey) {
                    (target as AudioRoomSubHostAddActivity).performSearch()
                    true
                } else false
            }
            4 -> {
                val searchKey = actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                if (searchKey) {
                    (target as SearchRoomActivity).let { a ->
                        val query = a.vb.etSearch.text?.toString().orEmpty()
                        // There is no blank check here, so an empty field still runs both calls
                        // with the same text, performSearch first and then searchRequest.
                        a.performSearch(query, true)
                        a.searchRequest(query)
                    }
                    true
                } else false
            }
            5 -> {
                // Only IME Search or Done count here; a hardware Enter key event is not checked in
                // the music branches.
                val searchKey = actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE
                if (searchKey) {
                    (target as LocalMusicActivity).let { a ->
                        val input = a.vb.etLocalMusicSearch.text.toString().trim()
                        // The input is trimmed first, so "   " counts as blank. A toast is shown,
                        // the list is left as it was, and the action is still reported as handled.
                        if (input.isBlank()) {
                            ToastTools.show(R.string.enter_the_song_name)

                        }else{
                            // The keyboard is hidden through the focused view's window token; with
                            // no focused view this step is skipped.
                            val currentFocus = a.currentFocus
                            if (currentFocus != null) {
                                val inputMethodManager = ActivityUtils.getTopActivity()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                            }

                            // 显示弹窗
                            a.loadingDialog.show()

                            // 模糊搜索
                            val filteredList = a.backupList.filter { track ->
                                val artistNames = track.artistNamesJson.orEmpty()
                                // This is a case-sensitive substring match on the title or the raw
                                // artistNamesJson text. For example, input "Lo" keeps the title
                                // "Love" but not "love", and a null artistNamesJson becomes "" and
                                // matches nothing.
                                track.title.contains(input) || artistNames.contains(input)
                            }
                            a.loadingDialog.dismiss()

                            // The adapter gets a new ArrayList copy of the filtered result, while
                            // backupList keeps the full set for the next search.
                            a.musicAdapter.submitList(ArrayList(filteredList));
                        }
                    }

                    true
                } else false
            }
            6->{
                val searchKey = actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE
                if (searchKey) {
                    (target as MusicPlayListPopupView).let { a ->
                        val input = a.vb.etLocalMusicSearch.text.toString().trim()
                        if (input.isBlank()) {
                            ToastTools.show(R.string.enter_the_song_name)

                        }else{
                            // The popup has no currentFocus of its own, so the focused view is
                            // taken from its context.
                            val currentFocus = a.context.currentFocus
                            if (currentFocus != null) {
                                val inputMethodManager = ActivityUtils.getTopActivity()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                            }

                            // 模糊搜索
                            val filteredList = a.backupList.filter { track ->
                                val artistNames = track.artistNamesJson.orEmpty()
                                track.title.contains(input) || artistNames.contains(input)
                            }
                            // Unlike branch 5, no loading dialog is used and the filtered list is
                            // passed as is; updateDeleteVisibility runs after the list is
                            // submitted.
                            a.playMusicAdapter.submitList(filteredList);
                            a.updateDeleteVisibility()
                        }
                    }

                    true
                } else false
            }
            else -> {
                // This is the fallback for every other classId, negatives included. It uses the
                // same Send or Enter key-down test as branch 0, for the audio room chat popup.
                val sendKey = actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                if (sendKey) {
                    (target as AudioRoomChatPopupView).sendMessage()
                    true
                } else false
            }
        }

        return handled
    }
}
