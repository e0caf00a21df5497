/*
 * Binds a room's seat list to a RecyclerView grid: it picks one of four seat-cell layouts from the
 * list size and fills every cell through one shared bind routine. A bound cell shows either the
 * occupant's avatar, gradient name and role tag, or an empty-seat icon that can be locked or
 * boss-styled. Binding also records each seat's mute state in speakerMap, keyed by position.
 * loadMicWave is public and is not called inside the adapter; it plays a seat's speaking-wave
 * animation, and its end callback reads speakerMap so that a seat muted mid-animation switches
 * icons. Mute state merges the member's server flags with RoomVoiceManager's local mute set.
 */
package com.zallatix.live.ui.chatroom.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemMicGrid15Binding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemMicGrid20Binding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemMicGrid30Binding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemMicGrid9Binding
import com.zallatix.live.common.ext.formatKM
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.inVisible
import com.zallatix.live.common.ext.isTrue
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.WebpPlayCallback
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameViewBean
import com.zallatix.live.dto.SocketMemberBean
import com.zallatix.live.manager.AppItemManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.manager.RoomVoiceManager
import com.zallatix.live.model.RoomMicModel
import com.zallatix.live.ui.chatroom.music.RoomMusicManager

/**
 * 麦位列表适配器 (支持 9/15/20/30 麦位模式)
 */
class RoomMicAdapter : BaseMultiItemAdapter<RoomMicModel>() {

    /**
     * The seat counts a room can have (seat modes).
     */
    private val defMic = mutableListOf(9, 12, 15, 17, 20, 22, 30)

    /**
     * Holds the mute result per adapter position, not speaking activity: true when that seat's
     * member is mic-disabled, and false for an empty or unmuted seat. loadMicInfo writes it on
     * every bind, and the wave callback in loadMicWave reads it, so an entry can lag until that
     * position is rebound.
     */
    val speakerMap = LinkedHashMap<Int, Boolean>()

    /**
     * Read only in loadMicInfo. After changing it, rebind the items, or cells already on screen
     * keep their old point-layout visibility.
     */
    var pointLayoutVisible = false


