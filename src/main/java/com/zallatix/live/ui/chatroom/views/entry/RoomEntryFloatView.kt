/*
 * A vertical container that inflates three entry rows with ids a, b and c and hands out the first
 * one that is idle. It is forced to left-to-right and does not clip its children, so rows moved by
 * translationX stay visible outside its bounds. The row list is built once after the views are
 * found, and setAnimationListener forwards one listener to all three rows.
 */
package com.zallatix.live.ui.chatroom.views.entry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenvebex.stickman.fighting.squad.idle.master.R

open class RoomEntryFloatView : LinearLayout {
    var roomFloatA: RoomEntryFloatItemView? = null
    var roomFloatB: RoomEntryFloatItemView? = null
    var roomFloatC: RoomEntryFloatItemView? = null
    var entryItemViews: ArrayList<RoomEntryFloatItemView>? = null

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }


    fun initView(context: Context?) {
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        textDirection = View.TEXT_DIRECTION_LTR
        clipChildren = false
        clipToPadding = false
        // The rows must be looked up before loadItemViews runs, or the cached list would be built
        // empty.
        val view = LayoutInflater.from(context).inflate(R.layout.view_room_entry_float, this)

        roomFloatA = view.findViewById(R.id.a)
        roomFloatB = view.findViewById(R.id.b)
        roomFloatC = view.findViewById(R.id.c)

        orientation = VERTICAL
        loadItemViews()
    }

    /**
     * Builds the list only on the first call and returns it from then on, so later changes to
     * roomFloatA, roomFloatB or roomFloatC are not reflected.
     */
    fun loadItemViews(): List<RoomEntryFloatItemView> {
        if (entryItemViews == null) {
            entryItemViews = ArrayList()
            roomFloatA?.let { entryItemViews!!.add(it) }
            roomFloatB?.let { entryItemViews?.add(it) }
            roomFloatC?.let { entryItemViews?.add(it) }
        }
        return entryItemViews!!
    }

    fun setAnimationListener(entryAnimListener: RoomEntryFloatItemView.EntryAnimListener?) {
        roomFloatA?.setAnimationListener(entryAnimListener)
        roomFloatB?.setAnimationListener(entryAnimListener)
        roomFloatC?.setAnimationListener(entryAnimListener)
    }

    /**
     * Scans the rows in order a, b, c and returns the first one with status 0, or null when all
     * three are busy.
     */
    fun firstIdleView(): RoomEntryFloatItemView? {
        val views = loadItemViews()
        if (!views.isEmpty()) {
            val n = views.size
            var i = 0
            while (i < n) {
                val view = views[i]
                if (view != null && view.status == 0) {
                    return view
                }
                i++
            }
        }
        return null
    }
}
