/*
 * View helpers for visibility, debounced clicks, mirroring and growing a view by the status or
 * navigation bar size. Each inset function installs a listener and then calls
 * requestInsetsWhenAttached, so the listener also runs for views that are not attached yet. The
 * navigation-bar versions store the first-seen size in a view tag, so repeated calls do not stack
 * the bar height.
 */
package com.zallatix.live.common.ext

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.manager.VipManager

const val VIEW_CLICK_DELAY = 600L

fun View?.hide() {
    this?.visibility = View.GONE
}

fun View?.show() {
    this?.visibility = View.VISIBLE
}

fun View?.inVisible() {
    this?.visibility = View.INVISIBLE
}

fun TextView.setVipGradientName(nickname: String, vipLevel: Int?) {
    this.text = VipManager.updateVipName(vipLevel, nickname)
}

fun View?.setDelayOnClickListener(onClick: (view: View) -> Unit) {
    // Each call gets its own lastClickTime, and starting at 0 lets the first click through.
    // Example: clicks at 1000 and 1500 ms, the second is dropped because 500 < 600.
    var lastClickTime = 0L
    this?.setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime >= VIEW_CLICK_DELAY) {
            lastClickTime = currentTimeMillis
            onClick(it)
        }
    }
}

fun View?.viewFitLanguage() {
    // Setting scaleX to -1 mirrors the view horizontally in right-to-left layouts, and 1 restores
    // it.
    if (isRight2Left()) {
        this?.scaleX = -1f
    } else {
        this?.scaleX = 1f
    }
}

fun View.expandStatusBarHeight() {
    // 监听 insets 变化
    ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, insets: WindowInsetsCompat ->
        val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        // 调整顶部布局高度
        val lp = v.layoutParams
        // The height is replaced, not added to, so the view becomes a spacer exactly as tall as
        // the status bar.
        lp.height = statusBarHeight
        v.layoutParams = lp

        // The insets are returned unconsumed, so other views can still receive them.
        insets
    }
    // 手动请求一次 insets（有些页面会迟一步挂上 window）
    requestInsetsWhenAttached()
}

/**
 * 用于给底部控件增加「虚拟导航栏高度」的函数
 * @param addHeightDp 额外增加的高度。单位：dp
 */
fun View.expandVirtualNavHeight(addHeightDp: Float = 0f) {
    // 保存原始高度（首次调用时记录）
    val tagKey = R.id.tag_initial_nav_height
    // Negative heights such as MATCH_PARENT or WRAP_CONTENT are treated as 0.
    val initialHeight = layoutParams.height.takeIf { it >= 0 } ?: 0
    // A later call reads the tag, not the already enlarged height. Example: 48 px plus a 63 px bar
    // gives 111, and a second call still starts from 48.
    val originalHeight = getTag(tagKey) as? Int ?: initialHeight.also { setTag(tagKey, it) }
    val addHeight = addHeightDp.dip2px()

    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        val layoutParams = v.layoutParams
        layoutParams.height = originalHeight + navBarHeight + addHeight
        v.layoutParams = layoutParams
        insets
    }
    // 确保 attached 时请求 insets
    requestInsetsWhenAttached()
}

fun View.expandVirtualNavMargin(addHeight: Float) {
    // Views without margin layout params are left unchanged.
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return

    // 保存原始底部外边距（首次调用时记录）
    val tagKey = R.id.tag_initial_nav_bottom_margin
    val initialMargin = lp.bottomMargin
    val originalMargin = getTag(tagKey) as? Int ?: initialMargin.also { setTag(tagKey, it) }

    val addMarginPx = addHeight.dip2px()

    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val mlp = v.layoutParams as? ViewGroup.MarginLayoutParams
        mlp?.let {
            it.bottomMargin = originalMargin + navBarHeight + addMarginPx
            v.layoutParams = it
        }
        insets
    }

    requestInsetsWhenAttached()
}

fun View.requestInsetsWhenAttached() {
    if (this.isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself, so insets are requested only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
