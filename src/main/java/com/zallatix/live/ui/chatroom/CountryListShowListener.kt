/*
 * When the country dialog appears, marks the stored index as checked in its list view, skipping
 * any index outside countryList, such as a negative one.
 */
package com.zallatix.live.ui.chatroom

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class CountryListShowListener(
    private val dialog: AlertDialog,
    private val selected: Ref.IntRef,
    private val activity: AudioRoomConfigActivity
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val listView = dialog.getListView()
        val index = selected.element
        if (index >= 0 && index < activity.countryList.size) {
            listView.setItemChecked(selected.element, true)
        }
    }
}
