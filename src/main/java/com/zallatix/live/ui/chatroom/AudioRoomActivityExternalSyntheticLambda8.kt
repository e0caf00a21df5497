/*
 * Handles taps on child views in four different lists, choosing the behavior from classId and
 * casting the stored target to match. For audio room seats it builds a menu of MicAction choices
 * from who sits on the tapped seat and the viewer's room role, then routes the chosen action to
 * the activity's popups, takeMic, kickMicUser or netCall-wrapped API calls. For the music playlist
 * it toggles a row's selection. For backpack and store grids it marks the tapped item selected,
 * refreshes the host screen's primary button and previews a car entrance animation when the
 * product carries one.
 */
package com.zallatix.live.ui.chatroom

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseQuickAdapter.OnItemChildClickListener
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.dto.SocketMemberBean
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.model.CarAnimationModel
import com.zallatix.live.model.RoomMicModel
import com.zallatix.live.model.StoreProductModel
import com.zallatix.live.ui.chatroom.music.view.MusicPlayListPopupView
import com.zallatix.live.ui.chatroom.views.MicAction
import com.zallatix.live.ui.items.BackpackActivity
import com.zallatix.live.ui.items.BackpackCategoryFragment
import com.zallatix.live.ui.items.StoreActivity
import com.zallatix.live.ui.items.StoreCategoryFragment

/**
 * Shared item-child click handler; [classId] selects which screen [target] belongs to:
 * 0 = audio room seat, 1 = music playlist, 2 = backpack, otherwise store.
 */
