/*
 * Records a tapped row both in the shared IntRef, read later on confirm, and in the adapter, then
 * redraws the list.
 */
package com.zallatix.live.ui.chatroom

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

internal class CountryPickListener(
    private val selected: Ref.IntRef,
    private val adapter: CountryListAdapter
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        selected.element = which
        adapter.selectedIndex = which
        adapter.notifyDataSetChanged()
    }
}
