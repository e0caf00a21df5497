/*
 * Full-screen dialog base that inflates a fixed layout and hands it to subclasses. onCreateViewEx
 * makes the window transparent and untitled, inflates the layout and, when its root is a
 * LinearLayout, passes it to addView. initView then sets up the R.id.main view as a tap-to-dismiss
 * area according to the is_cancelable argument and calls the abstract initView(baseLayout).
 * onStart sizes the window to the screen.
 */
package com.zallatix.live.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import com.blankj.utilcode.util.ScreenUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R

abstract class CommonFullDialogFragment : CommonDialogFragment(), View.OnClickListener {
    /**
     * 全屏模式的根view ： 是一个 线性布局
     */
    var mDinoView: View? = null
    var lyDinoframe: LinearLayout? = null

    final override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialog?.let {
            val window = it.window
            window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //设置背景为透明
                // requestFeature has to run before the window content is set, which is why it is
                // called here while the view is still being created.
                window.requestFeature(Window.FEATURE_NO_TITLE) //无标题
                dialog?.setCanceledOnTouchOutside(false)
            }
        }

        /**
         * 通过LayoutInflater来解析，R.layout.view_dialog_fragment_full_screen为当前view
         */
        mDinoView = inflater.inflate(
            R.layout.view_dialog_fragment_full_screen,
            container,
            false
        )

        /**
         * 当前view为LinearLayout时交给子类添加内容
         */
        if (mDinoView is LinearLayout) {
            addView(mDinoView as LinearLayout)
        }
        return mDinoView
    }

    final override fun initView() {
        mDinoView?.let {
            lyDinoframe = it.findViewById(R.id.main)

            arguments?.apply {
                // is_cancelable defaults to true, so only an explicit false disables the main view
                // and removes its click listener; with no arguments at all, neither branch runs.
                if (!getBoolean("is_cancelable", true)) {
                    lyDinoframe?.apply {
                        isEnabled = false
                        setOnClickListener(null)
                    }
                } else {
                    lyDinoframe?.apply {
                        isEnabled = true
                        setOnClickListener(this@CommonFullDialogFragment)
                    }
                }
            }

            if (it is LinearLayout) {
                initView(it)
            }
        }
    }

    /**
     * Taps on the main view dismiss the dialog; clicks from any other view are ignored here.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.main) {
            dismiss()
        }
    }

    open fun addView(baseLayout: LinearLayout) {}
    abstract fun initView(baseLayout: LinearLayout)

    override fun onStart() {
        super.onStart()
        try {
            dialog?.let { dialog: Dialog ->
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    val lp: WindowManager.LayoutParams = dialogWindow.attributes
                    val sWidth = ScreenUtils.getScreenWidth()
                    val sHeight = ScreenUtils.getScreenHeight()
                    // A zero width or height falls back to MATCH_PARENT; otherwise the window gets
                    // the exact screen size, for example 1080 by 2400 pixels.
                    if (sWidth == 0 || sHeight == 0) {
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT
                    } else {
                        lp.width = sWidth
                        lp.height = sHeight
                    }
                    dialogWindow.attributes = lp
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
