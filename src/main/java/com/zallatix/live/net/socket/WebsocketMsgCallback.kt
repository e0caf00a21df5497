/*
 * A single callback class whose kind selects one of several unrelated handlers. These are a
 * full-screen gift animation in the audio room, handing a credential reply to a callback on an
 * executor, a friend-row click in the invite list, mention and private-chat actions from the user
 * popup, and applying or clearing a rank frame SVGA on a home header view. The first, second and
 * third fields are untyped, and each branch casts them to the types it expects. A caller must
 * therefore pair the kind with matching arguments, or invoke throws ClassCastException.
 */
package com.zallatix.live.net.socket

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.credentials.CredentialManagerCallback
import com.zallatix.live.dto.FriendListData
import com.zallatix.live.dto.SocketGiftMsgNotice
import com.zallatix.live.dto.SocketGiftMsgNoticeData
import com.zallatix.live.ui.chat.ConversationListHelper
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.views.RoomSharePopupView.FriendInvitationAdapter.FriendViewHolder
import com.zallatix.live.ui.chatroom.views.RoomUserPopupView
import com.zallatix.live.ui.chatroom.views.RoomUserPopupView.PopupUserUiModel
import com.zallatix.live.ui.home.adapter.HomePopularHeaderAdapter
import com.zallatix.live.ui.listener.ChatRoomEventListener
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import java.util.concurrent.Executor
import com.zallatix.live.common.ext.from
import kotlin.jvm.internal.Ref

class WebsocketMsgCallback private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : (Any?) -> Unit {

    /**
     * This constructor takes kind first and a String first argument. The other constructor takes
     * kind in third position.
     */
    constructor(kind: Int, first: String, second: Any?, third: Any?) : this(kind, first as Any?, second, third)

    constructor(first: Any?, second: Any?, kind: Int, third: Any?) : this(kind, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> invoke(event as ChatRoomEventListener)
            // The signal-credential-state reply is handed to the caller's callback on its executor.
            1 -> (first as Executor).execute {
                (third as CredentialManagerCallback<Any?, Exception>).onResult(event)
            }
            2 -> {
                event as View
                val adapter = first as FriendViewHolder
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) once the holder is no
                // longer bound, so a click that lands during removal or rebinding is ignored.
                val position = adapter.bindingAdapterPosition
                if (position != -1) {
                    val data = third as FriendListData
                    (second as (FriendListData, Int) -> Any?).invoke(data, position)
                }
            }
            3 -> {
                event as View
                (first as Context?)?.let { context ->
                    if (context is AudioRoomActivity) {
                        // The popup user is read through the Ref.ObjectRef at click time, so the
                        // current element is used rather than whichever one was held when the
                        // callback was built. The popup closes only when the context is the audio
                        // room.
                        context.mentionUser((second as Ref.ObjectRef<PopupUserUiModel>).element.nickname)
                        (third as RoomUserPopupView).dialog?.dismiss()
                    }
                }
            }
            4 -> {
                event as View
                (second as Context?)?.let { context ->
                    (context as? Activity)?.let { activity ->
                        val user = (third as Ref.ObjectRef<PopupUserUiModel>).element
                        // A missing avatar is passed on as an empty string.
                        ConversationListHelper.start(activity, user.nickname, first as String, user.avatar ?: "", "", 1)
                    }
                }
            }
            else -> {
                // The entity may be null, and a null entity takes the clearing branch below.
                val entity = event as SVGAVideoEntity?
                val key = first as String
                second as HomePopularHeaderAdapter
                val view = third as SVGAImageView
                if (entity == null) {
                    // Clear the view only if it still shows the frame for this key
                    if (view.tag == key) {
                        view.stopAnimation(true)
                        view.setImageDrawable(null)
                        view.visibility = View.GONE
                    }
                } else {
                    HomePopularHeaderAdapter.applyRankFrame(view, key, entity)
                }
            }
        }
    }

    /**
     * The kind 0 handler plays the full-screen gift animation for any room id. It starts the mic
     * path animation only when that id equals the room the activity has open.
     */
    private operator fun invoke(listener: ChatRoomEventListener) {
        val msgNotice = third as SocketGiftMsgNotice
        val info = (second as SocketGiftMsgNoticeData).from(msgNotice.user)
        val activity = listener as AudioRoomActivity
        val roomId = first as String
        activity.onFullScreenGiftAnimation(roomId, info)
        val streamInfo = (second as SocketGiftMsgNoticeData).from(msgNotice.user)
        if (roomId == activity.mRoomId) {
            activity.micPathAnimationStart(streamInfo)
        }
    }
}
