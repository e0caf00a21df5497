package com.zallatix.live.ui.chatroom.views

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewGiftComboBinding
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.AudioRoomClickListener

/**
 * The combo button laid over the room's bottom bar after a gift is sent; it goes away after a few
 * seconds or on [dismiss]. [onShown] runs once it is on screen, [onClosed] when it goes.
 */
class GiftComboButtonView {
    private var view: View? = null
    private var onClosed: (() -> Unit)? = null
    private val hide = Runnable { dismiss() }

    fun show(activity: AudioRoomActivity, anchor: ViewGroup, onShown: () -> Unit, onClosed: () -> Unit) {
        dismiss()
        val bind = ViewGiftComboBinding.inflate(activity.layoutInflater)
        bind.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
        bind.ivCombo.let { Glide.with(activity.applicationContext).load("file:///android_asset/combo.webp").into(it) }
        bind.root.setOnClickListener { dismiss() }
        // Another of the last gift; its success shows the button anew.
        bind.ivCombo.setOnClickListener(AudioRoomClickListener(17, activity))
        val root = activity.window.decorView as ViewGroup
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        root.addView(bind.root, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END).apply {
            topMargin = (location[1] - anchor.height).coerceAtLeast(0)
        })
        view = bind.root
        this.onClosed = onClosed
        bind.root.postDelayed(hide, COMBO_SHOW_MILLIS)
        onShown()
    }

    fun dismiss() {
        val shown = view ?: return
        shown.removeCallbacks(hide)
        (shown.parent as? ViewGroup)?.removeView(shown)
        view = null
        onClosed?.invoke()
        onClosed = null
    }

    private companion object {
        const val COMBO_SHOW_MILLIS = 3000L
    }
}
