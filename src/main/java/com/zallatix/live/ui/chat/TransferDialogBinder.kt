/*
 * Fills the transfer dialog's layout from a TransferDialogData and wires its two buttons when the
 * dialog binds its view. The target's name, id text, balance and avatar are only displayed. Both
 * amount fields are set to numeric input. Cancel dismisses the dialog. Confirm hands both fields,
 * the data and the onConfirm callback to TransferConfirmClickListener, which does all the
 * validation.
 */
package com.zallatix.live.ui.chat

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.ext.format
import com.zallatix.live.common.tools.ImageTools

class TransferDialogBinder(
    private val data: TransferPopupView.TransferDialogData,
    private val context: Context,
    private val onConfirm: (Long, CustomDialog) -> Unit,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val tvTargetName = v.findViewById<TextView>(R.id.tvTargetName)
        val tvTargetId = v.findViewById<TextView>(R.id.tvTargetId)
        val ivAvatar = v.findViewById<ImageView>(R.id.ivAvatar)
        val tvBalanceValue = v.findViewById<TextView>(R.id.tvBalanceValue)
        val etAmount = v.findViewById<AppCompatEditText>(R.id.etAmount)
        val etAmountagain = v.findViewById<AppCompatEditText>(R.id.etAmountAgain)
        val btnCancel = v.findViewById<TextView>(R.id.btnCancel)
        val btnConfirm = v.findViewById<TextView>(R.id.btnConfirm)

        tvTargetName.text = data.nickname
        tvTargetId.text = data.userIdText
        tvBalanceValue.text = data.balance.format()
        ImageTools.loadCircleImage(ivAvatar.context, ivAvatar, data.avatar)
        // Numeric input type shapes the keyboard only, so the confirm listener still parses and
        // range-checks the text itself.
        etAmount.inputType = InputType.TYPE_CLASS_NUMBER
        etAmountagain.inputType = InputType.TYPE_CLASS_NUMBER
        btnCancel.setOnClickListener(DismissClickListener(dialog))
        // The same dialog instance is passed through, so onConfirm gets it together with the
        // validated amount.
        btnConfirm.setOnClickListener(
            TransferConfirmClickListener(
                etAmount,
                etAmountagain,
                context,
                data,
                onConfirm,
                dialog
            )
        )
    }
}
