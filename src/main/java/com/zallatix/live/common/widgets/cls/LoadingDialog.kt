/*
 * Keeps one AlertDialog builder styled with LoadingDialogStyle and shows a loading message that
 * can't be cancelled. Each call to show creates a new dialog and keeps only the latest one in
 * dialog, which dismiss closes.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.StringUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.ui.base.BaseActivity

/**
 * 通用loading弹窗
 **/
class LoadingDialog(context: Context) {

    var mContext: BaseActivity? = null
    lateinit var builder: AlertDialog.Builder
    lateinit var dialog: AlertDialog

    init {
        mContext = context as? BaseActivity
        builder = AlertDialog.Builder(context, R.style.LoadingDialogStyle)
        dialog = builder.create()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show(msg: String = StringUtils.getString(R.string.loading)) {
        // The finishing check runs only when the context was a BaseActivity; otherwise mContext is
        // null and the check is skipped.
        mContext?.let {
            if (it.isFinishing) {
                dialog.dismiss()
                return
            }
        }
        // Each call dismisses a visible previous dialog and then creates a fresh one from builder.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        dialog = builder.create()
        dialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
            setContentView(R.layout.view_loading_dialog)
            // This must come after setContentView, since loading_msg only exists once the layout
            // is set; !! throws if the view is missing.
            findViewById<TextView>(R.id.loading_msg)!!.text = msg
        }

    }
}
