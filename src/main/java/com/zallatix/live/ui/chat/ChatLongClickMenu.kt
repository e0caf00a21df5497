package com.zallatix.live.ui.chat

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import androidx.annotation.DrawableRes

/** One entry of a message's long-press menu. */
data class ChatLongClickMenuItem(
    @param:DrawableRes val iconRes: Int,
    val text: String,
    val action: Any
)

/** What a long-press menu entry does with the message. */
sealed class ContextMenuAction {
    object COPY : ContextMenuAction()
    object TRANSLATE : ContextMenuAction()
}

/**
 * Shows items in a popup at anchorView; a pick hands the item's action to onItemSelected, and
 * onClosePopup runs whenever the popup closes.
 */
fun Activity.showMenu(
    anchorView: View,
    items: List<ChatLongClickMenuItem>,
    onItemSelected: (Any) -> Unit,
    onClosePopup: () -> Unit
) {
    val popup = PopupMenu(this, anchorView)
    items.forEachIndexed { index, item -> popup.menu.add(0, index, index, item.text).setIcon(item.iconRes) }
    popup.setOnMenuItemClickListener { menuItem ->
        items.getOrNull(menuItem.itemId)?.let { onItemSelected(it.action) }
        true
    }
    popup.setOnDismissListener { onClosePopup() }
    popup.show()
}
