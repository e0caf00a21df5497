/*
 * Shows a bottom sheet with a chat-room user's profile card and carries out the room actions
 * offered on it. show() closes any previous popup, reuses one inflated PopupRoomUserBinding across
 * shows, and gives its root to a BottomMenu through RoomUserPopupViewOnBind; renderUserInfo and
 * renderCpCard then fill that binding from a PopupUserUiModel. The action methods either send
 * requests through UserService, RxHttp or AppWebsocketClient, or pass this popup to helper
 * callbacks. dismiss() clears both dialogs and currentRenderUid, and the file-level
 * requestFollowStatus drops any follow result whose uid no longer matches currentRenderUid.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.content.Intent
import com.zallatix.live.ui.profile.UserHomePageActivity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemRoomKickoutTimeBinding
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.CPUser
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.service.UserService
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogRoomKickoutTimeBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.PopupRoomUserBinding
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.widgets.cls.UserBadgeData
import com.zallatix.live.dto.SocketLeaveMicReq
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.common.ext.dip2px
import androidx.lifecycle.lifecycleScope
import com.zallatix.live.ui.chat.ConversationListHelper
import com.zallatix.live.ui.chat.HomeChatFragmentLambda3
import com.zallatix.live.ui.chat.showUserReport
import kotlinx.coroutines.launch

/**
 * One instance holds at most one user popup and one kickout dialog at a time; binding outlives
 * dismiss() so the next show() can reuse it.
 */
class RoomUserPopupView {

    /**
     * The server's answer is passed on unchanged, so onSuccess may receive null; unlike the
     * file-level requestFollowStatus, this one does not check currentRenderUid.
     */
    private suspend fun requestFollowStatus(uid: Long, onSuccess: (Boolean?) -> Unit) {
        UserService.checkUserIfLike(userId = uid.toString()) { liked -> onSuccess(liked) }
    }

