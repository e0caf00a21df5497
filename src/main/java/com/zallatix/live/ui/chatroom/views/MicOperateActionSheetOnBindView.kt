/*
 * Fills a bottom dialog's action sheet with one row per mic action, each showing an icon chosen by
 * the action and the label at the same index. Tapping a row passes that index and label to
 * onSelect, while the cancel view dismisses the dialog. list and labels are read in parallel by
 * index, so labels needs at least as many entries as list.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogMicOperateActionSheetBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemMicOperateActionBinding

class MicOperateActionSheetOnBindView(
    private val context: Context,
    private val list: List<MicAction>,
    private val labels: ArrayList<String>,
    private val onSelect: (index: Int, label: String) -> Unit,
    private val bind: DialogMicOperateActionSheetBinding,
    layout: LinearLayout,
) : OnBindView<BottomDialog>(layout) {

    override fun onBind(
        dialog: BottomDialog,
        view: View
    ) {
        bind.run {
            // Clearing first keeps rows from piling up if onBind runs more than once on the same
            // binding.
            llActionContainer.removeAllViews()

            list.forEachIndexed { index, action ->
                val itemBind = ItemMicOperateActionBinding.inflate(
                    LayoutInflater.from(context),
                    llActionContainer,
                    false
                )
                itemBind.ivActionIcon.setImageResource(
                    when (action) {
                        MicAction.TAKE_MIC -> R.mipmap.ic_op_mic_take
                        MicAction.LOCK_SEAT -> R.mipmap.ic_op_mic_lock
                        MicAction.LOCK_ALL_SEATS -> R.mipmap.ic_op_mic_lock_all
                        MicAction.LEAVE_MIC -> R.mipmap.ic_op_mic_leave
                        // Removing someone reuses the leave icon, just as INVITE below reuses the
                        // take icon.
                        MicAction.REMOVE_FROM_SEAT -> R.mipmap.ic_op_mic_leave
                        MicAction.INVITE -> R.mipmap.ic_op_mic_take
                        MicAction.SEND_GIFT -> R.mipmap.ic_op_mic_gift
                        MicAction.PROFILE -> R.mipmap.ic_op_mic_profile
                    }
                )

                itemBind.tvActionText.text = labels[index]

                itemBind.root.setOnClickListener {
                    // The index passed back is the row's position in list, not an ordinal of
                    // MicAction.
                    onSelect(index, labels[index])
                }

                // 设置间距
                if (index > 0) {
                    // Only rows after the first get a top margin, so spacing appears between rows
                    // and not above the first one.
                    val params = itemBind.root.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_12dp)
                    itemBind.root.layoutParams = params
                }

                llActionContainer.addView(itemBind.root)
            }

            tvCancel.setOnClickListener { dialog.dismiss() }
        }
    }
}
