package com.zallatix.live.ui.chatroom

import android.content.Context
import com.kongzue.dialogx.dialogs.BottomMenu

/** A bottom list of items; onSelect gets the tapped item's index and text, then the sheet closes. */
fun showActionSheet(context: Context, items: Array<String>, onSelect: (Int, String) -> Unit) {
    BottomMenu.show(items).setOnMenuItemClickListener { _, text, index ->
        onSelect(index, text.toString())
        false
    }
}