    private suspend fun toggleFollow(
        uid: Long,
        targetFollow: Boolean,
        isFollowed: Ref.ObjectRef<Boolean>,
        followIcon: ImageView,
        followText: TextView,
        context: Context,
    ) {
        // The caller's isFollowed ref and the follow icon and text change only inside the success
        // callback, so a failed request leaves both at the old state.
        try {
            UserService.likeOrUndoSomeone(uid = uid.toString(), like = targetFollow) {
                isFollowed.element = targetFollow
                updateFollowUI(
                    targetFollow,
                    followIcon,
                    followText,
                    context = context,
                )
            }
        } catch (throwable: Exception) {
            // An exception without a message is toasted as an empty string.
            ToastTools.show(throwable.message ?: "")
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    internal suspend fun kickoutMember(
        roomId: String,
        targetUid: Long,
        time: Long,
        context: Context
    ) {
        // The JSON body carries roomId, the target uid as a string and time as a number.
        val param = RxHttp.postJson("/api/roomMgr/kickOutUser")
            .add("roomId", roomId)
            .add("targetUid", targetUid.toString())
            .add("time", time)
        // Any is not a parameterized type, so actualType stays equal to type and the plain
        // ResponseParser is picked below.
        val type: Type = typeOf<Any>().javaType
        // A type wrapped in OkResponse is parsed as its inner type and then wrapped again
        val actualType = (type as? ParameterizedType)
            ?.takeIf { it.rawType == OkResponse::class.java }
            ?.actualTypeArguments?.get(0) ?: type
        val responseParser = ResponseParser<Any>(actualType)
        val parser = if (actualType != type) OkResponseParser(responseParser) else responseParser
        // Both outcomes end in a toast and nothing is thrown to the caller.
        runCatching {
            param.toAwait(parser).await()
        }.onSuccess {
            ToastTools.show(context.getString(R.string.operation_successful))
        }.onFailure { ToastTools.show(it.message.toString()) }
    }

    /**
     * Lists kick-out durations; selectedPosition is the highlighted row, and onSelect gets the
     * tapped index with its value.
     */
    class KickoutTimeAdapter(
        private val context: Context,
        private val times: List<Long>,
        var selectedPosition: Int,
        private val onSelect: (Int, Long) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemRoomKickoutTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return TimeViewHolder(binding)
        }

        /**
         * The click lambda captures the position at bind time, so a row reports the index it had
         * when last bound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TimeViewHolder).bind(
                times[position],
                position,
                isSelected = selectedPosition == position,
                itemClickAction = { onItemClick(position) },
            )
        }

        override fun getItemCount(): Int = times.size

        /**
         * Redrawing both the old and the new row moves the highlight; tapping the selected row
         * just redraws it twice before onSelect fires.
         */
        private fun onItemClick(position: Int) {
            val oldPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
            onSelect(position, times[position])
        }

        private inner class TimeViewHolder(
            private val binding: ItemRoomKickoutTimeBinding,
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(
                time: Long,
                position: Int,
                isSelected: Boolean,
                itemClickAction: () -> Unit,
            ) {
                // Values of 24 or more become days by integer division: 72 gives 3 with the plural
                // format, while 24 and 36 both give 1 with the singular format; 12 stays in the
                // hour format.
                val timeText = if (time >= 24) {
                    val days = time / 24
                    if (days > 1) {
                        context.getString(R.string.room_kickout_days_format, days)
                    } else {
                        context.getString(R.string.room_kickout_day_format, days)
                    }
                } else {
                    context.getString(R.string.room_kickout_hour_format, time)
                }

                binding.tvTime.text = timeText
                binding.tvTime.isSelected = isSelected
                // The listener is set again on every bind, so a recycled row runs the action of
                // its current position.
                binding.root.setOnClickListener { itemClickAction() }
            }
        }

    }

    /**
     * The popup currently shown, or null after dismiss().
     */
    var dialog: BottomMenu? = null
    var kickoutDialog: BottomMenu? = null
    var binding: PopupRoomUserBinding? = null
    var kickoutBinding: DialogRoomKickoutTimeBinding? = null
    /**
     * The uid the popup is showing; the file-level requestFollowStatus compares replies against
     * it, and dismiss() resets it to null.
     */
    var currentRenderUid: Long? = null

    fun show(
        context: Context,
        uid: Long,
        isBanMic: Int? = null,
        isBanMessage: Int? = null,
        onReport: ((Int) -> Unit)? = null
    ) {
        // Closing the old popup first keeps a new show() from leaving two dialogs open.
        dismiss()

        var popupBinding = binding
        // Only the first show() inflates and adjusts the bottom inset view; later calls detach the
        // same root from its old parent, since a view can have only one parent.
        if (popupBinding == null) {
            popupBinding = PopupRoomUserBinding.inflate(LayoutInflater.from(context))
            binding = popupBinding
            popupBinding.viewBottomInset?.expandVirtualNavMargin(0f)
        } else {
            (popupBinding.root.parent as? ViewGroup)?.removeView(popupBinding.root)
        }
        val b = popupBinding ?: return

        // An empty menu list gives the BottomMenu no items, so its content is the custom view set
        // below.
        val popupDialog = BottomMenu.build()
        popupDialog.setMenuList(arrayOf<String>())
        popupDialog.setBottomNonSafetyAreaBySelf(true)
        popupDialog.show()
        popupDialog
            .setAllowInterceptTouch(true)
            .setBackgroundColorRes(R.color.color_transparent)
        popupDialog.setMaskColor(ContextCompat.getColor(context, R.color.color_transparent))
        popupDialog.setRadius(dip2px(16f).toFloat())
        popupDialog.setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)

        // The report button opens the report reasons; the picked tipOffType goes to onReport.
        val report: (PopupUserUiModel) -> Unit = { model ->
            showUserReport(context, model.nickname) { type, _ -> onReport?.invoke(type) }
        }
        // RoomUserPopupViewOnBind gets this popup, the uid, both ban flags, the report lambda and
        // the reused root view.
        popupDialog.setCustomView(RoomUserPopupViewOnBind(this, context, uid, isBanMic, isBanMessage, report, b.root))
        popupDialog.setCancelable(true)
        // Kept so dismiss(), mentionUser() and kickUserFromMic() can close it.
        dialog = popupDialog
    }

    /** Your own seat: leave it. */
    fun leaveMic(uid: Long) = kickUserFromMic(uid)

