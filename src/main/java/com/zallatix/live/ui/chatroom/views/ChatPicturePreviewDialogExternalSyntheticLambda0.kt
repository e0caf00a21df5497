package com.zallatix.live.ui.chatroom.views

import androidx.lifecycle.lifecycleScope
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.LuckyBagBagBean
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import kotlinx.coroutines.launch

/**
 * Shared callback: kind 0 handles a picture preview option, other kinds handle a red packet grab result.
 */
class ChatPicturePreviewDialogExternalSyntheticLambda0(
    private val target: Any?,
    private val activity: AudioRoomActivity,
    private val extra: Any?,
    private val kind: Int
) : (Int, String?) -> Unit {

    /**
     * For kind 0, target and extra must be Strings, or the casts throw.
     */
    override fun invoke(code: Int, text: String?) {
        when (kind) {
            0 -> {
                // target is the "save" option text, extra is the image url
                if (text == target as String) {
                    saveImage(activity, extra as String)
                }
            }
            else -> {
                val view = target as RedPacketResPopupView
                view.isGrabLoading = false
                // 50003 and 50008 skip this onBagConsumed call. 50004 and 50009 skip it and the
                // toast, and request the latest result instead, whose success consumes the bag.
                if (code != 50003 && code != 50008 && code != 50004 && code != 50009) {
                    view.onBagConsumed?.invoke()
                }
                if (code != 50004 && code != 50009) {
                    ToastTools.show(text.toString())
                } else {
                    val id = (extra as LuckyBagBagBean).id
                    view.viewLifecycleOwner.lifecycleScope.launch {
                        view.requestLatestResult(id, activity)
                    }
                }
            }
        }
    }
}
