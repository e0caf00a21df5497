/*
 * Builds a title bar from an inflated binding: a status-bar spacer, a back icon, a title and an
 * optional right-side action. The title text and its visibility come from the common_title_view
 * attributes once, at construction. Clicks on the back icon go to a TitleViewListener, and clicks
 * on the right action go to a lambda. Setters change the title, icon, colors and right action
 * afterwards.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewCommonTitleBinding
import com.zallatix.live.common.ext.expandStatusBarHeight
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.ext.viewFitLanguage

/**
 * The AttributeSet is non-null, so the generated constructors all take one and the view is meant
 * to be inflated from XML.
 */
class CommonTitleView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    interface TitleViewListener {
        fun onBackClick(v: View)
    }

    private var mListener: TitleViewListener? = null

    fun setListener(l: TitleViewListener) {
        mListener = l
    }

    /**
     * First read inside init, which inflates the layout and attaches it to this view.
     */
    private val vb by lazy { ViewCommonTitleBinding.inflate(LayoutInflater.from(context), this, true) }

    private val mTitle: String?
    private val isHideTitle: Boolean

    init {
        val array = context.obtainStyledAttributes(attr, R.styleable.common_title_view)
        mTitle = array.getString(R.styleable.common_title_view_title)
        isHideTitle = array.getBoolean(R.styleable.common_title_view_hide_title, false)

        // The typed array is recycled right after both values are read; it must not be used
        // afterwards.
        array.recycle()

        vb.vStatusBar.expandStatusBarHeight()

        vb.tvTitle.text = mTitle
        if (isHideTitle) {
            vb.tvTitle.hide()
        } else {
            vb.tvTitle.show()
        }

        vb.ivLeft.viewFitLanguage()
        vb.ivLeft.setOnClickListener { v: View ->
            mListener?.onBackClick(v)
        }
        // The lambda reads rightActionListener only when a click happens. That field is declared
        // later, and its "= null" initializer runs after this init block, so any value set to it
        // here would be overwritten.
        vb.tvRightAction.setOnClickListener { v: View ->
            rightActionListener?.invoke(v)
        }
    }


    fun setTitle(text: String) {
        vb.tvTitle.text = text
    }

    fun setLeftRes(resId: Int) {
        vb.ivLeft.setImageResource(resId)
    }

    fun setTitleColor(@ColorInt color: Int) {
        vb.tvTitle.setTextColor(color)
    }

    /**
     * Takes a color resource id, not a color int, and resolves it through the application context.
     * setTitleColor, by contrast, takes a color int.
     */
    fun setTitleBg(color: Int) {
        vb.llNavRoot.setBackgroundColor(
            ContextCompat.getColor(
                Utils.getApp(),
                color
            )
        )
    }

    fun setTransparent() {
        setTitleBg(R.color.color_transparent)
    }

    private var rightActionListener: ((v: View) -> Unit)? = null

    /**
     * Shows the action even when s or listener is null. A null listener makes clicks do nothing.
     */
    fun setRightAction(s: String?, listener: ((v: View) -> Unit)?) {
        rightActionListener = listener
        vb.tvRightAction.text = s
        vb.tvRightAction.show()
    }

    /**
     * Clearing the listener as well as hiding the view stops a stale callback from firing if the
     * action is shown again by other means.
     */
    fun hideRightAction() {
        rightActionListener = null
        vb.tvRightAction.hide()
    }

    /**
     * The returned view is separate from tvRightAction and is not changed by setRightAction or
     * hideRightAction.
     */
    fun getRightTitle(): TextView {
        return vb.tvRightTitle
    }
}
