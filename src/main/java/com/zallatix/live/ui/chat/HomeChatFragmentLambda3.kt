/*
 * Runs one of many small UI callbacks, chosen by classId, as a single Function1 whose two captured
 * values (first, second) are cast in each branch to the types that branch needs. The argument p1
 * is whatever the caller passes at call time: a network response, a listener, a selected id, a
 * list scope, or nothing used at all. A classId paired with captured values of other types fails
 * with a ClassCastException only when invoke runs, not at construction. Every branch returns Unit.
 * The secondary constructor always selects the gift-notice branch 12.
 */
package com.zallatix.live.ui.chat

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.zallatix.live.common.ext.from
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.db.MusicTable
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.dto.CPUser
import com.zallatix.live.dto.CountryChargeItem
import com.zallatix.live.dto.FriendListData
import com.zallatix.live.dto.GiftMenuItem
import com.zallatix.live.dto.ReportChatMsgReceivedResp
import com.zallatix.live.dto.RoomOnlineUserBean
import com.zallatix.live.dto.SocketGiftMsgNotice
import com.zallatix.live.dto.SocketGiftMsgNoticeData
import com.zallatix.live.dto.SocketInviteMicReq
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.model.CarAnimationModel
import com.zallatix.live.model.ChatListModel
import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.AudioRoomSubHostActivty
import com.zallatix.live.ui.chatroom.AudioRoomSubHostActivty.SubHostUser
import com.zallatix.live.ui.chatroom.adapter.AudioRoomChatPanelAdapter
import com.zallatix.live.ui.chatroom.adapter.GiftMenuPagerAdapter
import com.zallatix.live.ui.chatroom.gift.GiftAnimationModel
import com.zallatix.live.ui.chatroom.gift.GiftManager
import com.zallatix.live.ui.chatroom.gift.GiftReceiveBean
import com.zallatix.live.ui.chatroom.gift.RoomFloatAniView
import com.zallatix.live.ui.chatroom.music.MusicPlayerLayout
import com.zallatix.live.ui.chatroom.music.RoomMusicManager
import com.zallatix.live.ui.chatroom.music.act.LocalMusicActivity
import com.zallatix.live.ui.chatroom.views.InviteUserCallback
import com.zallatix.live.ui.chatroom.views.RoomOnlineUserPopupView
import com.zallatix.live.ui.chatroom.views.RoomUserPopupView
import com.zallatix.live.ui.chatroom.views.RoomUserPopupView.PopupUserUiModel
import com.zallatix.live.ui.chatroom.views.entry.RoomEntryFloatItemView
import com.zallatix.live.ui.home.game.HomeGameItem
import com.zallatix.live.ui.profile.UserHomePageActivity
import com.zallatix.live.ui.home.game.YomiGameInitResp
import com.zallatix.live.ui.home.game.YomiGameWebView
import com.zallatix.live.ui.listener.ChatRoomEventListener
import com.zallatix.live.ui.reload.ReloadCountrySelectPopupView
import com.zallatix.live.common.tools.MyLangUtils
import com.zallatix.live.ui.setting.Language
import com.zallatix.live.ui.setting.LanguageItem
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Shared one-argument callback; [classId] selects which behaviour runs on the two captured values.
 */
