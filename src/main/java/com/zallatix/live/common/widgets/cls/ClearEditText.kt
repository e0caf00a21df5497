/*
 * Adds a clear button to an edit field, showing an icon at the end edge only while the field is
 * focused and not empty, and clearing the text when that icon is tapped. Focus and text changes
 * decide whether the icon is shown, and touch events decide whether it was hit. The view registers
 * itself as its own touch and focus listener. Listeners set from outside are stored and called
 * only for events the clear icon does not take. A separate callback reports after each edit
 * whether the text is empty.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.blankj.utilcode.util.LogUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R

class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : RegexEditText(context, attrs, defStyleAttr),
    View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {
    /**
     * The wrapped icon's bounds are set to 60% of its intrinsic size, for example 40x40 becomes
     * 24x24. The touch hit zone in onTouch is still measured with the full intrinsic width.
     */
    private val clearDrawable: Drawable =
        ContextCompat.getDrawable(context, R.mipmap.ic_clear)!!
            .let {
                DrawableCompat.wrap(it).apply {
                    setBounds(
                        0,
                        0,
                        (intrinsicWidth * 0.6F).toInt(),
                        (intrinsicHeight * 0.6F).toInt()
                    )
                }
            }
    private var touchListener: OnTouchListener? = null
    private var focusChangeListener: OnFocusChangeListener? = null
    private var onTextChange: OnTextChange? = null

    /**
     * Called from afterTextChanged after every edit, with true when the resulting text has length
     * zero.
     */
    interface OnTextChange {
        fun textIsEmpty(isEmpty: Boolean)
    }

    /**
     * A new Drawable starts out visible, so this call changes its state to hidden and removes it
     * from the end slot before the first layout.
     */
    init {
        // 初始化 clear 图标为不可见状态
        setDrawableVisible(false)
        // super is used because the overrides below only store outside listeners; this registers
        // the view itself as the real listener, which then forwards to those stored ones.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    fun setOnTextChange(call: OnTextChange) {
        onTextChange = call
    }

    /**
     * The early return skips rebuilding the compound drawables when nothing changes. The start,
     * top and bottom drawables are kept, and only the end slot (index 2) is swapped.
     */
    private fun setDrawableVisible(visible: Boolean) {
        clearDrawable.let {
            if (it.isVisible == visible) return
            it.setVisible(visible, false)
            val existingDrawables = compoundDrawablesRelative
            // 传递 wrap drawable 过去
            setCompoundDrawablesRelative(
                existingDrawables[0],
                existingDrawables[1],
                if (visible) it else null,
                existingDrawables[3]
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text changes while unfocused, for example a setText from code, leave the icon as it is;
        // onFocusChange corrects it when focus arrives.
        if (isFocused) {
            val isEmptyText = s.isEmpty()
            setDrawableVisible(!isEmptyText)
        }

    }

    override fun afterTextChanged(editable: Editable?) {
        LogUtils.log(LogUtils.I, "TAG", "search_content_emp ${editable?.toString()}")
        // A null editable yields false here, because null == 0 is false.
        onTextChange?.textIsEmpty(editable?.length == 0)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        // LTR example: width 300, icon width 40, paddingEnd 10 gives offset 250, so the hit zone
        // is x 251 to 289. In RTL the zone runs from paddingStart + 1 up to paddingStart plus the
        // icon width.
        val offset: Int = when (layoutDirection) {
            View.LAYOUT_DIRECTION_LTR -> {
                width - clearDrawable.intrinsicWidth - paddingEnd
            }
            View.LAYOUT_DIRECTION_RTL -> {
                paddingStart
            }
            else -> 0
        }
        // 触摸点是否落在 clear 图标区域内
        val touchable = when (layoutDirection) {
            View.LAYOUT_DIRECTION_LTR -> x in (offset + 1) until (width - paddingEnd)
            View.LAYOUT_DIRECTION_RTL -> x in (offset + 1) until (paddingStart + clearDrawable.intrinsicWidth)
            else -> false
        }
        // Every event inside the zone is consumed while the icon is visible, so DOWN and MOVE
        // never reach the outside listener. Only UP clears the text, which in turn hides the icon
        // through onTextChanged when the field is focused.
        return if (clearDrawable.isVisible && touchable) {
            if (event.action == MotionEvent.ACTION_UP) {
                setText("")
            }
            true
        } else {
            touchListener?.onTouch(view, event) ?: false
        }
    }


    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val isVisible = hasFocus && !TextUtils.isEmpty(text)
        setDrawableVisible(isVisible)
        focusChangeListener?.onFocusChange(view, hasFocus)
    }


    /**
     * Replaces the default registration so that the self-listener set in init stays in place.
     */
    override fun setOnTouchListener(onTouchListener: OnTouchListener?) {
        touchListener = onTouchListener
    }

    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener?) {
        focusChangeListener = onFocusChangeListener
    }
}