    /** Follows or unfollows against the known state; nothing while it is not known yet. */
    fun toggleFollow(context: Context, uid: Long, isFollowing: Boolean?, onDone: (Boolean) -> Unit) {
        // Works only from an AudioRoomActivity, whose lifecycleScope runs the request; any other
        // context returns and onDone is never called.
        val activity = context as? AudioRoomActivity ?: return
        // The request asks for the opposite of the known state: true becomes an unfollow.
        val next = !(isFollowing ?: return)
        activity.lifecycleScope.launch {
            // onDone gets the requested state, and only from UserService's success callback.
            UserService.likeOrUndoSomeone(uid = uid.toString(), like = next) { onDone(next) }
        }
    }

    fun mentionUser(context: Context, model: PopupUserUiModel) {
        (context as? AudioRoomActivity)?.mentionUser(model.nickname)
        dialog?.dismiss()
    }

    /**
     * Replays a tap on the admin button through PopupClickListener, seeded with the given admin
     * state.
     */
    fun switchRoomAdmin(context: Context, uid: Long, isAdmin: Boolean, onDone: (Boolean) -> Unit) {
        val state = Ref.BooleanRef().apply { element = isAdmin }
        PopupClickListener(uid, context, this, state).onClick(binding?.llAdminAction ?: return)
        // Stored after the tap is dispatched and replaces any earlier callback; without a binding
        // the method returns before this line.
        onDoneAdmin = onDone
    }

    /** Set by switchRoomAdmin; told the new admin state when the request succeeds. */
    internal var onDoneAdmin: ((Boolean) -> Unit)? = null

    /**
     * Each setRoomAdmin result goes first to the passed onDone, then to the stored onDoneAdmin.
     */
    internal suspend fun updateRoomAdmin(isAdd: Boolean, uid: Long, onDone: (Any?) -> Any?, loading: com.zallatix.live.common.widgets.cls.LoadingDialog) =
        setRoomAdmin(isAdd, uid, { added -> onDone(added); onDoneAdmin?.invoke(added) }, loading)

    /** Locks the seat the user sits on. */
    fun lockSeat(context: Context, uid: Long) {
        // A negative position means the user holds no seat, so nothing is locked and the popup
        // stays open.
        val pos = RoomDataManager.getMicPositionByUid(uid.toString())
        if (pos < 0) return
        dismiss()
        AppWebsocketClient.lockMic(RoomDataManager.roomId, false, pos, RoomAdminActionResult(context))
    }

    fun kickMic(uid: Long) = kickUserFromMic(uid)

    fun setMicBan(context: Context, uid: Long, ban: Boolean, onDone: (Boolean) -> Unit) {
        // ban = true puts false in the ref before RoomUserPopupCallback runs; onDone(ban) is
        // called right after invoke returns, not from a server reply.
        RoomUserPopupCallback(this, uid, Ref.BooleanRef().apply { element = !ban }, context, 0).invoke(null)
        onDone(ban)
    }

    fun setTextBan(context: Context, uid: Long, ban: Boolean, onDone: (Boolean) -> Unit) {
        // Same pattern as setMicBan, through the other RoomUserPopupCallback constructor.
        RoomUserPopupCallback(uid, context, this, Ref.BooleanRef().apply { element = !ban }).invoke(null)
        onDone(ban)
    }

    /** Asks for how long, then kicks the user out of the room. */
    fun kickOutRoom(context: Context, uid: Long) {
        // Needs the popup's root view, so nothing happens before the first show().
        PopupMenuAction(this, context, uid, 0).invoke(binding?.root ?: return)
    }

    fun showGiftPanel(context: Context, uid: Long, model: PopupUserUiModel) {
        // The gift button comes from binding, so nothing happens before the first show().
        PopupClickListener(context, uid, Ref.ObjectRef<PopupUserUiModel>().apply { element = model }, this).onClick(binding?.llGiftAction ?: return)
    }

    companion object {
        fun toggleLocalMute(button: ImageView, uid: Long, context: Context) {
            MuteActionHandler(button, uid, context, 0).invoke(button)
        }

        fun copyUserId(context: Context, model: PopupUserUiModel) {
            HomeChatFragmentLambda3(24, Ref.ObjectRef<PopupUserUiModel>().apply { element = model }, context).invoke(null)
        }

        fun openPrivateChat(context: Context, uid: String, model: PopupUserUiModel) {
            // Needs an Activity; a null avatar is passed as an empty string.
            val activity = context as? android.app.Activity ?: return
            ConversationListHelper.start(activity, model.nickname, uid, model.avatar ?: "", "", 1)
        }

        fun openUserProfile(context: Context, uid: Long) {
            UserHomePageActivity.start(context, uid)
        }

        fun updateFollowUI(
            isFollow: Boolean,
            ivUserFollow: ImageView,
            tvUserFollow: TextView,
            context: Context
        ) {
            // true shows the minus icon and the followed text, false the add icon and the follow
            // text.
            ivUserFollow.setImageResource(
                if (isFollow) R.mipmap.ic_room_user_follow_minus
                else R.mipmap.ic_room_user_follow_add
            )

            tvUserFollow.text = context.getString(
                if (isFollow) R.string.followed
                else R.string.follow
            )
        }
    }

