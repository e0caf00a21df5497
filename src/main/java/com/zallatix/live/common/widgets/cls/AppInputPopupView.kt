/*
 * Builds and shows a text-entry dialog: an edit field with input filters and an optional character
 * counter, inside an AlertDialog whose confirm button validates before passing the text on.
 * Filters cap the length and block edits that would start the text with a space as the user types.
 * The confirm handler re-checks the leading space, the min-to-max length and an optional
 * validator, showing the given error toasts. Both button listeners are attached in the show
 * listener so that a failed check leaves the dialog open.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools

object AppInputPopupView {

    fun show(
        context: Context,
        title: String?,
        initialText: String,
        minLength: Int = 0,
        maxLength: Int,
        forbidLeadingSpace: Boolean = false,
        cancelable: Boolean = true,
        leadingSpaceError: String? = null,
        lengthError: String? = null,
        filters: Array<out InputFilter>? = null,
        validator: ((String) -> Boolean)? = null,
        onCancel: (() -> Unit)? = null,
        onConfirm: ((String, AlertDialog) -> Unit)? = null,
        onFallback: ((String) -> Unit)
    ): AlertDialog {
        val dp16 = (16 * context.resources.displayMetrics.density).toInt()

        val inputEditText = AppCompatEditText(context).apply {
            id = R.id.dialog_input
            setText(initialText)
            setSelection(initialText.length)
            setPadding(dp16, dp16, dp16, dp16)
            // Int.MAX_VALUE means no limit: no length filter is added and the counter stays empty.
            val builtInFilter = if (maxLength != Int.MAX_VALUE) InputFilter.LengthFilter(maxLength) else null
            // Rebuilds the text as it would be after the edit and returns "" to drop inserted text
            // that would make it start with a space; null accepts the input. A deletion still goes
            // through, e.g. removing "a" from "a b" leaves " b", which the confirm check catches.
            val spaceFilter = if (forbidLeadingSpace) InputFilter { source, start, end, dest, dstart, dend ->
                val inputStr = source.subSequence(start, end).toString()
                val resultStr = java.lang.StringBuilder(dest).replace(dstart, dend, inputStr).toString()
                if (resultStr.startsWith(" ")) "" else null
            } else null
            // Caller filters run after the space and length filters; disabled built-ins are null
            // and are dropped.
            val allFilters = ArrayList<InputFilter?>().apply {
                add(spaceFilter)
                add(builtInFilter)
                filters?.let { addAll(it) }
            }.filterNotNull().toTypedArray()
            setFilters(allFilters)
        }

        val counterTextView = TextView(context).apply {
            // E.g. initial "abc" with maxLength 20 shows "3/20".
            text = if (maxLength == Int.MAX_VALUE) "" else "${initialText.length}/$maxLength"
            gravity = Gravity.END
            setPadding(dp16, 0, dp16, dp16)
        }

        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(inputEditText, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(counterTextView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (maxLength != Int.MAX_VALUE) {
                    val currentLength = s?.length ?: 0
                    counterTextView.text = "$currentLength/$maxLength"
                }
            }
        })

        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(container)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm, null)

        val dialog = builder.create().apply {
            // cancelable only governs touches outside the dialog.
            setCanceledOnTouchOutside(cancelable)
            setOnShowListener {
                getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    val inputText = inputEditText.text.toString()
                    val isValid = when {
                        forbidLeadingSpace && inputText.startsWith(" ") -> {
                            leadingSpaceError?.let { ToastTools.show(it) }
                            false
                        }
                        // The range is inclusive, so with the default minLength 0 an empty entry
                        // passes this check.
                        inputText.length !in minLength..maxLength -> {
                            lengthError?.let { ToastTools.show(it) }
                            false
                        }
                        else -> validator == null || validator(inputText)
                    }
                    if (isValid) {
                        // A given onConfirm owns dismissal, and the dialog stays open until it
                        // dismisses it; otherwise the dialog closes and onFallback receives the
                        // text.
                        onConfirm?.invoke(inputText, this) ?: run {
                            dismiss()
                            onFallback(inputText)
                        }
                    }
                }
                getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                    // Cancel dismisses first, then calls onCancel.
                    dismiss()
                    onCancel?.invoke()
                }
            }
        }

        dialog.show()
        return dialog
    }
}
