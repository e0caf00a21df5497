@file:JvmName("MenuSheets")

package com.zallatix.live.common.widgets.cls

import android.app.Activity
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogAvatarSelectBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kongzue.dialogx.dialogs.BottomMenu

/** A bottom menu of [items] under [title]; [onSelect] gets the chosen text and its index. */
fun Activity.showBottomMenu(items: Array<String>, title: String, onSelect: (CharSequence, Int) -> Unit) {
    BottomMenu.show(title, null, items.toList()) { _, text, index ->
        onSelect(text, index)
        false
    }
}

fun showBottomMenu(activity: Activity, items: Array<String>, title: String, onSelect: (Int) -> Unit) =
    activity.showBottomMenu(items, title) { _, index -> onSelect(index) }

/** Asks whether the new avatar is a still picture or a GIF; the GIF row shows [vipTagRes]. */
fun showAvatarTypeSelect(activity: Activity, vipTagRes: Int, onStatic: () -> Unit, onGif: () -> Unit) {
    val dialog = BottomSheetDialog(activity)
    val vb = DialogAvatarSelectBinding.inflate(activity.layoutInflater)
    vb.tvStatic.setText(R.string.avatar_type_static)
    vb.tvGif.setText(R.string.avatar_type_gif)
    vb.ivVipTag.setImageResource(vipTagRes)
    vb.itemStatic.setOnClickListener {
        dialog.dismiss()
        onStatic()
    }
    vb.itemGif.setOnClickListener {
        dialog.dismiss()
        onGif()
    }
    dialog.setContentView(vb.root)
    dialog.show()
}
