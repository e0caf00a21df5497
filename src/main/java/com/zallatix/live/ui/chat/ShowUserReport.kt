package com.zallatix.live.ui.chat

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogReportActionSheetBinding
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.zallatix.live.common.ext.dip2px

/** Report reasons offered for a user, as (tipOffType, label). */
private val reportReasons = listOf(
    1 to R.string.report_1, 2 to R.string.report_2, 3 to R.string.report_3, 4 to R.string.report_4,
    5 to R.string.report_5, 6 to R.string.report_6, 7 to R.string.report_7, 9 to R.string.report_9
)

/**
 * Shows the report sheet for the user called name; picking a reason closes the sheet and hands its
 * tipOffType to onSelected (the second argument is unused, null).
 */
fun showUserReport(context: Context, name: String, onSelected: (Int, Any?) -> Unit) {
    BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_report_action_sheet) {
        override fun onBind(dialog: BottomDialog, v: View) {
            val b = DialogReportActionSheetBinding.bind(v)
            b.tvTitle.text = name
            b.tvCancel.setOnClickListener { dialog.dismiss() }
            b.llActionContainer.removeAllViews()
            reportReasons.forEach { (type, label) ->
                val row = TextView(context).apply {
                    setText(label)
                    gravity = Gravity.CENTER
                    minHeight = dip2px(48)
                    setOnClickListener {
                        dialog.dismiss()
                        onSelected(type, null)
                    }
                }
                b.llActionContainer.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        }
    })
}