class AudioRoomActivityExternalSyntheticLambda8(private val target: Any, private val classId: Int) :
    OnItemChildClickListener<Any> {
    /**
     * Every branch ends with return, so exactly one screen's behavior runs per tap.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        // Each branch casts target to the type its classId implies, so a listener built with a
        // mismatched target and classId throws ClassCastException on the first tap.
        when (this.classId) {
            0 -> {
                val activity = target as AudioRoomActivity
                // The adapter item is only null-checked; the seat data used below comes from
                // RoomDataManager at the same position, so adapter positions and mic positions are
                // expected to line up.
                if (adapter.getItem(position) as RoomMicModel? !== null) {
                    val micModel =
                        RoomDataManager.getMicInfoByPosition(position)
                    // An occupied seat gets a member menu; a seat with no member, or a position
                    // RoomDataManager returns no model for, falls to the empty-seat branch.
                    if (micModel?.mMember !== null) {
                        val member = micModel.mMember
                        if (member != null) {
                            // Matching the seat's uid against the signed-in user's id decides
                            // between the own-seat menu and the menu for someone else.
                            if (member.uid.toString() == AuthManager.getUserId()) {
                                // Own seat offers leave, gift and profile with default labels
                                // (empty map); the callback maps more actions than are listed
                                // here.
                                activity.showActions(
                                    listOf(
                                        MicAction.LEAVE_MIC,
                                        MicAction.SEND_GIFT,
                                        MicAction.PROFILE,
                                    ),
                                    mapOf<MicAction, Int>(),
                                ) { action ->
                                    when (action) {
                                        MicAction.PROFILE -> activity.showMemberProfilePopup(
                                            member
                                        )

                                        MicAction.SEND_GIFT -> activity.showGiftPopup(AudioRoomActivity.buildGiftTargetUser(member))

                                        MicAction.INVITE -> activity.showInvitePopup(
                                            position
                                        )

                                        MicAction.REMOVE_FROM_SEAT -> activity.kickMicUser(
                                            member.uid
                                        )

                                        MicAction.TAKE_MIC -> activity.takeMic(position, null)

                                        MicAction.LOCK_ALL_SEATS -> activity.netCall { activity.apiLockAllSeats() }
                                        MicAction.LOCK_SEAT -> activity.netCall {
                                            activity.apiSeatInfo(
                                                position,
                                                0
                                            )
                                        }

                                        MicAction.LEAVE_MIC -> activity.netCall { activity.apiLeaveMic() }
                                        else -> {}
                                    }
                                }

                            }
                            else {
                                // Someone else's seat always offers gift and profile;
                                // REMOVE_FROM_SEAT is added only if canRemove ends true after the
                                // role checks below.
                                val actions = mutableListOf<MicAction>(
                                    MicAction.SEND_GIFT,
                                    MicAction.PROFILE,
                                )
                                // Starts false, so a null uid or a target who is the viewer leaves
                                // removal unavailable.
                                var canRemove = false
                                val uid = member.uid
                                if (uid != null) {
                                    val uidString = uid.toString()
                                    if (uidString != null) {
                                        if (uidString != AuthManager.getUserId()) {
                                            // A target who owns the room is never removable,
                                            // whatever the viewer's role.
                                            val isTargetOwner =
                                                RoomDataManager.isRoomOwner(uidString)
                                            if (!isTargetOwner) {
                                                val isTargetSubHost =
                                                    member.isRoomSubHost == true
                                                val isTargetAdmin =
                                                    member.isRoomAdmin == true
                                                // Base rule: only a target who is neither sub-host
                                                // nor admin is removable; the viewer's own role then
                                                // widens or narrows this.
                                                canRemove = !isTargetOwner && !isTargetSubHost && !isTargetAdmin
                                                // For a non-owner viewer, the sub-host and admin
                                                // flags come from the member bean on the viewer's
                                                // own seat, so a viewer who is not seated
                                                // (myMicPosition -1) counts as neither and cannot
                                                // remove anyone.
                                                if (!RoomDataManager.isRoomOwner()) {
                                                    val myMicPosition =
                                                        RoomDataManager.getMicPositionByUid(
                                                            AuthManager.getUserId()
                                                        )
                                                    val myMember: SocketMemberBean? =
                                                        if ((myMicPosition != -1)) RoomDataManager.getMicInfoByPosition(
                                                            myMicPosition
                                                        )?.mMember else null
                                                    val isMySubHost =
                                                        myMember?.isRoomSubHost == true
                                                    val isMyAdmin =
                                                        myMember?.isRoomAdmin == true
                                                    // A sub-host viewer may remove admins and plain
                                                    // members: a target admin makes isTargetAdmin true
                                                    // and canRemove becomes true, while a target
                                                    // sub-host leaves both false and canRemove false.
                                                    if (isMySubHost) {
                                                        if ((isTargetAdmin || canRemove)) {
                                                            canRemove = true
                                                        }
                                                        else {
                                                            canRemove = false
                                                        }
                                                    }
                                                    else if (!isMyAdmin) {
                                                        // A viewer with neither role never removes anyone;
                                                        // an admin viewer skips both branches and keeps the
                                                        // base rule, so can remove plain members only.
                                                        canRemove = false
                                                    }
                                                }
                                                else {
                                                    // The owner may remove any non-owner, sub-hosts and
                                                    // admins included.
                                                    canRemove = true
                                                }
                                            }
                                            else {
                                                canRemove = false
                                            }
                                        }
                                        else {
                                            canRemove = false
                                        }
                                    }
                                }
                                if (canRemove) {
                                    // Index 0 puts the removal option first in the menu, ahead of
                                    // gift and profile.
                                    actions.add(
                                        0,
                                        MicAction.REMOVE_FROM_SEAT
                                    )
                                }

                                // Same action routing as the own-seat menu; REMOVE_FROM_SEAT
                                // passes the target's uid to kickMicUser.
                                activity.showActions(
                                    actions,
                                    mapOf<MicAction, Int>()
                                ) { action ->
                                    when (action) {
                                        MicAction.PROFILE -> activity.showMemberProfilePopup(
                                            member
                                        )

                                        MicAction.SEND_GIFT -> activity.showGiftPopup(AudioRoomActivity.buildGiftTargetUser(member))

                                        MicAction.INVITE -> activity.showInvitePopup(
                                            position
                                        )

                                        MicAction.REMOVE_FROM_SEAT -> activity.kickMicUser(
                                            member.uid
                                        )

                                        MicAction.TAKE_MIC -> activity.takeMic(position, null)

                                        MicAction.LOCK_ALL_SEATS -> activity.netCall { activity.apiLockAllSeats() }
                                        MicAction.LOCK_SEAT -> activity.netCall {
                                            activity.apiSeatInfo(
                                                position,
                                                0
                                            )
                                        }

                                        MicAction.LEAVE_MIC -> activity.netCall { activity.apiLeaveMic() }
                                        else -> {}
                                    }
                                }

                            }

                        }
                    }
                    else {
                        // Empty seat: roles here come from RoomDataManager's no-argument queries
                        // rather than a seat member bean; owners and sub-hosts share the fullest
                        // menu.
                        val canManageSeats =
                            if ((RoomDataManager.isRoomOwner() || RoomDataManager.isRoomSubHost())) true else false
                        val isAdmin = RoomDataManager.isRoomAdmin()

                        val seatMicInfo = micModel?.mMicInfo
                        // isLock equal to 1 means locked; a null model or null mMicInfo counts as
                        // unlocked and gets the lock label.
                        val isSeatLocked = seatMicInfo != null && seatMicInfo.isLock == 1
                        // Scans every seat in the adapter, not just the tapped one, to decide the
                        // label for the all-seats action.
                        val emptySeats =
                            activity.roomMicAdapter.items.filter { elem ->
                                elem.mMember === null
                            }
                        // Needs at least one empty seat: three empty seats all with isLock 1 give
                        // the unlock-all label, while no empty seats at all give the lock-all
                        // label.
                        val allEmptySeatsLocked = (emptySeats.isNotEmpty()) && emptySeats.all { seat ->
                            seat.mMicInfo.isLock == 1
                        }
                        val seatLabel =
                            if ((isSeatLocked)) R.string.unlock_seat else R.string.lock_seat
                        val allSeatsLabel =
                            if ((allEmptySeatsLocked)) R.string.unlock_all_seats else R.string.lock_all_seats
                        // Only the two lock actions get custom labels, and the labels change only
                        // the text shown; the handlers below decide which request goes out.
                        val labels = mapOf(
                            Pair(MicAction.LOCK_SEAT, seatLabel),
                            Pair(MicAction.LOCK_ALL_SEATS, allSeatsLabel)
                        )

                        // Owner or sub-host: take the seat, invite someone to it, lock this seat
                        // or lock all seats.
                        if (canManageSeats) {
                            activity.showActions(
                                listOf(
                                    MicAction.TAKE_MIC,
                                    MicAction.INVITE,
                                    MicAction.LOCK_SEAT,
                                    MicAction.LOCK_ALL_SEATS,
                                ),
                                labels
                            ) { action ->
                                when (action) {
                                    MicAction.INVITE -> activity.showInvitePopup(
                                        position
                                    )

                                    MicAction.TAKE_MIC -> activity.takeMic(position, null)

                                    MicAction.LOCK_ALL_SEATS -> activity.netCall { activity.apiLockAllSeats() }
                                    MicAction.LOCK_SEAT -> activity.netCall {
                                        activity.apiSeatInfo(
                                            position,
                                            0
                                        )
                                    }

                                    MicAction.LEAVE_MIC -> activity.netCall { activity.apiLeaveMic() }
                                    else -> {}
                                }
                            }
                            Unit
                        }
                        else if (isAdmin) {
                            // Admin: the same menu without the lock-all action.
                            activity.showActions(
                                listOf(
                                    MicAction.TAKE_MIC,
                                    MicAction.INVITE,
                                    MicAction.LOCK_SEAT,
                                ),
                                labels
                            ) { action ->
                                when (action) {
                                    MicAction.INVITE -> activity.showInvitePopup(
                                        position
                                    )

                                    MicAction.TAKE_MIC -> activity.takeMic(position, null)

                                    MicAction.LOCK_ALL_SEATS -> activity.netCall { activity.apiLockAllSeats() }
                                    MicAction.LOCK_SEAT -> activity.netCall {
                                        activity.apiSeatInfo(
                                            position,
                                            0
                                        )
                                    }

                                    MicAction.LEAVE_MIC -> activity.netCall { activity.apiLeaveMic() }
                                    else -> {}
                                }
                            }
                            Unit
                        }
                        else {
                            // Any other user taps straight into taking the empty seat, with no
                            // menu shown.
                            activity.takeMic(position, null)
                        }
                    }

                }
                return
            }

            // Music playlist: tapping a row toggles its selection at that position and does
            // nothing else.
            1 -> {
                (target as MusicPlayListPopupView).toggleSelection(position)
                return
            }

            2 -> {
                // Backpack: the selection is stored in the fragment's adapter before the host
                // BackpackActivity refreshes its primary button, so the refresh sees the new
                // position.
                val fragment = target as BackpackCategoryFragment
                val mAdapter = fragment.mAdapter
                if (mAdapter != null) {
                    mAdapter.setSelectedPosition(position)
                }

                (fragment.selectionHost as BackpackActivity?)?.updatePrimaryButtonState()

                // Any product with a carBean previews its animation here; unlike the store branch
                // there is no itemType check.
                val product = adapter.getItem(position) as StoreProductModel?
                if (product !== null) {
                    val carBean = product.carBean
                    if (carBean !== null) {
                        // carAnimationHost is cast to BackpackActivity and the animation drawn on
                        // its carAniView; a null host skips the preview.
                        val host = fragment.carAnimationHost
                        if (host !== null) {
                            (host as BackpackActivity).vb.carAniView.drawCarAnim(
                                CarAnimationModel(
                                    carBean.animationType,
                                    carBean.animationSVGAUrl
                                )
                            )
                        }
                    }

                }

                return
            }

            else -> {
                // Store: the same select, refresh and preview flow as the backpack branch, with
                // StoreActivity as host.
                val fragment = target as StoreCategoryFragment
                val mAdapter = fragment.mAdapter
                if (mAdapter != null) {
                    mAdapter.setSelectedPosition(position)
                }

                // The nullable cast tolerates a missing host, but a host of another type throws
                // ClassCastException.
                val selectionHost = fragment.selectionHost as StoreActivity?

                selectionHost?.updatePrimaryButtonState()

                val product = adapter.getItem(position) as StoreProductModel?
                // Only car items (itemType 2) play an entrance animation preview
                if (product !== null && product.itemType == 2) {
                    val carBean = product.carBean
                    if (carBean !== null) {
                        val host = fragment.carAnimationHost
                        if (host !== null) {
                            (host as StoreActivity).vb.carAniView.drawCarAnim(
                                CarAnimationModel(
                                    carBean.animationType,
                                    carBean.animationSVGAUrl
                                )
                            )
                        }
                    }
                }
                return
            }
        }
    }


}