class HomeChatFragmentLambda3(
    @JvmField val classId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    // The string argument is not used.
    constructor(
        ignoredName: String?,
        socketGiftMsgNoticeData: SocketGiftMsgNoticeData,
        data: SocketGiftMsgNotice
    ) : this(12, socketGiftMsgNoticeData, data)

    /**
     * Dispatches on classId only. Captured values are read when invoke runs, not when the object
     * is built, so mutable refs and states show their latest contents.
     */
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                // A null response is allowed. The unread count then falls back to the model's own
                // count.
                val resp = p1 as ReportChatMsgReceivedResp?
                val model = second as ChatListModel
                val userId = model.userId
                // With new_msg_num 3 the value is 3. With a null response and unreadCount 5 the
                // value is 5.
                val intValue = resp?.new_msg_num ?: model.unreadCount
                val fragment = first as HomeChatFragment
                // An empty userId skips marking entirely, so no coroutine is started for it.
                if (userId.length != 0) {
                    // Runs in the fragment's lifecycleScope, so the work is cancelled if the
                    // fragment's lifecycle is destroyed before it finishes.
                    fragment.lifecycleScope.launch {
                        fragment.markConversationRead(userId, intValue)
                    }
                }
                Unit
            }
            // The dialog is dismissed before the toast. The success text is resolved from the
            // Context held in second.
            9 -> {
                (first as CustomDialog).dismiss()
                ToastTools.show((second as Context).getString(R.string.sign_in_success))
                Unit
            }
            // Re-enables the sign-in button and restores its label from the Context in second.
            10 -> {
                val view = first as TextView
                view.isEnabled = true
                view.text = (second as Context).getString(R.string.sign_in_now)
                Unit
            }
            11 -> {
                val listener = p1 as ChatRoomEventListener
                // The IntRef is read here, so a value written into it after this object was built
                // is the one used.
                val model = CarAnimationModel((first as Ref.IntRef).element, second as String)
                // The listener must be an AudioRoomActivity, because the animation view is reached
                // through its binding.
                val activity = listener as AudioRoomActivity
                // SPUtils getBoolean defaults to false, so the car animation plays only after the
                // setting has been stored as true.
                if (SPUtils.getInstance().getBoolean("global_effect_car")) {
                    activity.vb.carAnimationView.drawCarAnim(model)
                }
                Unit
            }
            12 -> {
                val listener = p1 as ChatRoomEventListener
                val user = (second as SocketGiftMsgNotice).user
                // The notice's user is combined with the notice data through the from extension.
                // Each resulting entry must be a GiftReceiveBean.
                val list = (first as SocketGiftMsgNoticeData).from(user)
                val activity = listener as AudioRoomActivity
                // Like the car effect, a missing setting means no gift animations are built at
                // all.
                if (SPUtils.getInstance().getBoolean("global_effect_gift_animation")) {
                    val vGifComboAniView = activity.vb.vGifComboAniView
                    if (!list.isEmpty()) {
                        val size = list.size
                        for (i in 0 until size) {
                            val bean = list[i] as GiftReceiveBean
                            val model = GiftAnimationModel()
                            val customGiftLevelListByLevel = GiftManager.getCustomGiftLevelListByLevel(bean.giftInfo)
                            // A level-specific picture from GiftManager takes priority. The bean's
                            // own giftUrl is used only when no level entry is found.
                            val giftPic = if (customGiftLevelListByLevel != null) customGiftLevelListByLevel.picUrl
                            else bean.giftUrl
                            // Ids are turned into strings here, and the combo id is compared with
                            // TextUtils.equals further down.
                            model._giftId = "" + bean.giftId
                            model._giftCount = bean.giftNum
                            model._vipLevel = bean.vipLevel
                            model._giftPic = giftPic
                            model._comboId = bean.comboId
                            model._comboNum = bean.comboNum
                            model._sendUserId = "" + bean.uid
                            model._sendUserPic = bean.avatar
                            model._sendGiftTime = System.currentTimeMillis()
                            model._receiveUserId = "" + bean.targetUid
                            model._receiveUserPic = bean.targetAvatar
                            // With giftNum 5 and comboNum 3, the model is a group combo and
                            // _hitCombo is 2.
                            model._isGroupCombo = bean.giftNum > 1
                            model._hitCombo = bean.comboNum - 1
                            model._toType = bean.toType
                            // The non-null assertion throws if the combo view has no gift control
                            // yet.
                            val giftControl = vGifComboAniView.giftControl!!
                            // Only the emptiness check is done under the control's lock.
                            // _currentStart records whether the queue was empty at that moment.
                            val empty = synchronized(giftControl) {
                                giftControl.mGiftQueue.isEmpty()
                            }
                            model._currentStart = empty
                            val mGiftLayoutParent = giftControl.mGiftLayoutParent
                            // With no layout parent, the model is neither shown nor queued, and
                            // this bean is dropped.
                            if (mGiftLayoutParent != null) {
                                val childCount = mGiftLayoutParent.childCount
                                var childIndex = 0
                                while (true) {
                                    // The visible child views are scanned first. Falling off the
                                    // end of them means no showing view has this combo id.
                                    if (childIndex >= childCount) {
                                        // No visible view shows this combo: queue it, or update a queued one with the same combo id.
                                        val mGiftQueue = giftControl.mGiftQueue
                                        // For an empty queue, the model is added and showGift is
                                        // called right away. Only this path starts display here.
                                        if (mGiftQueue.isEmpty()) {
                                            mGiftQueue.add(model)
                                            giftControl.showGift()
                                            break
                                        }
                                        // Looks for the first queued model with the same combo id.
                                        val iterator = mGiftQueue.iterator()
                                        var sameCombo: GiftAnimationModel? = null
                                        while (iterator.hasNext()) {
                                            val queued = iterator.next() as GiftAnimationModel
                                            if (TextUtils.equals(queued._comboId, model._comboId)) {
                                                sameCombo = queued
                                                break
                                            }
                                        }
                                        if (sameCombo != null) {
                                            // A queued entry of the same combo only takes the
                                            // newer combo number. Its other fields keep their
                                            // earlier values.
                                            sameCombo._comboNum = model._comboNum
                                        } else {
                                            val queueSize = mGiftQueue.size
                                            for (queueIndex in 0 until queueSize) {
                                                mGiftQueue[queueIndex] as GiftAnimationModel
                                            }
                                            // A new combo is appended at the tail, and showGift is
                                            // not called on this path.
                                            mGiftQueue.add(model)
                                        }
                                        break
                                    }
                                    // Every child must be a RoomFloatAniView; any other view type
                                    // throws.
                                    val view = mGiftLayoutParent.getChildAt(childIndex) as RoomFloatAniView
                                    // Only a view that is showing and carries the same combo id is
                                    // updated in place. Updating it stops both the scan and the
                                    // queueing for this bean.
                                    if (view.isShowing && TextUtils.equals(view.getCurrentComboId(), model._comboId)) {
                                        view.setGiftCount(model._comboNum)
                                        view.setSendGiftTime(model._sendGiftTime)
                                        break
                                    }
                                    childIndex++
                                }
                            }
                            // When a bean's toType is 2, processing stops after that bean. For a
                            // list of three beans whose first has toType 2, only the first is
                            // handled.
                            if (bean.toType == 2) {
                                break
                            }
                        }
                    }
                }
                Unit
            }
            13 -> {
                val resp = p1 as YomiGameInitResp
                val activity = first as AudioRoomActivity
                // The initializing flag and the loading dialog are cleared before the URL check,
                // so both happen on the error path too.
                activity.isRoomYomiInitializing = false
                activity.loadingDialog.dismiss()
                val gameUrl = resp.gameUrl
                // A null gameUrl shows the game error and creates no web view.
                if (gameUrl == null) {
                    activity.showGameError()
                } else {
                    // If no game layout binding can be obtained, nothing further happens, although
                    // the loading dialog was already dismissed.
                    val binding = activity.ensureRoomGameLayout()
                    if (binding != null) {
                        // Old game web views are destroyed before the new one is created and
                        // stored on the activity.
                        activity.destroyRoomGameWebViews()
                        val gameItem = second as HomeGameItem
                        activity.currentRoomGameItem = gameItem
                        val gameScreenRadio = gameItem.gameScreenRadio
                        // A null screen ratio falls back to 100.
                        activity.configureRoomGameContainer(binding, gameScreenRadio ?: 100)
                        activity.roomHalfGameBinding?.layoutGameLoading?.visibility = View.VISIBLE
                        val view = YomiGameWebView(activity, activity.roomYomiGameListener)
                        activity.roomYomiGameWebView = view
                        activity.attachRoomGameWebView(binding, view)
                        val roomHalfGameBinding1 = activity.roomHalfGameBinding
                        val hideRoomGameSplashFallback = activity.hideRoomGameSplashFallback
                        // Removing the pending fallback first keeps a single 15000 ms timer. A
                        // repeated init restarts the timer rather than stacking a second one.
                        roomHalfGameBinding1?.flGameContainer?.removeCallbacks(hideRoomGameSplashFallback)
                        activity.roomHalfGameBinding?.flGameContainer?.postDelayed(hideRoomGameSplashFallback, 15000L)
                        view.loadYomiUrl(gameUrl)
                    }
                }
                Unit
            }
            14 -> {
                val activty = first as AudioRoomSubHostActivty
                activty.loadingDialog.dismiss()
                val subHostUsers = activty.subHostUsers
                val user = second as SubHostUser
                // removeAll returns true only if at least one user with that uid was removed.
                // Otherwise the list, the title and the map stay untouched.
                if (subHostUsers.removeAll { it.uid == user.uid }) {
                    activty.refreshAdmins()
                    activty.updateTitle(subHostUsers.size, activty.maxSubHostNum)
                    activty.updateRightAction(subHostUsers.size, activty.maxSubHostNum)
                    val uid = user.uid
                    if (uid != null) {
                        // The sub-host map marks this uid false. A null uid skips the map update
                        // but the UI refresh still ran.
                        RoomDataManager.mRoomSubHostMap.put(uid, false)
                    }
                }
                Unit
            }
            15 -> {
                // The popup is shown through the adapter's static helper, using the adapter's
                // context and the message's user.
                AudioRoomChatPanelAdapter.showUserPopup(
                    (first as AudioRoomChatPanelAdapter).context,
                    (second as RoomChatMessageModel).user
                )
                Unit
            }
            16 -> {
                // p1 is the giftId that was tapped.
                val intValue = p1 as Int
                @Suppress("UNCHECKED_CAST")
                val list = first as List<GiftMenuItem>
                for (item in list) {
                    // Every item whose giftId equals the tapped id is selected and all others are
                    // cleared, so duplicates of that id would all be selected.
                    item.isSelected = item.giftId == intValue
                }
                val holder = second as GiftMenuPagerAdapter.GiftTabViewHolder
                // The list is refreshed before onGiftSelected runs, so that callback sees the new
                // selection.
                holder.refreshList(list)
                holder.onGiftSelected?.invoke()
                Unit
            }
            17 -> {
                // Plays the previous track, or opens the local music list when there is no playlist.
                val playerMusicList = RoomMusicManager.playerMusicList
                if (playerMusicList != null && playerMusicList.size > 0) {
                    val layout = first as MusicPlayerLayout
                    // The layout's observer replaces the manager's only when it is non-null.
                    // Otherwise the manager keeps its existing observer.
                    val onMusicPlayObserver = layout.onMusicPlayObserver
                    if (onMusicPlayObserver != null) {
                        RoomMusicManager.onMusicPlayObserver = onMusicPlayObserver
                    }
                    val currentList = RoomMusicManager.playerMusicList
                    // -3 is kept as the result when the playlist turns out to be empty on this
                    // second read.
                    var playResult = -3
                    if (currentList != null && !currentList.isEmpty()) {
                        // With no current track, the first entry of the playlist is played instead
                        // of a previous one.
                        if (RoomMusicManager.playMusicInfo == null) {
                            if (!RoomMusicManager.playerMusicList!!.isEmpty()) {
                                playResult = RoomMusicManager.play(
                                    RoomMusicManager.playerMusicList!![0] as MusicTable,
                                    onMusicPlayObserver
                                )
                            } else {
                                ToastTools.show(R.string.the_playlist_is_empty)
                            }
                        } else {
                            // The current track is located with indexOf, so equality of MusicTable
                            // entries decides the position.
                            val indexOf = RoomMusicManager.playerMusicList!!.indexOf(RoomMusicManager.playMusicInfo!!)
                            playResult = -1
                            if (indexOf >= 0) {
                                // Wraps around: at index 0 of a 4-track list the previous is index
                                // 3, and at index 2 it is index 1.
                                val previousIndex = if (indexOf == 0) {
                                    RoomMusicManager.playerMusicList!!.size - 1
                                } else {
                                    indexOf - 1
                                }
                                // startPos is reset only on this previous-track path, so the
                                // chosen track starts from 0.
                                RoomMusicManager.startPos = 0
                                playResult = RoomMusicManager.play(
                                    RoomMusicManager.playerMusicList!![previousIndex] as MusicTable,
                                    onMusicPlayObserver
                                )
                            } else {
                                ToastTools.show(R.string.abnormal_music_playback_position)
                            }
                        }
                    } else {
                        ToastTools.show(R.string.the_playlist_is_empty)
                    }
                    // A play result of -7 from RoomMusicManager.play shows the layout's permission
                    // tip. Other results need no further action here.
                    if (playResult == -7) {
                        layout.showPermissionTip()
                    }
                } else {
                    // With no playlist at all, the local music list is opened instead of playing.
                    LocalMusicActivity.start(second as Context)
                }
                Unit
            }
            18 -> {
                val bean = p1 as RoomOnlineUserBean
                val view = first as RoomOnlineUserPopupView
                // Invites are sent only in invite mode with a seat position of 0 or more.
                if (view.inviteMode && view.invitePos >= 0) {
                    val uid = bean.uid
                    if (uid != null) {
                        val longValue: Long = uid
                        // A new invite goes out only when getRemainTime for this uid is 0 or less.
                        // While time remains, the tap does nothing.
                        if (view.getRemainTime(uid) <= 0) {
                            val roomId = RoomDataManager.roomId
                            val invitePos = view.invitePos
                            val callback = InviteUserCallback(view, longValue, second as AudioRoomActivity)
                            // The reply is handled by an InviteUserCallback holding the popup, the
                            // invited uid and the activity.
                            AppWebsocketClient.send(
                                BaseSocketReq("inviteMic", SocketInviteMicReq(roomId, longValue, invitePos)),
                                callback
                            )
                        }
                    }
                }
                Unit
            }
            19 -> {
                val intValue = p1 as Int
                val activity = first as AudioRoomActivity
                // Shares the room with the friend of row intValue through the room's share popup
                // (it launches the request itself); without a room uid nothing is sent.
                val roomUid = RoomDataManager.mRoomInfo?.roomUid ?: return Unit
                activity.roomSharePopupView?.shareRoomToFriend(activity, second as FriendListData, roomUid, intValue)
                Unit
            }
            20 -> {
                // Forwards the captured friend to the captured function; p1 is not used.
                val data = second as FriendListData
                @Suppress("UNCHECKED_CAST")
                (first as (FriendListData) -> Unit).invoke(data)
                Unit
            }
            21 -> {
                val model = second as PopupUserUiModel
                // Opens the profile of the popup user's uid with the Context held in first.
                UserHomePageActivity.start(first as Context, model.uid)
                Unit
            }
            22 -> {
                val uid = (second as CPUser).uid
                UserHomePageActivity.start(first as Context, uid)
                Unit
            }
            23 -> {
                // The new admin state is stored in the shared BooleanRef before the popup button
                // is redrawn, so later readers of the ref see it.
                val booleanValue = p1 as Boolean
                (first as Ref.BooleanRef).element = booleanValue
                (second as RoomUserPopupView).updateAdminBtn(booleanValue)
                Unit
            }
            24 -> {
                // Copies the premium number, falling back to the user id.
                val ref = first as Ref.ObjectRef<*>
                var premiumNo = (ref.element as PopupUserUiModel).premiumNo
                // A blank premium number is treated the same as a missing one.
                if (premiumNo != null && premiumNo.isBlank()) {
                    premiumNo = null
                }
                if (premiumNo == null) {
                    var fallback: String? = null
                    val userId = (ref.element as PopupUserUiModel).userId
                    // With premiumNo "  " and userId 123, "123" is copied. If neither is usable,
                    // the branch returns without copying or showing a toast.
                    if (userId != null) {
                        val userIdText = userId.toString()
                        if (!userIdText.isBlank()) {
                            fallback = userIdText
                        }
                    }
                    if (fallback == null) {
                        return Unit
                    }
                    premiumNo = fallback
                }
                ClipboardUtils.copyText(premiumNo)
                ToastTools.show((second as Context).getString(R.string.copy_successfully))
                Unit
            }
            25 -> {
                val entity = p1 as SVGAVideoEntity?
                val view = first as RoomEntryFloatItemView
                val entryTag = second as String
                // With no entity, the background is hidden only while its tag still equals this
                // entryTag. A load finished for another tag leaves the view as it is.
                if (entity != null) {
                    view.bindEntryVideo(entryTag, entity)
                } else if (view.entryBgView.tag == entryTag) {
                    view.entryBgView.visibility = View.INVISIBLE
                }
                Unit
            }
            26 -> {
                val item = p1 as CountryChargeItem
                val view = first as ReloadCountrySelectPopupView
                // The popup's dialog is dismissed and cleared before the chosen country is passed
                // to the captured callback.
                view.dialog?.dismiss()
                view.dialog = null
                @Suppress("UNCHECKED_CAST")
                (second as (CountryChargeItem) -> Unit).invoke(item)
                Unit
            }
            27 -> {
                var updated = p1 as String
                // Input is cut to at most 300 characters. A 350-character string keeps only its
                // first 300.
                if (updated.length > 300) {
                    updated = updated.substring(0, 300)
                }
                @Suppress("UNCHECKED_CAST")
                val textState = first as MutableState<String>
                textState.value = updated
                @Suppress("UNCHECKED_CAST")
                val flagState = second as MutableState<Boolean>
                // The flag is only ever cleared here, once the trimmed text reaches 10 characters.
                // For example, " abcdefghij " trims to 10, so a true flag becomes false.
                if (flagState.value && textState.value.trim().length >= 10) {
                    flagState.value = false
                }
                Unit
            }
            else -> {
                // Every classId outside 0 to 27 lands here and emits one language row per list entry
                // (the rows of SwitchLangPage: a tap marks the row and switches the language).
                val scope = p1 as LazyListScope
                // Entries are cast to Language only when each row is composed, so a wrong element
                // type fails at render time.
                val list = first as List<*>
                @Suppress("UNCHECKED_CAST")
                val selectedCode = second as MutableState<String>
                // One lazy item is emitted per list entry. The row shows as selected when its code
                // equals the shared state's value.
                scope.items(list.size) { index ->
                    val language = list[index] as Language
                    LanguageItem(
                        language = language,
                        isSelected = selectedCode.value == language.code,
                        onClick = {
                            selectedCode.value = language.code
                            MyLangUtils.switchLanguage(language.code)
                        }
                    )
                    // An 8 dp spacer follows every row, including the last one.
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Unit
            }
        }
    }
}
