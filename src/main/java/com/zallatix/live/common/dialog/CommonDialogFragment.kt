/*
 * Base DialogFragment whose subclasses build their content through hooks. onCreateView calls
 * onCreateViewEx to get the root, stores it in mRootView and passes it to findViews, and
 * onActivityCreated later calls initView. Many lifecycle and show overrides wrap the super call in
 * try/catch, printing the stack trace instead of rethrowing. Several of them are final, so
 * subclasses extend only the open hooks.
 */
package com.zallatix.live.common.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.blankj.utilcode.util.KeyboardUtils

import java.lang.ref.WeakReference

open class CommonDialogFragment : DialogFragment() {

    /**
     * Root returned by onCreateViewEx; it stays null when a subclass does not override that hook,
     * and onCreateView then returns null.
     */
    var mRootView: View? = null

    override fun onAttach(context: Context) {
        try {
            super.onAttach(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val data = WeakReference(activity)
        val data2 = this.arguments
        // initView runs after onCreateView, so any views found in findViews are already available
        // here.
        initView()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //初始化root
        mRootView = onCreateViewEx(inflater, container)
        //findviews
        findViews(mRootView)
        return mRootView
    }

    open fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    //通用findviews
    open fun findViews(rootView: View?) {}

    open fun initView() {}

    final override fun onDestroyView() {
        try {
            super.onDestroyView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this fragment in its own transaction before showing it again; both
            // transactions go to the same manager, so the removal is queued ahead of the add from
            // super.show.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns the back-stack id from super.show, or 0 if showing threw.
        return try {
            super.show(transaction, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    final override fun onDetach() {
        try {
            super.onDetach()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    final override fun onDestroy() {
        try {
            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            // Hides the soft keyboard for the host activity before dismissing; requireActivity
            // throws when the fragment is detached, and the catch then skips dismiss as well.
            KeyboardUtils.hideSoftInput(requireActivity())
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            super.onDismiss(dialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun onStop() {
        try {
            super.onStop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        try {
            super.onStart()
            val dialog: Dialog? = getDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }
}