    /**
     * binding is kept for reuse; clearing currentRenderUid makes any follow-status reply still in
     * flight be dropped.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
        kickoutDialog?.dismiss()
        kickoutDialog = null
        currentRenderUid = null
    }

    fun updateAdminBtn(isAdmin: Boolean) {
        // true picks the minus background, icon and label color, false the plus set; with no
        // binding each call does nothing.
        if (isAdmin) {
            binding?.llAdminAction?.setBackgroundResource(R.drawable.bg_room_user_admin_btn_minus)
            binding?.ivAdminAction?.setImageResource(R.mipmap.ic_room_user_minus)
            binding?.tvAdminLabel?.setTextColor(Color.parseColor("#ABABAB"))
        } else {
            binding?.llAdminAction?.setBackgroundResource(R.drawable.bg_room_user_admin_btn_add)
            binding?.ivAdminAction?.setImageResource(R.mipmap.ic_room_user_plus)
            binding?.tvAdminLabel?.setTextColor(Color.parseColor("#FF9AF1"))
        }
    }

    fun kickUserFromMic(uid: Long) {
        val roomId = RoomDataManager.roomId
        // No room or no seat for the uid means no request is sent and the popup stays open.
        if (roomId.isBlank()) return
        val targetPosition = RoomDataManager.getMicPositionByUid(uid.toString())
        if (targetPosition < 0) return
        // binding survives dismiss(), so this finds the activity the popup was inflated in.
        val activity = binding?.root?.context as? AudioRoomActivity

        // Leaving the mic ourselves must not trigger the forced-leave toast
        if (uid.toString() == AuthManager.getUserId() && activity != null) {
            // Set before downMic is sent, together with cancelling and clearing any pending
            // forced-leave toast and its position.
            activity.expectedSelfMicLeave = true
            activity.pendingForcedMicToastJob?.cancel()
            activity.pendingForcedMicToastJob = null
            activity.pendingForcedMicToastPosition = null
        }
        dismiss()
        AppWebsocketClient.downMic(
            SocketLeaveMicReq(roomId, targetPosition),
            object : AppWebsocketClient.SocketSendCallback() {
                // For our own uid a failure undoes the flag and stamps lastSelfMicOnAt with the
                // current time; failures for other users are silent.
                override fun onError(code: Int, message: String) {
                    if (activity != null && uid.toString() == AuthManager.getUserId()) {
                        activity.expectedSelfMicLeave = false
                        activity.lastSelfMicOnAt = System.currentTimeMillis()
                    }
                }

                override fun onSuccess(data: String) {}
            }
        )
    }

    fun renderUserInfo(
        model: PopupUserUiModel,
        context: Context
    ) {
        val binding = this.binding ?: return
        binding.ivUserAvatar.setAvatarFrame(model.avatar, model.avatarFrameId)
        binding.tvUserName.setVipGradientName(model.nickname, model.vipLevel)
        // A blank premium number counts as none, and the plain id then shows "--" when userId is
        // null.
        val premiumNo = model.premiumNo?.takeIf { it.isNotBlank() }
        if (!premiumNo.isNullOrEmpty()) {
            binding.tvUserId.hide()
            binding.vPremiumTag.show()
            binding.vPremiumTag.setPremiumText(premiumNo)
        } else {
            binding.vPremiumTag.hide()
            binding.tvUserId.show()
            binding.tvUserId.text = context.getString(
                R.string.user_id_format,
                model.userId ?: "--"
            )
        }
        // Badge levels, image tags and the CP user all come from the same model.
        binding.viewUserBadge.bind(
            badgeData = UserBadgeData(
                vipLevel = model.vipLevel,
                wealthLevel = model.wealthLevel,
                charmLevel = model.charmLevel,
                gameLevel = model.gameLevel
            ),
            imgTags = model.tags,
            cpUser = model.cpUser
        )
        // Reads this.binding again, but it is the same non-null binding checked above.
        this.binding?.renderCpCard(
            context = context,
            selfUser = model,
            cpUser = model.cpUser
        )
    }

    private fun PopupRoomUserBinding.renderCpCard(
        context: Context,
        selfUser: PopupUserUiModel,
        cpUser: CPUser?
    ) {
        if (cpUser == null) {
            layoutCpCard.hide()
            return
        }

        layoutCpCard.show()
        ImageTools.loadCircleImage(context, ivCpSelfAvatar, selfUser.avatar)
        ImageTools.loadCircleImage(context, ivCpOtherAvatar, cpUser.avatar)
        tvCpSelfName.text = selfUser.nickname
        tvCpOtherName.text = cpUser.nickname.orEmpty()
        tvCpLevel.text = context.getString(
            R.string.treasure_box_level_format,
            cpUser.level ?: 0
        )

        // Null or negative experience values count as 0.
        val current = cpUser.curLevelExp?.coerceAtLeast(0L) ?: 0L
        val next = cpUser.nextLevelExp?.coerceAtLeast(0L) ?: 0L
        // No experience left to the next level means the bar is full
        val progress = when {
            next <= 0L -> pbCpExp.max
            else -> ((pbCpExp.max * current) / (current + next)).toInt().coerceIn(0, pbCpExp.max)
        }
        // With max 100, current 30 and next 70 the bar is 100 * 30 / 100 = 30; next is above 0 on
        // that branch, so the divisor is never zero, and the Long product cannot overflow Int.
        pbCpExp.progress = progress
        tvCpExp.text = if (next <= 0L) {
            context.getString(R.string.cp_max_level)
        } else {
            context.getString(R.string.exp_to_next_level, next.toString())
        }
        // Posted so the avatar has been laid out; if its width is still 0, measuredWidth is used.
        root.post {
            val avatarSize = ivCpSelfAvatar.width.takeIf { it > 0 } ?: ivCpSelfAvatar.measuredWidth
            // 12% of the avatar size with a floor of 12: 80 gives 12, 200 gives 24.
            val avatarRadius = (avatarSize * 0.12f).coerceAtLeast(12f)
            // No bottom-left radius is passed for the self avatar, and no bottom-right radius for
            // the other avatar below.
            ivCpSelfAvatar.applyRoundPolicy(
                shape = RoundShape.COOPERATION_CARD_SELF_AVATAR,
                topLeftRadius = avatarRadius,
                topRightRadius = avatarRadius,
                bottomRightRadius = avatarRadius,
                clipToOutline = true
            )
            ivCpOtherAvatar.applyRoundPolicy(
                shape = RoundShape.COOPERATION_CARD_OTHER_AVATAR,
                topLeftRadius = avatarRadius,
                topRightRadius = avatarRadius,
                bottomLeftRadius = avatarRadius,
                clipToOutline = true
            )
        }

        // Each avatar opens that user's profile with arg_uid, or 0 when the uid is null.
        ivCpSelfAvatar.setDelayOnClickListener {
            context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("arg_uid", selfUser.uid ?: 0L))
        }
        ivCpOtherAvatar.setDelayOnClickListener {
            context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("arg_uid", cpUser.uid ?: 0L))
        }
    }

    /**
     * Flat view data for renderUserInfo and the action methods; nickname is its only non-nullable
     * property.
     */
    data class PopupUserUiModel(
        val uid: Long?,
        val userId: Long?,
        val avatar: String?,
        val premiumNo: String?,
        val avatarFrameId: Int?,
        val nickname: String,
        val vipLevel: Int?,
        val wealthLevel: Int?,
        val charmLevel: Int?,
        val gameLevel: Int?,
        val tags: List<String>?,
        val cpUser: CPUser?
    )

}

/** The follow state of uid as the server knows it. */
internal suspend fun requestFollowStatus(uid: Long, view: RoomUserPopupView, onResult: (Boolean) -> Unit) {
    // Drops the reply when the popup was dismissed or switched to another user since the request,
    // judged by currentRenderUid.
    UserService.checkUserIfLike(uid.toString()) { followed -> if (view.currentRenderUid == uid) onResult(followed) }
}
