/*
 * Fills in a DialogX CustomDialog layout as a confirm prompt with a title, content text and cancel
 * and confirm buttons. The supplied layoutId must contain tvDialogTitle, tvDialogContent,
 * btnCancel, btnConfirm and vGap. The confirm button's parent must be a LinearLayout. With
 * noCancel set, the cancel button and gap are removed and confirm fills the row. Both buttons
 * dismiss the dialog, and only confirm runs the callback.
 */
package com.zallatix.live.common.widgets.cls

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.show

class ConfirmDialogOnBind(
    private val title: String,
    private val content: String?,
    private val noCancel: Boolean,
    private val onConfirm: () -> Unit,
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val tvDialogTitle = v.findViewById<TextView>(R.id.tvDialogTitle)
        val tvDialogContent = v.findViewById<TextView>(R.id.tvDialogContent)
        val btnCancel = v.findViewById<TextView>(R.id.btnCancel)
        val btnConfirm = v.findViewById<TextView>(R.id.btnConfirm)
        val vGap = v.findViewById<View>(R.id.vGap)

        // A title made only of whitespace also counts as blank and hides the title view.
        if (title.isBlank()) {
            tvDialogTitle.visibility = View.GONE
        } else {
            tvDialogTitle.visibility = View.VISIBLE
            tvDialogTitle.text = title
        }
        // A null content is shown as empty text, since TextView treats null as an empty string.
        tvDialogContent.text = content
        if (noCancel) {
            vGap.hide()
            btnCancel.visibility = View.GONE
            (btnConfirm.layoutParams as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                weight = 0f
                btnConfirm.layoutParams = this
            }
        } else {
            vGap.show()
            btnCancel.visibility = View.VISIBLE
            (btnConfirm.layoutParams as LinearLayout.LayoutParams).apply {
                // Width 0 with weight 1 lets confirm share the row with cancel through weights.
                width = 0
                weight = 1f
                btnConfirm.layoutParams = this
            }
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        // The dialog is dismissed before onConfirm runs, so the callback can open another dialog
        // without this one still showing.
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            onConfirm.invoke()
        }
    }


}
