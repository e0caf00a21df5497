/*
 * Drives the emoticon picker of an audio room. getData fetches official and room emoticon lists
 * into officialList and roomList, which the pager and the recent row read. handleClickEmo limits
 * how often emoticons are sent, records the item in a five-entry recent list kept in SPUtils, and
 * sends an emoMsg over the websocket. binding, mRoomId and dialog are never assigned here, and
 * every view access uses safe calls, so methods called before binding exists only update data.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.rxhttp.addQuery
import com.blankj.utilcode.util.StringUtils
import android.graphics.Typeface
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogAudioRoomEmotionPopupBinding
import com.kongzue.dialogx.dialogs.BottomMenu
import com.zallatix.live.common.tools.EmoticonTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.dto.EmoticonListItem
import com.zallatix.live.dto.EmoticonListResp
import com.zallatix.live.dto.SocketSendEmoMsgReq
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.chatroom.AudioRoomActivity

class AudioRoomEmotionPopupView {
    var binding: DialogAudioRoomEmotionPopupBinding? = null
    var roomActivity: AudioRoomActivity? = null
    /**
     * Sent as the roomId query in getData and inside every emoMsg; an empty value is sent as is.
     */
    var mRoomId: String = ""
    var emotionPagerAdapter: EmotionPagerAdapter? = null
    var pageChangeCallback: EmotionPageChangeCallback? = null
    val recentAdapter by lazy {
        EmotionIconAdapter()
    }
    var dialog: BottomMenu? = null

    companion object {
        /**
         * Shared by every popup instance and written only from getData.
         */
        var memoryVersion: String = ""
        var memoryOfficial: List<EmoticonListItem> = emptyList()
        var memoryRoom: List<EmoticonListItem> = emptyList()

        /**
         * A blank cache gives an empty list, and parts that are not integers are dropped, so
         * "3,x,7" yields [3, 7].
         */
        fun readRecentIds(): List<Int> {
            val str = SPUtils.getInstance().getString("key_recent_emotion_cache")
            if (str.isBlank()) return emptyList()

            return str.split(",")
                .mapNotNull { it.toIntOrNull() }
        }
    }

    /**
     * Declaration order matters: EmotionPageChangeCallback maps pager position to entries by
     * index, so OFFICIAL is page 0 and ROOM is page 1.
     */
    enum class EmotionTab {
        OFFICIAL,
        ROOM,
    }

    /**
     * EmotionPageChangeCallback and TabClickListener keep this in step with the pager.
     */
    var currentTab: EmotionTab = EmotionTab.OFFICIAL
    var officialList: List<EmoticonListItem> = emptyList()
    var roomList: List<EmoticonListItem> = emptyList()

    fun handleClickEmo(item: EmoticonListItem?) {
        item ?: return
        val playingStatus = EmoticonTools.playingStatus
        // handleClickEmo sets playingStatus to 0 on each send, so while it stays 0 a click within
        // 3000 ms of the last send is refused with a toast.
        if (playingStatus == 0 && System.currentTimeMillis() - EmoticonTools.lastClickSendTime <= 3000) {
            ToastTools.show(StringUtils.getString(R.string.send_too_often_tip))
            return
        }

        val oldList = readRecentIds()
        // Moves the clicked id to the end: with the cache "1,2,3,4,5", clicking 3 gives 1,2,4,5,3,
        // and clicking 6 gives 1..6, which takeLast(5) trims to 2,3,4,5,6.
        val newList = oldList.filter { it != item.id } + listOf(item.id)
        SPUtils.getInstance().put(
            "key_recent_emotion_cache",
            newList.takeLast(5).joinToString(","),
            false
        )
        updateRecentFromAvailable()

        EmoticonTools.playingStatus = 0
        EmoticonTools.lastClickSendTime = System.currentTimeMillis()

        // All-mic is read from the checkbox at send time, and isFlip is narrowed so any value
        // other than 1 goes out as 0.
        AppWebsocketClient.send(
            BaseSocketReq(
                "emoMsg", SocketSendEmoMsgReq(
                    roomId = mRoomId,
                    emotionUrl = item.emotionUrl,
                    isAllMic = if (binding?.cbAllMic?.isChecked == true) 1 else 0,
                    isFlip = if (item.isFlip == 1) 1 else 0,
                    type = item.emotionType,
                )
            ),
            null
        )

        // Only an all-mic send closes the menu; otherwise the picker stays open.
        if (binding?.cbAllMic?.isChecked == true) {
            dialog?.dismiss()
        }

    }

    /**
     * Resolves the cached ids against the current lists, keeping cache order and dropping ids that
     * are no longer offered; roomList is searched first, so an id present in both lists resolves
     * to the room item.
     */
    fun updateRecentFromAvailable() {
        val ids = readRecentIds()

        val allItems = roomList + officialList

        val recentItems = ids.mapNotNull { id->
            allItems.find { it.id == id }
        }

        recentAdapter.submitList(recentItems)
        val isEmpty = recentItems.isEmpty()

        binding?.tvRecent?.isVisible = !isEmpty
        binding?.rvRecent?.isGone = isEmpty
    }

    fun updateTabViews() {
        binding?.apply {
            tvOfficialTab.isSelected = currentTab == EmotionTab.OFFICIAL
            tvRoomTab.isSelected = currentTab == EmotionTab.ROOM
            tvOfficialTab.setTextColor(
                if (currentTab == EmotionTab.OFFICIAL)
                    android.graphics.Color.BLACK
                else
                    android.graphics.Color.GRAY
            )

            tvRoomTab.setTextColor(
                if (currentTab == EmotionTab.ROOM)
                    android.graphics.Color.BLACK
                else
                    android.graphics.Color.GRAY
            )

            tvOfficialTab.setTypeface(
                if (currentTab == EmotionTab.OFFICIAL) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            )

            tvRoomTab.setTypeface(
                if (currentTab == EmotionTab.ROOM) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            )
        }
    }

    suspend fun getData() {
        val longUserId = AuthManager.getLongUserId()
        val uid = longUserId ?: 0L
        // Any exception from the request is caught, and a failed call leaves the lists, the pager
        // and the shared cache unchanged.
        val response = runCatching {
            RxHttp.get("/api/emotion/list")
                .addQuery("uid", uid)
                .addQuery("roomId", mRoomId)
                .toAwaitResponse<EmoticonListResp?>()
                .await()
        }
        if (response.isSuccess) {
            val data = response.getOrNull()
            // A null body or null fields become empty values, so a success with no data clears
            // both tabs.
            val officialList = data?.officialList.orEmpty()
            val customList = data?.customList.orEmpty()
            val version = data?.version.orEmpty()

            this.officialList = officialList
            this.roomList = customList
            emotionPagerAdapter?.notifyDataSetChanged()
            updateRecentFromAvailable()

            if (officialList.isNotEmpty() || customList.isNotEmpty()) {
                // A non-empty version equal to memoryVersion skips rewriting the shared cache,
                // while an empty version always overwrites it.
                if (version.isNotEmpty() && version == memoryVersion) return
                memoryVersion = version
                memoryOfficial = officialList
                memoryRoom = customList
            }
        }
    }
}
