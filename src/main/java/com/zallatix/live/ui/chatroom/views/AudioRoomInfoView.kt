/*
 * Header view for an audio room that shows the avatar, name, id, a like button and a private-room
 * lock, filled through setView and the setters.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewAudioRoomInfoBinding
import com.zallatix.live.common.tools.ImageTools

class AudioRoomInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this layout on first access, so nothing is inflated until one of
     * the methods runs.
     */
    private val vb by lazy { ViewAudioRoomInfoBinding.inflate(LayoutInflater.from(context), this, true) }

    fun setView(
        avatar: String?,
        name: String,
        id: String,
        isPrivateRoom: Boolean,
    ) {
        ImageTools.loadCircleImage(context, vb.ivAvatar, avatar, 0)
        vb.tvName.text = name
        // For example, an id of 1234 is shown as "ID: 1234".
        vb.tvId.text = "ID: $id"
        setPrivateRoomVisible(isPrivateRoom)
    }

    fun setOnLikeClickListener(onClick: View.OnClickListener?) {
        vb.ivRoomLike.setOnClickListener(onClick)
    }

    fun setLikeVisible(isVisible: Boolean) {
        vb.ivRoomLike.isVisible = isVisible
    }

    /**
     * The mask and the lock icon are always shown or hidden together.
     */
    fun setPrivateRoomVisible(isPrivateRoom: Boolean) {
        vb.vPrivateRoomMask.isVisible = isPrivateRoom
        vb.ivPrivateRoomLock.isVisible = isPrivateRoom
    }

    /**
     * Reads the displayed text back rather than keeping a separate field.
     */
    fun getRoomName(): String {
        return vb.tvName.text.toString()
    }
}
