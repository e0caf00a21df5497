/*
 * Routes clicks from the gift menu popup to one action, chosen by the classId given at
 * construction. The actions are opening ReloadActivity, toggling the gift count dropdown, checking
 * and sending the selected gift, or switching the send mode. All state lives on the
 * GiftMenuPopupView passed in: the listener reads its adapter, target user, mic selection and
 * count, and calls back into it. The send path first works out the recipient list and checks it
 * against the gift's flags. Only then does it dismiss the current dialog and hand the gift, count
 * and recipients to the popup's listener.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.view.View
import android.content.Intent
import com.kongzue.dialogx.dialogs.BottomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.GiftMenuItem
import com.zallatix.live.ui.chatroom.adapter.GiftMicMemberItem
import com.zallatix.live.ui.reload.ReloadActivity
import com.zallatix.live.common.ext.dip2px

/**
 * Each instance serves one control: classId fixes which branch of onClick runs, and every value
 * above 6 behaves like 6.
 */
class GiftMenuPopupViewClickListener(
    private val popup: GiftMenuPopupView,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // list stays null when sending in ALL mode with no fixed target, so onSendGift then gets
        // null as its recipients; i starts at 1, the count used for single-send-only gifts.
        var list: List<Long>? = null
        var i = 1
        val mode = GiftSendMode.MIC
        val mode1 = GiftSendMode.ALL
        val view1 = popup
        when (classId) {
            // classIds 0 and 2 do the same thing, and a null activity context turns the click into
            // a no-op.
            0 -> {
                val activityCtx = view1.activityCtx
                if (activityCtx != null) {
                    activityCtx.startActivity(Intent(activityCtx, ReloadActivity::class.java))
                }
                return
            }
            1 -> {
                val giftPagerAdapter = view1.giftPagerAdapter
                if (giftPagerAdapter != null) {
                    val selectedGift = giftPagerAdapter.getSelectedGift(view1.currentTabIndex)
                    // A gift flagged single-send-only never opens the count picker; the popup pins
                    // its count instead.
                    if (selectedGift != null && selectedGift.isSingleSendOnlyGift) {
                        view1.enforceSingleGiftCount()
                        return
                    }
                }
                val vb = view1.vb
                val btnGiftCount = vb.btnGiftCount
                var giftCountPopup = view1.giftCountPopup
                // The count popup is created lazily on first use, and if it is still null after
                // creation the click is dropped.
                if (giftCountPopup == null) {
                    view1.ensureGiftCountPopup()
                    giftCountPopup = view1.giftCountPopup ?: return
                }
                // The count button works as a toggle, and GiftMenuPopupViewDismissListener clears
                // the same selected flag when the popup closes.
                if (giftCountPopup.isShowing) {
                    view1.hideGiftCountPanel()
                } else {
                    val vb1 = view1.vb
                    vb1.btnGiftCount.isSelected = true
                    val giftCountBinding = view1.giftCountBinding
                    if (giftCountBinding != null) {
                        // Measuring with UNSPECIFIED specs gives the panel's natural height before
                        // it is shown, because measuredHeight stays zero until a measure pass has
                        // run.
                        giftCountBinding.root.measure(
                            android.view.View.MeasureSpec.makeMeasureSpec(
                                0,
                                android.view.View.MeasureSpec.UNSPECIFIED
                            ), android.view.View.MeasureSpec.makeMeasureSpec(
                                0,
                                android.view.View.MeasureSpec.UNSPECIFIED
                            )
                        )
                        // The negative y offset lifts the panel above the button. For example, a
                        // 120px button, a 300px panel and dip2px(6f) returning 18 give -438, which
                        // puts the panel's bottom 6dp above the button's top.
                        giftCountPopup.showAsDropDown(
                            btnGiftCount,
                            0,
                            -btnGiftCount.height - giftCountBinding.root.measuredHeight - dip2px(
                                6.0f
                            )
                        )
                    }
                }
                return
            }
            2 -> {
                val activityCtx = view1.activityCtx
                if (activityCtx != null) {
                    activityCtx.startActivity(Intent(activityCtx, ReloadActivity::class.java))
                }
                return
            }
            3 -> {
                val activityCtx: Context? = view1.activityCtx
                if (activityCtx != null) {
                    val giftPagerAdapter = view1.giftPagerAdapter
                    val selectedGift: GiftMenuItem? =
                        if (giftPagerAdapter != null) giftPagerAdapter.getSelectedGift(view1.currentTabIndex) else null
                    // If no gift is selected on the current tab, a toast is shown and nothing is
                    // sent.
                    if (selectedGift == null) {
                        ToastTools.show(activityCtx.getString(R.string.select_gift_tip))
                    } else {
                        val targetUser = view1.targetUser
                        val selectedMicUidSet = view1.selectedMicUidSet
                        // In MIC mode with no fixed target, the mic list is refreshed first so the
                        // checks below see current members; an empty stage and an empty selection
                        // each get their own message.
                        if (targetUser == null && view1.sendMode == mode) {
                            view1.refreshMicMemberList(false, true)
                            if (view1.micMemberItems.isEmpty()) {
                                ToastTools.show(activityCtx.getString(R.string.gift_no_one_on_mic))
                                return
                            } else if (selectedMicUidSet.isEmpty()) {
                                ToastTools.show(activityCtx.getString(R.string.gift_choose_one_first))
                                return
                            }
                        }
                        // targetUser is read again after the refresh, and a fixed target always
                        // wins, giving a one-element list.
                        val targetUser2 = view1.targetUser
                        if (targetUser2 != null) {
                            list = listOf(targetUser2.uid)
                        } else if (view1.sendMode != mode1) {
                            if (selectedMicUidSet.isEmpty()) {
                                ToastTools.show(activityCtx.getString(R.string.gift_select_mic_tip))
                                return
                            }
                            val micMemberItems = view1.micMemberItems
                            val list2 = ArrayList<GiftMicMemberItem>()
                            for (t in micMemberItems) {
                                if (selectedMicUidSet.contains(t.uid)) {
                                    list2.add(t)
                                }
                            }
                            val list3 = ArrayList<Long>()
                            list = list3
                            for (t : GiftMicMemberItem in list2 ) {
                                list3.add(t.uid)
                            }
                        }
                        // A special gift is refused in ALL mode (null list) or for more than one
                        // uid, so only a list of at most one uid passes.
                        if (selectedGift.isSpecialGift == true && (list == null || list.size > 1)) {
                            ToastTools.show(activityCtx.getString(R.string.gift_only_one_person_tip))
                            return
                        }
                        // The dialog is dismissed only after every check has passed, so a refused
                        // send leaves it open.
                        val currentDialog: BottomDialog? = view1.currentDialog
                        if (currentDialog != null) {
                            currentDialog.dismiss()
                        }
                        // Single-send-only gifts always go out with count 1, whatever
                        // selectedGiftCount holds.
                        if (!selectedGift.isSingleSendOnlyGift) {
                            i = view1.selectedGiftCount
                        }
                        val listener = view1.listener
                        // With no listener set, the gift is not sent even though the dialog has
                        // already been dismissed.
                        if (listener != null) {
                            listener.onSendGift(selectedGift, i, list)
                            return
                        }
                        return
                    }
                }
                return
            }
            // classIds 4 and 5 both select MIC mode, while 6 and every other value select ALL; the
            // false flag is passed to updateSendMode unchanged.
            4 -> {
                view1.updateSendMode(mode, false)
                return
            }
            5 -> {
                view1.updateSendMode(mode, false)
                return
            }
            6 -> {
                view1.updateSendMode(mode1, false)
                return
            }
            else -> {
                view1.updateSendMode(mode1, false)
                return
            }
        }
    }
}
