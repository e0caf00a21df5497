/*
 * Acts as many different one-argument callbacks for AudioRoomActivity from a single class,
 * choosing its behaviour by the classId fixed at construction. Branches that read the argument
 * cast it to the type they expect, then update the activity's views or fields, send a websocket
 * request, launch a coroutine on the activity's lifecycle scope, or open a DialogX bottom sheet.
 * Branch 1 handles every choice from the room's "more actions" menu, and its COUNTER path builds a
 * branch-3 instance as the callback for the counter start request. invoke always returns Unit, so
 * callers use it only for its side effects.
 */
package com.zallatix.live.ui.chatroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogChatRoomActionSheetBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogGlobalEffectPopupBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomActionSheetBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewRedPacketSendPopupBinding
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.BaseSocketReq
import com.zallatix.live.dto.LuckyBagListResp
import com.zallatix.live.dto.ShareRoomDataResp
import com.zallatix.live.dto.SocketRoomCounterInfo
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.ui.chatroom.views.GlobalEffectPopupViewSwitchListener
import com.zallatix.live.ui.chatroom.views.RedPacketSendPopupView
import com.zallatix.live.ui.chatroom.views.RoomMoreActionPopupView
import com.zallatix.live.ui.home.game.HomeGameItem
import com.zallatix.live.ui.home.game.YomiGameInitResp

import com.zallatix.live.ui.chatroom.showActionSheet

import kotlinx.coroutines.launch

/**
 * classId never changes after construction and picks the branch of invoke that runs; any id other
 * than 0 to 11 falls through to the clipboard branch. Implementing (Any?) -> Any lets an instance
 * be passed wherever a plain Kotlin function value is expected.
 */
