package com.zallatix.live.ui.chatroom.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemRoomKickoutTimeBinding
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.CPUser
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.service.UserService
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser

class RoomUserPopupView {
    data class PopupUserUiModel(
        val uid: Long?,
        val userId: Long?,
        val avatar: String?,
        val premiumNo: String?,
        val avatarFrameId: Int?,
        val nickname: String,
        val vipLevel: Int?,
        val wealthLevel: Int?,
        val charmLevel: Int?,
        val gameLevel: Int?,
        val tags: List<*>?,
        val cpUser: CPUser?,
    )

    private suspend fun requestFollowStatus(uid: Long, onSuccess: (Boolean?) -> Unit) {
        UserService.checkUserIfLike(uid = uid.toString()) {
            // A failed check reports null, so the caller can tell an unknown status apart from not
            // following.
            it.onSuccess { data -> onSuccess(data) }.onFail { _, _ -> onSuccess(null) }
        }
    }

    private suspend fun toggleFollow(
        uid: Long,
        targetFollow: Boolean,
        isFollowed: Ref.ObjectRef<Boolean>,
        followIcon: ImageView,
        followText: TextView,
        context: Context,
    ) {
        try {
            UserService.likeOrUndoSomeone(uid = uid.toString(), isLike = targetFollow) {
                // The shared ref changes only inside the success callback, so a failed request
                // leaves the caller's follow state as it was.
                isFollowed.element = targetFollow
                updateFollowUI(
                    targetFollow,
                    followIcon,
                    followText,
                    context = context,
                )
            }
        } catch (throwable: Exception) {
            ToastTools.show(throwable.message ?: "")
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun requestKickoutMember(
        roomId: String,
        targetUid: Long,
        time: Long,
        context: Context
    ) {
        val param = RxHttp.postJson("/api/roomMgr/kickOutUser")
            .add("roomId", roomId)
            .add("targetUid", targetUid.toString())
            .add("time", time)
        // With Any the type is not parameterized, so actualType equals type and the plain
        // ResponseParser is used without the OkResponse wrapper.
        val type: Type = typeOf<Any>().javaType
        // A type wrapped in OkResponse is parsed as its inner type and then wrapped again
        val actualType = (type as? ParameterizedType)
            ?.takeIf { it.rawType == OkResponse::class.java }
            ?.actualTypeArguments?.get(0) ?: type
        val responseParser = ResponseParser<Any>(actualType)
        val parser = if (actualType != type) OkResponseParser(responseParser) else responseParser
        runCatching {
            param.toAwait(parser).await()
        }.onSuccess {
            ToastTools.show(context.getString(R.string.operation_successful))
        }.onFailure { ToastTools.show(it.message.toString()) }
    }

    /**
     * onSelect receives the tapped position and its hour value. selectedPosition stays readable by
     * the caller.
     */
    class KickoutTimeAdapter(
        private val context: Context,
        private val times: List<Long>,
        var selectedPosition: Int,
        private val onSelect: (Int, Long) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemRoomKickoutTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return TimeViewHolder(binding)
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates TimeViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TimeViewHolder).bind(
                times[position],
                position,
                isSelected = selectedPosition == position,
                itemClickAction = { onItemClick(position) },
            )
        }

        override fun getItemCount(): Int = times.size

        private fun onItemClick(position: Int) {
            val oldPosition = selectedPosition
            selectedPosition = position
            // Both the old and the new row are rebound so the highlight moves. selectedPosition is
            // set first so both rebinds read the new value.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
            onSelect(position, times[position])
        }

        private inner class TimeViewHolder(
            private val binding: ItemRoomKickoutTimeBinding,
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(
                time: Long,
                position: Int,
                isSelected: Boolean,
                itemClickAction: () -> Unit,
            ) {
                // Times are in hours. From 24 up they show as whole days, rounded down, so 36
                // shows as 1 day and 48 as 2 days. Below 24 they show as hours.
                val timeText = if (time >= 24) {
                    val days = time / 24
                    // Only counts above one day use the plural format.
                    if (days > 1) {
                        context.getString(R.string.room_kickout_days_format, days)
                    } else {
                        context.getString(R.string.room_kickout_day_format, days)
                    }
                } else {
                    context.getString(R.string.room_kickout_hour_format, time)
                }

                binding.tvTime.text = timeText
                binding.tvTime.isSelected = isSelected
                // The listener is set again on every bind, so a recycled row triggers the click
                // for its current position.
                binding.root.setOnClickListener { itemClickAction() }
            }
        }

    }
}
