/*
 * Backs the room's "more actions" bottom sheet. ActionAdapter shows each ActionItem from its items
 * list as an icon and a title and hands the tapped item to the onClick callback. Each ActionType
 * names one room action the sheet can offer. dismiss closes the dialog and drops the reference, so
 * a repeated call does nothing.
 */
package com.zallatix.live.ui.chatroom.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.BottomMenu
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogRoomMoreActionBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemRoomMoreActionBinding

class RoomMoreActionPopupView {

    var binding: DialogRoomMoreActionBinding? = null
    var adapter: ActionAdapter? = null
    var dialog: BottomMenu? = null

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    class ActionAdapter(private val onClick: (ActionItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private class VH(val vb: ItemRoomMoreActionBinding) : RecyclerView.ViewHolder(vb.root)

        val items = mutableListOf<ActionItem>()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return VH(ItemRoomMoreActionBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates VH.
            val vh = holder as VH
            val item = items[position]
            // The item is looked up by its position at tap time, not captured at bind time, so a
            // recycled row reports its current item.
            val listener: (Int) -> Unit = { clickedPosition -> onClick(items[clickedPosition]) }
            with(vh.vb) {
                ivIcon.setImageResource(item.iconRes)
                tvText.setText(item.titleRes)
                // 点击
                root.setOnClickListener {
                    // The position is NO_POSITION while the row is being removed or rebound, so
                    // such taps are ignored.
                    val clickedPosition = vh.bindingAdapterPosition
                    if (clickedPosition != RecyclerView.NO_POSITION) {
                        listener(clickedPosition)
                    }
                }
            }
        }
    }

    enum class ActionType {
        DICE,      // 扔骰子
        GUESS,     // 竞猜
        LUCKY_BAG, // 抢红包
        COUNTER,   // 计数器
        CLEAR_CHAT,// 清屏
        MUTE,      // 禁麦
        TEXT,      // 发文字消息
        EFFECT,    // 播放进场/礼物特效
        MUSIC     // 播放音效
    }

    data class ActionItem(
        val type: ActionType,
        @DrawableRes var iconRes: Int,
        @StringRes val titleRes: Int
    )
}
