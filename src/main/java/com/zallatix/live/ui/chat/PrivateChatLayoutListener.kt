/*
 * Lifts a chat input above the soft keyboard on each global layout pass by comparing the window's
 * visible frame with the root view height. The private chat branch keeps its offsets on
 * PrivateChatActivity. The audio room branch keeps them in this listener and also shows or hides
 * the input container from flags the activity sets. In both branches the bottom margin is the
 * original margin plus the offset, and layoutParams is reassigned only when the offset changes.
 */
package com.zallatix.live.ui.chat

import com.zallatix.live.common.ext._systemBarsNav
import com.zallatix.live.common.ext.dip2px
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chatroom.AudioRoomActivity

/**
 * Следит за появлением/исчезновением клавиатуры (через [ViewTreeObserver.OnGlobalLayoutListener]) и поднимает
 * поле ввода чата над ней, меняя его `bottomMargin`.
 */
class PrivateChatLayoutListener private constructor(private val view: ConstraintLayout, private val activity: BaseActivity,private val classId: Int) : ViewTreeObserver.OnGlobalLayoutListener
{

    // Each public constructor fixes classId: 0 for the private chat screen, 1 for the audio room.
    constructor(view: ConstraintLayout, activity: PrivateChatActivity) : this(view, activity, 0)
    constructor(activity: AudioRoomActivity, view: ConstraintLayout) : this(view,activity, 1)

    // Audio room branch state: AudioRoomActivity keeps no keyboard offsets of its own, so the input's
    // first bottom margin and the last applied offset live here.
    private var roomLastKeyboardOffset = 0
    private var roomOriginalInputBottomMargin: Int? = null

    override fun onGlobalLayout() {
        when(classId){
            0-> {
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                val screenHeight = view.rootView.height
                val keyboardHeight = screenHeight - rect.bottom
                // The keyboard counts as shown when it covers more than 15% of the root height.
                // For example, a root of 2400 px and a visible bottom of 1500 px give 900 px,
                // which is above 360, so it is shown.
                val isKeyboardVisible = keyboardHeight > screenHeight * 0.15
                val navigationBarHeight = _systemBarsNav
                val activity = activity as PrivateChatActivity
                // With a 100 px navigation bar and keyboardExtraOffset 20, that 900 px gives 900 −
                // 100 + 20 = 820; a hidden keyboard gives 0.
                val targetKeyboardOffset = if (isKeyboardVisible) {
                    (keyboardHeight - navigationBarHeight).coerceAtLeast(0) +
                            activity.keyboardExtraOffset
                } else {
                    0
                }

                if (targetKeyboardOffset == activity.lastKeyboardOffset) {
                    return
                }
                activity.lastKeyboardOffset = targetKeyboardOffset

                val layoutParams = activity.vb.layoutChatInput.layoutParams
                val marginLayoutParams = layoutParams as? ConstraintLayout.LayoutParams
                if (marginLayoutParams != null) {
                    val updatedBottomMargin = activity.originalChatInputBottomMargin + targetKeyboardOffset
                    if (marginLayoutParams.bottomMargin != updatedBottomMargin) {
                        marginLayoutParams.bottomMargin = updatedBottomMargin
                        activity.vb.layoutChatInput.layoutParams = marginLayoutParams
                    }
                }

                if (isKeyboardVisible) {
                    // Posted to rvList so the runnable runs after this layout callback returns,
                    // and only while the keyboard is shown.
                    activity.vb.rvList.post(PrivateChatRunnable22(activity, 0))
                }
            }
            else->{
                // Пока подъём инпута заблокирован, layout не трогаем
                val activity = activity as AudioRoomActivity
                // Returns before anything else, so wasKeyboardVisible and the margins keep their
                // last values while lifting is blocked.
                if (activity.isKeyboardAvoidBlocked) return

                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                val screenHeight = view.rootView.height
                val keyboardHeight = screenHeight - rect.bottom
                // A tall enough inset alone is not enough. The input must be pending, focused, or
                // have had the keyboard on the last pass, so a keyboard opened for another field
                // leaves this input alone.
                val isKeyboardVisible = keyboardHeight > screenHeight * 0.15 && (activity.isChatInputPendingShow || activity.vb.etChatInput.isFocused || activity.wasKeyboardVisible)
                val shouldShowInput = activity.isChatInputPendingShow || isKeyboardVisible
                val targetKeyboardOffset = if (isKeyboardVisible) {
                    (keyboardHeight - 0).coerceAtLeast(0) + dip2px(4.0f)
                } else {
                    0
                }


                // Checked after the offset is computed but before any view changes; until the
                // socket has entered the room, nothing is shown, moved or remembered.
                if (!activity.isSocketEnterRoom) {
                    return
                }

                if (shouldShowInput) {
                    // Only when it was hidden: bringToFront asks for another layout pass, which would
                    // run this listener again on every frame.
                    if (activity.vb.llInputContainer.visibility != View.VISIBLE) {
                        activity.vb.llInputContainer.visibility = View.VISIBLE
                        activity.vb.llInputContainer.bringToFront()
                    }
                    // 如果等待显示状态，在键盘出现后清除等待状态
                    if (isKeyboardVisible) {
                        activity.isChatInputPendingShow = false
                    }
                } else {
                    activity.isChatInputPendingShow = false
                    activity.vb.llInputContainer.visibility = View.GONE
                }

                if (targetKeyboardOffset != roomLastKeyboardOffset) {
                    roomLastKeyboardOffset = targetKeyboardOffset


                    val layoutParams = activity.vb.llInputContainer.layoutParams
                    val marginLayoutParams = layoutParams as? ConstraintLayout.LayoutParams
                    if (marginLayoutParams != null) {
                        // The bottom margin seen on the first offset change becomes the base. For
                        // example, a base of 16 and an offset of 900 give 916, and a later offset
                        // of 0 restores 16.
                        val originalMargin = roomOriginalInputBottomMargin ?: marginLayoutParams.bottomMargin.also { roomOriginalInputBottomMargin = it }
                        val updatedBottomMargin = originalMargin + targetKeyboardOffset
                        if (marginLayoutParams.bottomMargin != updatedBottomMargin) {
                            marginLayoutParams.bottomMargin = updatedBottomMargin
                            activity.vb.llInputContainer.layoutParams = marginLayoutParams
                        }

                    }
                }
                // Feeds the next pass's visibility test, so once shown, the keyboard keeps
                // counting for this input even after focus leaves it.
                activity.wasKeyboardVisible = isKeyboardVisible
            }
        }
    }
}
