/*
 * One click listener serves several unrelated dialog buttons: each public constructor stores its
 * arguments in four untyped slots plus a classId, and onClick casts those slots back according to
 * classId. The slot order is not always the parameter order; the drift-bottle constructor stores
 * the dialog third and the view fourth. Branch 0 compares a picked option with two labels and
 * clears chat either for everyone, through a coroutine, or only locally. Branches 1 and 2 open a
 * conversation and then dismiss the dialog, and branch 3 checks the typed text, hides the keyboard
 * and sends it. A classId that does not match the constructor's argument types throws
 * ClassCastException only when the button is clicked.
 */
package com.zallatix.live.ui.chatroom

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.UserInfoResp
import com.zallatix.live.ui.chat.ConversationListHelper
import com.zallatix.live.ui.home.DriftBottle.DriftBottleHistoryListFragment
import com.zallatix.live.ui.home.DriftBottle.HomeDriftBottleFragment
import kotlinx.coroutines.launch

// classId picks the handler: 0 clears the chat, 1 and 2 open a private chat, 3 sends a drift bottle
class AudioRoomChatClickListener : View.OnClickListener {
    /**
     * Fixed at construction; the first two constructors hard-code 0 and 3, while the third takes
     * it from the caller and only 1 or 2 fit the types it stores.
     */
    private val classId: Int
    /**
     * The meaning of the four slots depends on classId; onClick is the only reader and casts them
     * back.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?

    constructor(s: String, s1: String, activity1: AudioRoomActivity, s2: String) : this(
        0,
        s,
        s1,
        activity1,
        s2
    )

    /**
     * The dialog goes into third and the view into fourth, swapped from the parameter order,
     * because branch 3 reads third as CustomDialog and fourth as View.
     */
    constructor(editText: EditText?, fragment: HomeDriftBottleFragment, view: View, dialog: CustomDialog) : this(
        3,
        editText,
        fragment,
        dialog,
        view
    )

    /**
     * The fragment must be a DriftBottleHistoryListFragment for classId 1 or a
     * HomeDriftBottleFragment for classId 2, or the cast in onClick fails.
     */
    constructor(fragment: Fragment, text: String, resp: UserInfoResp?, dialog: CustomDialog, classId: Int) : this(
        classId,
        text,
        fragment,
        dialog,
        resp
    )

    private constructor(classId: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                val activity = third as AudioRoomActivity
                // first is the picked option and second and fourth are the two labels, compared
                // with String equality; if both labels equal it, the all-users branch wins, and if
                // neither does, only the sheet is dismissed.
                if (first == second) {
                    if (activity.mRoomId.isNotBlank()) {
                        LogUtils.log(3, activity.TAG, "clearChatForAllUsers")
                        // The suspend call runs in the activity's lifecycleScope, so it is
                        // cancelled if the activity is destroyed before it finishes.
                        activity.lifecycleScope.launch { clearChatForAllUsers(activity) }
                    }
                } else if (first == fourth) {
                    LogUtils.log(3, activity.TAG, "clearChatForMe")
                    val vChatMessage = activity.vb.vChatMessage
                    // The history list is cleared along with both adapters; a null adapter is
                    // skipped.
                    vChatMessage.messageHistory.clear()
                    vChatMessage.allAdapter?.clearMessages()
                    vChatMessage.giftAdapter?.clearMessages()
                }
                // Runs for every outcome of branch 0, including a blank room id or no matching
                // label.
                activity.actionSheetDialog?.dismiss()
            }

            // The let body runs only while the fragment has an activity; if it is detached,
            // neither the chat start nor the dismiss happens.
            1 -> {
                (second as DriftBottleHistoryListFragment).activity?.let { context ->
                    val content = first as String
                    if (content.isNotEmpty()) {
                        // A null response still opens the chat, with an empty nickname and avatar.
                        val resp = fourth as UserInfoResp?
                        ConversationListHelper.start(context, resp?.nickname ?: "", content,
                            resp?.avatar ?: "", "", 1)
                    }
                    (third as CustomDialog).dismiss()
                    Unit
                }
            }

            // Same as branch 1, but for the home drift-bottle fragment.
            2 -> {
                (second as HomeDriftBottleFragment).activity?.let { context ->
                    val content = first as String
                    if (content.isNotEmpty()) {
                        val resp = fourth as UserInfoResp?
                        ConversationListHelper.start(context, resp?.nickname ?: "", content,
                            resp?.avatar ?: "", "", 1)
                    }
                    (third as CustomDialog).dismiss()
                    Unit
                }
            }

            else -> { // 3
                // A null EditText gives an empty string, which fails the length check; the text is
                // trimmed before counting, so "  abcd  " has 4 characters and is rejected, while
                // "abcde" is sent.
                val content = (first as EditText?)?.text?.toString()?.trim() ?: ""
                if (content.length in 5..200) {
                    val instance = second as HomeDriftBottleFragment
                    val view = fourth as View
                    val context = view.context

                    // The keyboard is hidden and focus cleared while the dialog window is still
                    // showing, and only then is the dialog dismissed.
                    val imm = context.getSystemService(InputMethodManager::class.java)
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    view.clearFocus()
                    (third as CustomDialog).dismiss()
                    // The loading dialog is shown before the trimmed text is handed to the
                    // fragment's request.
                    instance.loadingDialog.show()
                    instance.sendDriftBottomRequest(content)
                } else {
                    ToastTools.show(R.string.drift_bottle_send_limit_tip)
                }
            }
        }
    }
}
