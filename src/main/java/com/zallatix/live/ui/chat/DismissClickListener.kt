/*
 * Closes the given dialog when the view it is attached to is clicked.
 */
package com.zallatix.live.ui.chat

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

class DismissClickListener(private val dialog:CustomDialog):View.OnClickListener{
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
