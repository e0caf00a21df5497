/*
 * Handles the user popup's menu buttons. classId 0 opens a bottom sheet for picking a kick-out
 * duration. Any other value asks for confirmation before taking the user off their mic seat. The
 * kick-out sheet reuses one layout binding and one dialog slot kept on the owner popup, so opening
 * it again replaces the earlier sheet instead of stacking another. The picked index reaches
 * KickoutConfirmListener through a shared IntRef.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogRoomKickoutTimeBinding
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.manager.RoomDataManager
import kotlin.jvm.internal.Ref

class PopupMenuAction(
    private val owner: RoomUserPopupView,
    private val context: Context,
    private val uid: Long,
    private val classId: Int
) : (View) -> Unit {

    override fun invoke(view: View) = when (classId) {
        0 -> onKickButtonClicked()
        else -> onDownMicButtonClicked()
    }

    private fun onKickButtonClicked() {
        // Configured durations are cleaned before display. For example, [2, 0, 24, 2, 1] becomes
        // [1, 2, 24], dropping non-positive values and duplicates and sorting ascending.
        val times = AppConfigManager.kickoutRoomTime.filter { it > 0L }.distinct().sorted()
        // With no usable duration the user popup stays open and only a failure toast shows.
        if (times.isEmpty()) {
            ToastTools.show(context.getString(R.string.operation_failed))
            return
        }
        owner.dismiss()
        val existing = owner.kickoutBinding
        // The layout is inflated once and kept on the owner for later opens.
        if (existing == null) {
            val created = DialogRoomKickoutTimeBinding.inflate(LayoutInflater.from(context))
            owner.kickoutBinding = created
            created.root.expandVirtualNavMargin(0f)
        } else {
            // Detach the reused layout from its previous parent before showing it again
            (existing.root.parent as? ViewGroup)?.removeView(owner.kickoutBinding?.root)
        }
        val binding = owner.kickoutBinding ?: return
        val selected = Ref.IntRef()
        // Index 0, the shortest duration, starts selected. The adapter's callback writes each pick
        // into the ref that the confirm listener reads.
        val adapter = RoomUserPopupView.KickoutTimeAdapter(context, times, selected.element) { pos, _ -> selected.element = pos }
        binding.rvTimes.layoutManager = LinearLayoutManager(context)
        binding.rvTimes.adapter = adapter
        binding.tvConfirm.setOnClickListener(KickoutConfirmListener(times, selected, owner, context, uid))
        // Any earlier kick-out sheet is closed before the new one takes its slot.
        owner.kickoutDialog?.dismiss()
        val menu = BottomMenu.build()
        // An empty menu list leaves the custom kick-out view as the sheet's only content.
        menu.setMenuList(emptyArray<String>())
        menu.setBottomNonSafetyAreaBySelf(true)
        menu.show()
        menu.setAllowInterceptTouch(true)
        menu.setBackgroundColorRes(R.color.color_transparent)
        menu.setMaskColor(ContextCompat.getColor(context, R.color.color_black_60))
        menu.dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
        menu.setCustomView(RoomSharePopupViewShowBinder(8, binding.root))
        menu.setCancelable(true)
        owner.kickoutDialog = menu
    }

    private fun onDownMicButtonClicked() {
        val roomId = RoomDataManager.roomId
        // Without a current room, no confirmation is shown.
        if (roomId.isBlank()) return
        val title = context.getString(R.string.lock_the_seat_title)
        val desc = context.getString(R.string.lock_the_seat_desc)
        // DownMicAction runs on confirm and looks up the user's seat at that moment, not when the
        // dialog opens.
        val dialog = CustomDialog.show(
            ConfirmDialogOnBind(title, desc, false, DownMicAction(uid, roomId), R.layout.dialog_confirm)
        )
        dialog.maskColor = context.getColor(R.color.color_black_60)
        dialog.refreshUI()
        dialog.dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
    }
}