internal class AudioRoomActivityLambda21(private val classId: Int, val activity: AudioRoomActivity) : (Any?) -> Any {
    /**
     * The argument's expected type depends on classId; a value of another type throws
     * ClassCastException at the unchecked `as` cast in that branch.
     */
    override fun invoke(it: Any?): Any {
        when (this.classId) {
            0 -> {
                // A null count is treated as zero. For example, 0 hides the badge, 5 shows "5" and
                // 150 shows "99+".
                val count = it as Int? ?: 0
                this.activity.vb.tvMessageCountBadge.apply {
                    visibility = if (count > 0) View.VISIBLE else View.GONE
                    // The text is written even when the badge is hidden, so it is already correct
                    // when a later count makes it visible.
                    text = if (count > 99) "99+" else count.toString()
                }
            }

            // The argument must be a RoomMoreActionPopupView.ActionType; each case below handles
            // one menu entry and returns early when its preconditions fail.
            1 -> {
                when (it as RoomMoreActionPopupView.ActionType) {
                    RoomMoreActionPopupView.ActionType.DICE -> {
                        // Nothing is sent until the socket has joined the room.
                        if (!activity.isSocketEnterRoom) return Unit
                        // Sending is refused when the whole room's chat is muted or the current
                        // user's mic-seat member is banned from messaging. Because of the ?.
                        // chain, a user who holds no mic seat passes the second check.
                        if (RoomDataManager.mRoomInfo?.isRoomChatMute == 1 || RoomDataManager.getMicInfoByUid(AuthManager.userId)?.mMember?.isBanMessage == 1) {
                            ToastTools.show(activity.getString(R.string.ban_chat_tip))
                            return Unit
                        }
                        val now = System.currentTimeMillis()
                        // Throttle of 4500 ms against lastSendDiceTime. For example, a last send
                        // at 10000 and now at 14000 gives 4000 < 4500, so the user only sees a
                        // toast. This branch never writes lastSendDiceTime; `now` is handed to
                        // SendDiceMessageCallback instead.
                        if (now - activity.lastSendDiceTime < 4500) {
                            ToastTools.show(activity.getString(R.string.send_too_often_tip))
                            return Unit
                        }
                        // The request type "diceMsg" carries only the room id. The trailing 0
                        // passed to the callback separates this case from the guess case, which
                        // passes 1.
                        AppWebsocketClient.send(
                            BaseSocketReq("diceMsg", hashMapOf("roomId" to activity.mRoomId)),
                            SendDiceMessageCallback(activity, now, 0)
                        )
                    }
                    // Uses the same join and mute gates as DICE but its own clock,
                    // lastSendGuessTime, so a dice and a guess can be sent back to back.
                    RoomMoreActionPopupView.ActionType.GUESS -> {
                        if (!activity.isSocketEnterRoom) return Unit
                        if (RoomDataManager.mRoomInfo?.isRoomChatMute == 1 || RoomDataManager.getMicInfoByUid(AuthManager.userId)?.mMember?.isBanMessage == 1) {
                            ToastTools.show(activity.getString(R.string.ban_chat_tip))
                            return Unit
                        }
                        val now = System.currentTimeMillis()
                        if (now - activity.lastSendGuessTime < 4500) {
                            ToastTools.show(activity.getString(R.string.send_too_often_tip))
                            return Unit
                        }
                        // Same callback class as DICE, with index 1 and the "guessMsg" request
                        // type.
                        AppWebsocketClient.send(
                            BaseSocketReq("guessMsg", hashMapOf("roomId" to activity.mRoomId)),
                            SendDiceMessageCallback(activity, now, 1)
                        )
                    }
                    // The popup object is kept on the activity and reused, so the selected amount,
                    // recipients and custom value carry over from one opening to the next.
                    RoomMoreActionPopupView.ActionType.LUCKY_BAG -> {
                        if (activity.redPacketSendPopupView == null) {
                            activity.redPacketSendPopupView = RedPacketSendPopupView()
                        }
                        // The previous dialog is dismissed first. The binding is inflated only
                        // once and afterwards detached from its old parent, because Android lets a
                        // View have only one parent and adding an attached view to a new dialog
                        // would throw.
                        val binding = activity.redPacketSendPopupView?.apply {
                            dismiss()
                            if (this.binding == null) {
                                this.binding = ViewRedPacketSendPopupBinding.inflate(LayoutInflater.from(activity))
                            } else {
                                (this.binding!!.root.parent as? ViewGroup)?.removeView(this.binding!!.root)
                            }
                        }?.binding ?: return Unit
                        val availableAmounts = AppConfigManager.luckyBagAmountList
                        // Configured amounts are reduced to positive, distinct values in ascending
                        // order. For example, [50, 0, 10, 50] becomes [10, 50].
                        val uniqueValidAmounts = availableAmounts
                            .filter { it > 0 }
                            .distinct()
                            .sorted()
                        // The list is cut to the number of amount slots. When no valid configured
                        // amount remains, the slots' own default amounts are used instead.
                        val displayAmounts = uniqueValidAmounts.take(activity.redPacketSendPopupView?.amountOptionSlots.orEmpty().size).takeIf { it.isNotEmpty() }
                            ?: activity.redPacketSendPopupView?.amountOptionSlots.orEmpty().map { it.amount }
                        // The two iterators pair slots with values and stop at the shorter one.
                        // Slots left without a value get no option and are hidden further down.
                        val amountSlotIterator = activity.redPacketSendPopupView?.amountOptionSlots.orEmpty().iterator()
                        val amountValueIterator = displayAmounts.iterator()
                        activity.redPacketSendPopupView?.amountOptions = buildList {
                            while (amountSlotIterator.hasNext() && amountValueIterator.hasNext()) {
                                val slot = amountSlotIterator.next()
                                val amountValue = amountValueIterator.next()
                                add(
                                    RedPacketSendPopupView.LuckyBagAmount(
                                        amount = amountValue,
                                        optionViewId = slot.optionViewId,
                                        labelViewId = slot.labelViewId
                                    )
                                )
                            }
                        }

                        // Recipient counts come from config only when slots exist and both bounds
                        // are positive with min <= max; otherwise the list is empty and the slot
                        // defaults are used.
                        val minRecipients = AppConfigManager.luckBagRecipientMin
                        val maxRecipients = AppConfigManager.luckBagRecipientMax
                        val dynamicRecipientCounts: List<Int> = if (
                            activity.redPacketSendPopupView?.recipientOptionSlots.orEmpty().isNotEmpty() &&
                            minRecipients > 0 &&
                            maxRecipients > 0 &&
                            minRecipients <= maxRecipients
                        ) {
                            val availableSlotsSize = activity.redPacketSendPopupView?.recipientOptionSlots.orEmpty().size
                            when {
                                // With a single slot, or with equal bounds, only the minimum is
                                // offered.
                                availableSlotsSize == 1 || minRecipients == maxRecipients -> listOf(minRecipients)
                                // When the whole range fits, every integer is listed. For example,
                                // min 2, max 5 and 6 slots give [2, 3, 4, 5], and the two spare
                                // slots are hidden later.
                                maxRecipients - minRecipients + 1 <= availableSlotsSize -> {
                                    (minRecipients..maxRecipients).toList()
                                }
                                else -> {
                                    // Spread the counts evenly, always ending on the maximum
                                    val step = (maxRecipients - minRecipients).toDouble() / (availableSlotsSize - 1)
                                    // Each value is truncated with toInt. For example, min 1, max
                                    // 10 and 4 slots give step 3.0 and the counts 1, 4, 7, 10.
                                    MutableList(availableSlotsSize) { index ->
                                        (minRecipients + step * index).toInt()
                                    }.also { counts ->
                                        if (counts.isNotEmpty()) {
                                            // The last entry is pinned to the maximum, so
                                            // floating-point truncation of a product such as 9.999
                                            // cannot end the list below max.
                                            counts[counts.lastIndex] = maxRecipients
                                        }
                                    }.distinct()
                                }
                            }
                        } else emptyList()
                        // The list is cut to the slot count, falling back to the slots' default
                        // counts when it is empty.
                        val displayRecipients = dynamicRecipientCounts.take(activity.redPacketSendPopupView?.recipientOptionSlots.orEmpty().size).takeIf { it.isNotEmpty() }
                            ?: activity.redPacketSendPopupView?.recipientOptionSlots.orEmpty().map { it.count }
                        val recipientSlotIterator = activity.redPacketSendPopupView?.recipientOptionSlots.orEmpty().iterator()
                        val recipientValueIterator = displayRecipients.iterator()
                        activity.redPacketSendPopupView?.recipientOptions = buildList {
                            while (recipientSlotIterator.hasNext() && recipientValueIterator.hasNext()) {
                                val slot = recipientSlotIterator.next()
                                val count = recipientValueIterator.next()
                                add(
                                    RedPacketSendPopupView.LuckyBagRecipient(
                                        count = count,
                                        viewId = slot.viewId
                                    )
                                )
                            }
                        }

                        // Each built amount option shows its number in its label view and makes
                        // its container visible.
                        activity.redPacketSendPopupView?.amountOptions?.forEach { option ->
                            binding.root.findViewById<TextView>(option.labelViewId).text = option.amount.toString()
                            binding.root.findViewById<View>(option.optionViewId).visibility = View.VISIBLE
                        }
                        
                        // Slots that got no amount option are hidden. The !! operators rely on the
                        // popup created at the top of this branch.
                        activity.redPacketSendPopupView!!.amountOptionSlots.filter { slot ->
                            activity.redPacketSendPopupView!!.amountOptions.orEmpty().none { option ->
                                option.optionViewId == slot.optionViewId
                            }
                        }.forEach { slot ->
                            binding.root.findViewById<View>(slot.optionViewId).visibility = View.GONE
                        }

                        // For recipients the option view is the TextView itself, so its text and
                        // visibility are set together.
                        activity.redPacketSendPopupView!!.recipientOptions.forEach { option ->
                            binding.root
                                .findViewById<TextView>(option.viewId)
                                .apply {
                                    text = option.count.toString()
                                    visibility = View.VISIBLE
                                }
                        }

                        activity.redPacketSendPopupView!!.recipientOptionSlots.filter { slot ->
                            activity.redPacketSendPopupView!!.recipientOptions.orEmpty().none { option ->
                                option.viewId == slot.viewId
                            }
                        }.forEach { slot ->
                            binding.root.findViewById<View>(slot.viewId).visibility = View.GONE
                        }

                        // A previous selection is kept if it is still offered; otherwise the first
                        // option is used, and with no options the old value stays. For example, a
                        // selected 100 with options [10, 50] becomes 10.
                        val validSelectedAmount = activity.redPacketSendPopupView!!.amountOptions
                            .firstOrNull { option -> option.amount == activity.redPacketSendPopupView!!.selectedAmount }
                            ?.amount
                            ?: activity.redPacketSendPopupView!!.amountOptions.firstOrNull()?.amount
                            ?: activity.redPacketSendPopupView!!.selectedAmount
                        activity.redPacketSendPopupView!!.selectedAmount = validSelectedAmount
                        // Recipients follow the same rule: keep the prior count if offered, else
                        // the first option, else the unchanged prior value.
                        val validRecipients = activity.redPacketSendPopupView!!.recipientOptions
                            .firstOrNull { option -> option.count == activity.redPacketSendPopupView!!.selectedRecipients }
                            ?.count
                            ?: activity.redPacketSendPopupView!!.recipientOptions.firstOrNull()?.count
                            ?: activity.redPacketSendPopupView!!.selectedRecipients
                        activity.redPacketSendPopupView!!.selectedRecipients = validRecipients
                        // The custom-recipient field is refilled from the stored value, and left
                        // empty when that value is null.
                        binding.etCustomRecipients.hint = RedPacketSendPopupView.buildCustomRecipientHint()
                        binding.etCustomRecipients.setText(activity.redPacketSendPopupView?.customRecipientsValue?.toString().orEmpty())
                        // With no preset counts the custom input is forced on; a custom selection
                        // that has no stored value reverts to the presets.
                        if (activity.redPacketSendPopupView?.recipientOptions.orEmpty().isEmpty()) {
                            activity.redPacketSendPopupView?.isCustomRecipientsSelected = true
                        } else if (activity.redPacketSendPopupView?.isCustomRecipientsSelected == true && activity.redPacketSendPopupView?.customRecipientsValue == null) {
                            activity.redPacketSendPopupView?.isCustomRecipientsSelected = false
                        }

                        activity.redPacketSendPopupView?.updateAmountSelection(
                            binding,
                            activity.redPacketSendPopupView!!.selectedAmount
                        )
                        // null is passed in place of a preset count whenever the custom input is
                        // selected.
                        activity.redPacketSendPopupView?.updateRecipientSelection(
                            binding,
                            if (activity.redPacketSendPopupView?.isCustomRecipientsSelected == true) null else activity.redPacketSendPopupView!!.selectedRecipients
                        )

                        // Binding is skipped when listenersBound is already true, because the same
                        // binding object comes back on every opening.
                        if (activity.redPacketSendPopupView?.listenersBound != true) {
                            activity.redPacketSendPopupView!!.bindListeners(binding, activity)
                        }
                        
                        // BottomMenu serves here only as a host for the custom view, given an
                        // empty menu list; show() runs before the remaining setters. The dialog is
                        // stored on the popup, whose dismiss() is called at the start of the next
                        // opening.
                        BottomMenu.build()
                            .apply {
                                setMenuList(arrayOf<String>())
                                setBottomNonSafetyAreaBySelf(true)
                                show()
                                setAllowInterceptTouch(false)
                                setBackgroundColorRes(R.color.color_transparent)
                                setMaskColor(ContextCompat.getColor(activity, R.color.color_black_60))
                                setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                                setCustomView(RoomShareCustomView(6, binding.root))
                                setCancelable(true)
                                activity.redPacketSendPopupView?.dialog = this
                            }
                    }

                    // A counter whose status equals 1 is treated as running and gets a reset/stop
                    // sheet; any other status, including a missing counter, starts a new one.
                    RoomMoreActionPopupView.ActionType.COUNTER -> {
                        val activity = this.activity
                        val isRunning = RoomDataManager.roomCounterInfo?.status == 1
                        if (isRunning) {
                            showActionSheet(
                                activity,
                                arrayOf(
                                    activity.getString(R.string.room_counter_reset),
                                    activity.getString(R.string.room_counter_stop)
                                ),
                                AudioRoomActivityReportCallback(0, activity)
                            )
                        } else {
                            // The room uid must parse as a Long; a missing or non-numeric uid
                            // silently aborts the start.
                            val roomUid = RoomDataManager.mRoomInfo?.roomUid?.toLongOrNull() ?: return Unit
                            activity.lifecycleScope.launch {
                                // The result callback wraps a branch-3 instance, which passes the
                                // received counter info to syncRoomCounterState.
                                activity.requestRoomCounter(
                                    "/api/room/counter/start",
                                    roomUid,
                                    { info -> AudioRoomActivityLambda21(3, activity)(info) },
                                    activity.getString(R.string.room_counter_active)
                                )
                            }
                        }
                    }

                    RoomMoreActionPopupView.ActionType.CLEAR_CHAT -> {
                        val activity = this.activity
                        // Owners, sub-hosts and admins also get the "all users" option; everyone
                        // else can clear only their own view.
                        val canClearAll = RoomDataManager.isRoomOwner() ||
                                RoomDataManager.isRoomSubHost() ||
                                RoomDataManager.isRoomAdmin()
                        val optionAll = activity.getString(R.string.clear_chat_all_users)
                        val optionMe = activity.getString(R.string.clear_chat_me)
                        val actions = mutableListOf<String>().apply {
                            if (canClearAll) add(optionAll)
                            add(optionMe)
                        }

                        // The sheet and its rows are built fresh each time this action is chosen.
                        val actionSheetBinding = DialogChatRoomActionSheetBinding.inflate(activity.layoutInflater)
                        actionSheetBinding.vNavHeight.expandVirtualNavMargin(0f)

                        // Rows are inflated with the container as parent but not attached, so they
                        // get the container's layout params; the MarginLayoutParams cast below
                        // depends on that. Each row is then added by hand.
                        actions.forEachIndexed { index, action ->
                            val actionBinding = ItemChatRoomActionSheetBinding.inflate(
                                activity.layoutInflater,
                                actionSheetBinding.llActionContainer,
                                false
                            )
                            actionBinding.tvActionText.text = action
                            // The listener receives both option labels and the tapped row's text,
                            // so it can tell which action was chosen by comparing strings.
                            actionBinding.tvActionText.setOnClickListener(
                                AudioRoomChatClickListener(action, optionAll, activity, optionMe)
                            )
                            // Every row after the first gets a top margin, putting a gap between
                            // rows but none above the first.
                            if (index > 0) {
                                val layoutParams = actionBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.topMargin = activity.resources.getDimensionPixelSize(R.dimen.sw_12dp)
                                actionBinding.root.layoutParams = layoutParams
                            }
                            actionSheetBinding.llActionContainer.addView(actionBinding.root)
                        }

                        // Cancel dismisses whatever dialog actionSheetDialog holds at the moment
                        // of the click.
                        actionSheetBinding.tvCancel.setOnClickListener { activity.actionSheetDialog?.dismiss() }

                        // An earlier sheet is dismissed before the field is overwritten, so it is
                        // not left open with no reference to close it.
                        activity.actionSheetDialog?.dismiss()

                        activity.actionSheetDialog = BottomDialog.build()
                            .apply {
                                setBottomNonSafetyAreaBySelf(true)
                                show()
                                setAllowInterceptTouch(false)
                                setBackgroundColorRes(R.color.color_transparent)
                                setMaskColor(ContextCompat.getColor(activity, R.color.color_black_60))
                                setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                                setCustomView(RoomShareCustomView(2, actionSheetBinding.root))
                                setCancelable(true)
                            }
                    }

                    RoomMoreActionPopupView.ActionType.MUTE -> {
                        val newMute = !RTCManager.isMute
                        // isMute is changed only when the RTC call returns 0; a failed call leaves
                        // it as it was, so the next tap tries the same target again.
                        if (RTCManager.setLocalAudioPublishingMuted(newMute) == 0) {
                            RTCManager.isMute = newMute
                        }
                    }

                    RoomMoreActionPopupView.ActionType.TEXT -> {
                        // Only the owner or a sub-host may toggle room chat; anyone else is
                        // silently ignored.
                        if (!RoomDataManager.isRoomOwner() && !RoomDataManager.isRoomSubHost()) return Unit
                        val roomUid = RoomDataManager.mRoomInfo?.roomUid ?: return Unit
                        // New mute state: mute when chat is currently open, unmute otherwise
                        val chatMute = if ((RoomDataManager.mRoomInfo?.isRoomChatMute ?: 0) != 1) 1 else 0
                        // A null isRoomChatMute counts as 0, so the request then asks for 1. The
                        // toggle runs in a coroutine tied to the activity's lifecycle.
                        activity.lifecycleScope.launch { activity.toggleRoomChatEnable(roomUid, chatMute) }
                    }

                    RoomMoreActionPopupView.ActionType.EFFECT -> {
                        // GlobalEffectPopup is a reused holder: matcher keeps the open BottomMenu
                        // and groups keeps the inflated binding.
                        if (activity.globalEffectPopupView == null) {
                            activity.globalEffectPopupView = AudioRoomActivity.GlobalEffectPopup()
                        }
                        // Any open menu is dismissed and cleared, and the binding is inflated once
                        // and detached from its old parent on later openings.
                        val binding = activity.globalEffectPopupView?.apply {
                            (matcher as BottomMenu?)?.dismiss()
                            matcher = null
                            if (this.groups == null) {
                                val bindingInstance = DialogGlobalEffectPopupBinding.inflate(LayoutInflater.from(activity))
                                this.groups = bindingInstance
                                bindingInstance.vNavHeight?.let {
                                    it.expandVirtualNavMargin(0f)
                                }
                            } else {
                                val currentBinding = this.groups as DialogGlobalEffectPopupBinding
                                (currentBinding.root.parent as? ViewGroup)?.removeView(currentBinding.root)
                            }
                        }?.groups as DialogGlobalEffectPopupBinding? ?: return Unit

                        // Listeners are removed before the stored state is restored, so setting
                        // isChecked does not fire them and rewrite the preferences.
                        binding.swCar.setOnCheckedChangeListener(null)
                        binding.swEntryFloating.setOnCheckedChangeListener(null)
                        binding.swGiftAnimation.setOnCheckedChangeListener(null)
                        binding.swGiftFloating.setOnCheckedChangeListener(null)
                        binding.swAvatarFrame.setOnCheckedChangeListener(null)
                        // The switch shows on only when both the effect key and its sound key are
                        // true; SPUtils getBoolean returns false for a missing key.
                        binding.swCar.isChecked = SPUtils.getInstance().getBoolean("global_effect_car") &&
                            SPUtils.getInstance().getBoolean("global_effect_car_sound")
                        binding.swEntryFloating.isChecked = SPUtils.getInstance().getBoolean("global_effect_entry_floating")
                        binding.swGiftAnimation.isChecked = SPUtils.getInstance().getBoolean("global_effect_gift_animation") &&
                            SPUtils.getInstance().getBoolean("global_effect_gift_sound")
                        binding.swGiftFloating.isChecked = SPUtils.getInstance().getBoolean("global_effect_gift_floating")
                        binding.swAvatarFrame.isChecked = SPUtils.getInstance().getBoolean("global_effect_avatar_frame")

                        val context = binding.root.context as? AudioRoomActivity
                        // Toggling writes both keys, so the pair comes back into step. For
                        // example, car true and sound false shows off, and turning the switch on
                        // sets both to true.
                        binding.swCar.setOnCheckedChangeListener({ _, isChecked -> listOf("global_effect_car", "global_effect_car_sound").forEach { SPUtils.getInstance().put(it, isChecked) } })
                        binding.swEntryFloating.setOnCheckedChangeListener(GlobalEffectPopupViewSwitchListener(0))
                        binding.swGiftAnimation.setOnCheckedChangeListener({ _, isChecked -> listOf("global_effect_gift_animation", "global_effect_gift_sound").forEach { SPUtils.getInstance().put(it, isChecked) } })
                        binding.swGiftFloating.setOnCheckedChangeListener({ _, isChecked -> listOf("global_effect_gift_floating").forEach { SPUtils.getInstance().put(it, isChecked) } })
                        binding.swAvatarFrame.setOnCheckedChangeListener(GlobalEffectPopupViewSwitchListener(1))

                        // The menu is stored in matcher so the next opening can dismiss it; this
                        // sheet uses a transparent mask, unlike the other sheets.
                        activity.globalEffectPopupView?.matcher = BottomMenu.build()
                            .apply {
                                setMenuList(arrayOf<String>())
                                setBottomNonSafetyAreaBySelf(true)
                                show()
                                setAllowInterceptTouch(false)
                                setBackgroundColorRes(R.color.color_transparent)
                                setMaskColor(ContextCompat.getColor(activity, R.color.color_transparent))
                                setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                                setCustomView(RoomShareCustomView(5, binding.root))
                                setCancelable(true)
                            }
                    }

                    RoomMoreActionPopupView.ActionType.MUSIC -> {
                        // The music panel opens only after the socket has joined, when the module
                        // exists, the user is on a mic seat and the room id is not empty.
                        if (!activity.isSocketEnterRoom) return Unit
                        RoomDataManager.isOnMic(AuthManager.userId)
                        activity.rtcMusicModule?.let { module ->
                            if (!RoomDataManager.isOnMic(AuthManager.userId) || RoomDataManager.roomId.isEmpty()) {
                                return@let
                            }
                            module.showMusicPlayView(true)
                        }
                    }

                }
                return Unit
            }

            2 -> {
                // The argument must be a HomeGameItem.
                activity.openGame(it as HomeGameItem)
            }

            // Ids 3 and 4 both pass nullable counter info on to syncRoomCounterState.
            3 -> {
                activity.syncRoomCounterState(it as SocketRoomCounterInfo?)
            }

            4 -> {
                activity.syncRoomCounterState(it as SocketRoomCounterInfo?)
            }

            5 -> {
                // Id 5 takes no argument and syncs the counter with null.
                activity.syncRoomCounterState(null)
            }

            6 -> {
                val resp = it as LuckyBagListResp
                val uids = resp.list ?: emptyList()
                val now = System.currentTimeMillis()
                // For uids still listed the earlier receive time is kept, and new ones are stamped
                // with now. For example, {a: 100}, the list [a, b] and now 500 give {a: 100, b:
                // 500}. This is computed before the clear because it reads the old map.
                val copiedTimes = uids.associateWith { uid -> activity.luckyBagReceiveTimes[uid] ?: now }
                // Clearing and refilling drops the times of uids no longer in the list.
                activity.luckyBagReceiveTimes.clear()
                activity.luckyBagReceiveTimes.putAll(copiedTimes)
                activity.superLuckyBagIds = uids
                // A missing server time is stored as 0.
                activity.luckyBagServerTime = resp.serverAt ?: 0L
                activity.renderLuckyBagEntry(uids.size)
            }

            7 -> {
                // Id 7 resets all lucky-bag state and renders the entry with a count of zero.
                activity.superLuckyBagIds = emptyList()
                activity.luckyBagReceiveTimes.clear()
                activity.luckyBagServerTime = 0L
                activity.renderLuckyBagEntry(0)
            }

            8 -> {
                // Id 8 clears the initializing flag and the loading dialog, then shows an error;
                // the game layout is left in place.
                activity.isRoomYomiInitializing = false
                activity.loadingDialog.dismiss()
                activity.showGameError()
            }

            9 -> {
                val isOpen = it as Boolean
                // An open state hides the like view, and a closed one shows it.
                activity.vb.vRoomInfo.setLikeVisible(!isOpen)
            }

            10 -> {
                val initData = it as YomiGameInitResp
                activity.isRoomYomiInitializing = false
                val gameUrl = initData.gameUrl
                // Without a game URL the room game layout is torn down.
                if (gameUrl == null) {
                    activity.destroyRoomGameLayout()
                } else {
                    // The splash fallback is removed before it is posted again, so repeated
                    // initialisations keep one pending timer; it runs 15000 ms later unless it is
                    // removed first.
                    activity.roomHalfGameBinding?.flGameContainer?.removeCallbacks(activity.hideRoomGameSplashFallback)
                    activity.roomHalfGameBinding?.flGameContainer?.postDelayed(activity.hideRoomGameSplashFallback, 15000)
                    activity.roomYomiGameWebView?.loadYomiUrl(gameUrl)
                }
            }

            11 -> {
                // Id 11 clears the flag, shows the error and removes the game layout.
                activity.isRoomYomiInitializing = false
                activity.showGameError()
                activity.destroyRoomGameLayout()
            }

            else -> {
                // Any other id expects a ShareRoomDataResp, copies its message as text and
                // confirms with a toast.
                ClipboardUtils.copyText((it as ShareRoomDataResp).message.toString())
                ToastTools.show(activity.getString(R.string.copy_successfully))
            }
        }
        return Unit
    }
}