    init {

        // Each registered type number doubles as the view type that onItemViewType returns, so the
        // four numbers here must match the values that function can produce.
        addItemType(9, object :
            BaseMultiItemAdapter.OnMultiItemAdapterListener<RoomMicModel, VH9> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int,
            ): VH9 {
                val binding = ItemMicGrid9Binding.inflate(LayoutInflater.from(context), parent, false)
                return VH9(binding)
            }

            // All four layouts expose the same view ids, which lets every type share loadMicInfo.
            // A new layout must provide every view passed here.
            override fun onBind(holder: VH9, position: Int, item: RoomMicModel?) {
                with(holder.binding) {
                    loadMicInfo(
                        item,
                        position,
                        ivMicSet,
                        ivRoomTag,
                        ivAvatarFrame,
                        tvMicName,
                        ivMicWave,
                        ivMicActive,
                        ivMicInactive,
                        llPointLayout,
                        tvPointNum
                    )

                }
            }
        })

        addItemType(15, object :
            BaseMultiItemAdapter.OnMultiItemAdapterListener<RoomMicModel, VH15> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int,
            ): VH15 {
                val binding = ItemMicGrid15Binding.inflate(LayoutInflater.from(context), parent, false)
                return VH15(binding)
            }

            override fun onBind(holder: VH15, position: Int, item: RoomMicModel?) {
                with(holder.binding) {
                    loadMicInfo(
                        item,
                        position,
                        ivMicSet,
                        ivRoomTag,
                        ivAvatarFrame,
                        tvMicName,
                        ivMicWave,
                        ivMicActive,
                        ivMicInactive,
                        llPointLayout,
                        tvPointNum
                    )
                }
            }
        })

        addItemType(20, object :
            BaseMultiItemAdapter.OnMultiItemAdapterListener<RoomMicModel, VH20> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int,
            ): VH20 {
                val binding = ItemMicGrid20Binding.inflate(LayoutInflater.from(context), parent, false)
                return VH20(binding)
            }

            override fun onBind(holder: VH20, position: Int, item: RoomMicModel?) {
                with(holder.binding) {
                    loadMicInfo(
                        item,
                        position,
                        ivMicSet,
                        ivRoomTag,
                        ivAvatarFrame,
                        tvMicName,
                        ivMicWave,
                        ivMicActive,
                        ivMicInactive,
                        llPointLayout,
                        tvPointNum
                    )
                }
            }
        })

        addItemType(30, object :
            BaseMultiItemAdapter.OnMultiItemAdapterListener<RoomMicModel, VH30> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int,
            ): VH30 {
                val binding = ItemMicGrid30Binding.inflate(LayoutInflater.from(context), parent, false)
                return VH30(binding)
            }

            override fun onBind(holder: VH30, position: Int, item: RoomMicModel?) {
                with(holder.binding) {
                    loadMicInfo(
                        item,
                        position,
                        ivMicSet,
                        ivRoomTag,
                        ivAvatarFrame,
                        tvMicName,
                        ivMicWave,
                        ivMicActive,
                        ivMicInactive,
                        llPointLayout,
                        tvPointNum
                    )
                }
            }
        })

        // The view type is the seat layout for the room's seat count (defMic): 9 and 12 seats use
        // the 9 layout, 15 and 17 the 15 one, 20 and 22 the 20 one, 30 the 30 one.
        onItemViewType { _, list ->
            intArrayOf(30, 20, 15).firstOrNull { it <= list.size } ?: 9
        }

    }


    /**
     * Shared bind routine for every layout. An occupied seat gets avatar, name, role tag and mute
     * icons. An empty seat gets the seat icon and the text "Seat n". Both cases then set the gold
     * counter and the point-layout visibility.
     */
    private fun loadMicInfo(
        item: RoomMicModel?,
        position: Int,
        ivMicSet: ImageView,
        ivRoomTag: ImageView,
        ivAvatarFrame: AvatarFrameView,
        tvMicName: TextView,
        ivMicWave: ImageView,
        ivMicActive: ImageView,
        ivMicInactive: ImageView,
        pointLayout: View,
        tvPointNum: TextView
    ) {
        // A null item leaves the recycled cell showing whatever it was last bound to.
        if (item == null) return
        item.mMember?.let { mMember ->
            val avatar = mMember.avatar ?: ""
            // A missing frame id falls back to 0 in the frame bean.
            val frameId = mMember.avatarFrameId ?: 0
            tvMicName.setVipGradientName(
                mMember.nickname.toString(),
                mMember.vipLevel
            )
            ivMicSet.hide()
            ivAvatarFrame.show()
            ivAvatarFrame.setAvatarFrame(avatar, AvatarFrameViewBean(frameId, false))
            // Role tags are checked in priority order: owner, then sub-host, then admin. A member
            // flagged as both sub-host and admin shows only the sub-host tag.
            if (RoomDataManager.isRoomOwner(mMember.uid.toString())) {
                ivRoomTag.show()
                ivRoomTag.setImageResource(R.mipmap.ic_room_owner)
            } else if (mMember.isRoomSubHost.isTrue()) {
                ivRoomTag.show()
                ivRoomTag.setImageResource(R.mipmap.ic_room_sub_host)
            } else if (mMember.isRoomAdmin.isTrue()) {
                ivRoomTag.show()
                ivRoomTag.setImageResource(R.mipmap.ic_room_admin)
            } else {
                ivRoomTag.hide()
            }

            // The result is stored before the icons are set, so a wave callback that is already
            // running sees the new state at its next play end.
            val isMuted = isMicDisabled(item.mMember)
            speakerMap[position] = isMuted
            ivMicActive.visibility = if (isMuted) View.INVISIBLE else View.VISIBLE
            ivMicInactive.visibility = if (isMuted) View.VISIBLE else View.INVISIBLE
            if (isMuted) {
                ivMicWave.inVisible()
            }
            // An unmuted occupant shows neither mic icon after binding. The visible state then
            // comes from loadMicWave and updateMicStateViews.
            if (!isMuted) {
                ivMicActive.visibility = View.INVISIBLE
                ivMicInactive.visibility = View.INVISIBLE
            }
        } ?: run {
            // Position is zero-based, so position 0 is labelled "Seat 1".
            ivMicSet.show()
            tvMicName.text = "Seat ${position + 1}"
            // 麦位 boss 台（items index 0/1）独立图标
            val isVip = items.size == 12 ||
                        items.size == 17 ||
                        items.size == 22
            // Only the first two positions get the boss icon, and only when the seat count is 12,
            // 17 or 22. For example, with 17 seats, position 1 unlocked gets ic_mic_seat_boss,
            // while position 2 locked gets ic_room_mic_seat_lock.
            val isVipSeat = isVip && position < 2
            val isLocked = item.mMicInfo.isLock.isTrue()
            val seatDrawable = when {
                isVipSeat && isLocked -> R.mipmap.ic_mic_seat_boss_lock
                isVipSeat -> R.mipmap.ic_mic_seat_boss
                isLocked -> R.mipmap.ic_room_mic_seat_lock
                else -> R.mipmap.ic_room_mic_seat
            }
            ivMicSet.setImageResource(seatDrawable)
            ivRoomTag.hide()
            ivAvatarFrame.hide()
            ivMicWave.inVisible()
            ivMicInactive.inVisible()
            ivMicActive.inVisible()
            // An empty seat is never counted as muted, so a pending wave callback for this
            // position falls through to its play-count check.
            speakerMap[position] = false
        }

        // Runs for both occupied and empty seats, so an empty seat still shows its counterGold
        // value.
        tvPointNum.text = item.counterGold.formatKM()
        pointLayout.visibility = if (pointLayoutVisible) View.VISIBLE else View.GONE

    }


    /**
     * Starts the wave for the seat at micIndex. If that position has no item or no member, the
     * wave just stays invisible.
     */
    fun loadMicWave(
        micIndex: Int,
        ivMicVoiceWave: ImageView,
        ivMicInactive: ImageView,
        ivMicActive: ImageView
    ) {
        ivMicVoiceWave.inVisible()
        getItem(micIndex)?.let { item ->
            if (item.mMember != null) {
                // A mic-disabled member shows the inactive icon with no wave, unless music is
                // playing. While music plays, even a muted member's seat goes to the wave branch.
                if (isMicDisabled(item.mMember) && !RoomMusicManager.isPlaying()) {
                    ivMicVoiceWave.inVisible()
                    ivMicActive.inVisible()
                    ivMicInactive.show()
                } else {
                    ivMicVoiceWave.inVisible()
                    // The wave file is chosen by the member's vipLevel. With no configured entry,
                    // the bundled asset is used.
                    val url = AppItemManager.waveConfigMap.getOrDefault(
                        item.mMember?.vipLevel,
                        null
                    ) ?: "file:///android_asset/mic_wave.webp"
                    // Wave plays left, counted down by the animation callback
                    var remainingPlays = 2
                    ImageTools.playWebp(
                        ivMicVoiceWave.context,
                        ivMicVoiceWave,
                        url,
                        object : WebpPlayCallback {
                            override fun onPlayStart() {}

                            // Each end of a play uses up one of the two plays. If the seat is now
                            // marked muted, the icons switch at once. Otherwise, all three views
                            // are hidden after the second play ends. For example, an unmuted seat
                            // hides everything on the second end, with one on the first end having
                            // done nothing.
                            override fun onPlayEnd(code: Int) {
                                remainingPlays--
                                if (speakerMap.getOrDefault(micIndex, false)) {
                                    updateMicStateViews(true, ivMicVoiceWave, ivMicActive, ivMicInactive)
                                } else if (remainingPlays <= 0) {
                                    updateMicStateViews(false, ivMicVoiceWave, ivMicActive, ivMicInactive)
                                }
                            }
                        })
                }
            }
        }

    }

    companion object {
        /**
         * With isMuted true, the view passed as activeIcon is shown and the other two are hidden.
         * With false, all three are hidden. The caller decides which real icon goes in each slot.
         */
        fun updateMicStateViews(
            isMuted: Boolean,
            waveView: ImageView,
            inactiveIcon: ImageView,
            activeIcon: ImageView
        ) {
            if (isMuted) {
                waveView.inVisible()
                inactiveIcon.inVisible()
                activeIcon.show()
            } else {
                activeIcon.inVisible()
                inactiveIcon.inVisible()
                waveView.inVisible()
            }
        }


        /**
         * Returns false for a null bean or null uid, without checking any flag. Otherwise, a seat
         * is disabled when the member closed the mic, when it was banned, or when its uid is in
         * the local mute set.
         */
        private fun isMicDisabled(bean: SocketMemberBean?): Boolean {
            val uid = bean?.uid ?: return false
            return bean.isCloseMic.isTrue()
                    || bean.isBanMic.isTrue()
                    || synchronized(RoomVoiceManager) {
                        RoomVoiceManager.localMuteUidSet.contains(uid)
                    }
        }
    }


    /**
     * Each holder only keeps its generated binding. The onBind listener for the matching view type
     * reads the views from it.
     */
    class VH9(val binding: ItemMicGrid9Binding) : RecyclerView.ViewHolder(binding.root)

    class VH15(val binding: ItemMicGrid15Binding) : RecyclerView.ViewHolder(binding.root)

    class VH20(val binding: ItemMicGrid20Binding) : RecyclerView.ViewHolder(binding.root)

    class VH30(val binding: ItemMicGrid30Binding) : RecyclerView.ViewHolder(binding.root)
}
