/*
 * One class serves two callbacks, and classId chooses between them. Value 0 is the transfer-dialog
 * confirm, with a Long coin amount and the CustomDialog. Any other value handles a loaded
 * UserInfoResp and a Boolean. The untyped invoke casts both arguments to the types for that
 * branch, so a mismatched pair throws ClassCastException. Both branches write straight into
 * PrivateChatActivity fields and views.
 */
package com.zallatix.live.ui.chat

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.widgets.cls.UserBadgeData
import com.zallatix.live.dto.BaseIMReq
import com.zallatix.live.dto.UserInfoResp
import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.ui.chatroom.views.SendGiftTargetUserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivateChatCallback20(
    private val activity: PrivateChatActivity,
    private val defaultUid: Long,
    private val classId: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (classId) {
            0 -> invoke(first as Long, second as CustomDialog)
            else -> invoke(first as UserInfoResp, second as Boolean)
        }
    }

    // callback for transfer dialog
    private operator fun invoke(selectedCoin: Long, dialog: CustomDialog) {
        // The loading dialog is shown before the agencyCharge request is sent with defaultUid as
        // to_uid. TransferPopupSendCallback receives the dialog and the amount for the reply.
        activity.loadingDialog.show()
        IMSocketClient.send(
            BaseIMReq(
                cmd = "agencyCharge",
                msg_data = hashMapOf(
                    "to_uid" to defaultUid,
                    "coin" to selectedCoin
                )
            ),
            TransferPopupSendCallback(activity, dialog, selectedCoin),
            true
        )
    }

    // callback for the loaded target user profile
    private operator fun invoke(
        info: UserInfoResp,
        isFromConversationCache: Boolean
    ) {
        val targetAvatar = info.avatar.orEmpty()
        val targetNickname = info.nickname.orEmpty()
        // View updates are skipped once the activity is finishing or destroyed, but the display id
        // and gift target below are still set.
        if (!activity.isFinishing && !activity.isDestroyed) {
            // A blank nickname or avatar keeps the current value. For example, an empty nickname
            // leaves the title from the intent.
            val resolvedTitle = targetNickname.ifBlank { activity.chatTitle }
            val resolvedAvatar = targetAvatar.ifBlank { activity.targetAvatar }
            val profileChanged =
                resolvedTitle != activity.chatTitle || resolvedAvatar != activity.targetAvatar
            activity.chatTitle = resolvedTitle
            activity.targetAvatar = resolvedAvatar
            activity.vb.tvHeaderName.text = activity.chatTitle
            ImageTools.loadCircleImage(
                activity.vb.ivHeaderAvatar.context,
                activity.vb.ivHeaderAvatar,
                activity.targetAvatar
            )
            activity.mAdapter?.updateTargetProfile(activity.targetAvatar, activity.chatTitle)
            // The conversation row is updated on IO only when the title or avatar actually changed
            // and the peer id is not empty.
            if (profileChanged) {
                val convTitle = activity.chatTitle
                val convAvatar = activity.targetAvatar
                val convPeerId = activity.targetUserId.orEmpty()
                if (convPeerId.isNotEmpty()) {
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        activity.syncConversationProfileToDb(convPeerId, convTitle, convAvatar)
                    }
                }
            }
        }
        // A null userId stores "". The transfer dialog then falls back to targetUserId.
        activity.targetDisplayUserId = info.userId?.toString().orEmpty()
        // When the profile has no uid, the gift target uses defaultUid.
        activity.giftTargetUser = SendGiftTargetUserBean(
            uid = info.uid ?: defaultUid,
            avatar = info.avatar,
            nickname = info.nickname,
            vipLevel = info.vipLevel,
            avatarFrameId = info.avatarFrameId
        )
        // Gifting, the id or premium line and the badges are set up only for chat types other than
        // 100.
        if (activity.chatType != 100) {
            activity.isGiftEnabled = true
            activity.vb.ivGift.isEnabled = true
            activity.vb.ivGift.alpha = 1.0f
            // A blank premium number counts as none. The id line is shown instead, with "--" when
            // userId is null.
            val premiumPlaque = info.premiumNo?.takeIf { it.isNotBlank() }
            if (premiumPlaque.isNullOrEmpty()) {
                activity.vb.vPremiumTag.isVisible = false
                activity.vb.tvUserId.isVisible = true
                activity.vb.tvUserId.text =
                    activity.getString(R.string.profile_id_format, info.userId ?: "--")
            } else {
                activity.vb.tvUserId.isVisible = false
                activity.vb.vPremiumTag.isVisible = true
                activity.vb.vPremiumTag.setPremiumText(premiumPlaque)
            }
            activity.vb.vUserBadge.bind(
                badgeData = UserBadgeData(
                    vipLevel = info.vipLevel,
                    wealthLevel = info.wealthLevel,
                    charmLevel = info.charmLevel,
                    gameLevel = info.gameLevel
                ),
                imgTags = info.tags,
                cpUser = info.cpUser
            )
        }
    }
}
