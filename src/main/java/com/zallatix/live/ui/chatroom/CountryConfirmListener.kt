/*
 * Applies the country chosen in the selection dialog when the user confirms, reading the index
 * that CountryPickListener stored in the shared IntRef.
 */
package com.zallatix.live.ui.chatroom

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class CountryConfirmListener(
    private val activity: AudioRoomConfigActivity,
    private val selected: Ref.IntRef,
    private val current: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // No request is sent when the index is out of range, the code is empty, or the name
        // matches current; a nameless country compares by its code.
        val selectedCountry = activity.countryList.getOrNull(selected.element) ?: return
        val code = selectedCountry.code.orEmpty()
        if (code.isEmpty()) return
        val name = selectedCountry.name ?: code
        if (name == current) return
        selectedCountry.icon
        val roomUid = activity.tryGetRoomUid()
        if (roomUid != null) {
            activity.loadingDialog.show()
            activity.lifecycleScope.launch { UpdateRoomCountryAction(activity, roomUid, code).run() }
        }
    }
}
