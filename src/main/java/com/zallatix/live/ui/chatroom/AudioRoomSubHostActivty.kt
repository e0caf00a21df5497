/*
 * Shows the current room's sub-hosts, lets the user remove one after a confirm dialog, and offers
 * an add entry while the count is below the limit. A load fetches the list from SubHostService
 * into subHostUsers, and refreshAdmins then copies it into the adapter's own items list. A removal
 * starts at an adapter button, goes through the dialog to submitRemoveSubHost, and on success
 * edits subHostUsers locally instead of reloading. The activity registers with EventBus in
 * initViews and unregisters in onDestroy, so an EBUpdateRoomSubHost event reloads the whole list
 * on the main thread.
 */
package com.zallatix.live.ui.chatroom

import android.content.Intent
import com.zallatix.live.ui.profile.UserHomePageActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.DialogX
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomSubHostActivtyBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemAudioRoomSubHostUserBinding
import com.zallatix.live.common.events.EBUpdateRoomSubHost
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.service.SubHostService
import com.zallatix.live.ui.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 房间副主持列表：展示、移除副主持，未满员时可跳转添加
 */
class AudioRoomSubHostActivty : BaseActivity(), CommonTitleView.TitleViewListener {

    /**
     * Created on first access, which is the setContentView call in initViews.
     */
    private val vb: ActivityAudioRoomSubHostActivtyBinding by lazy { ActivityAudioRoomSubHostActivtyBinding.inflate(layoutInflater) }

    /**
     * Cached from the last successful load and reused after removals; it stays 0 until a load
     * succeeds, so a removal before then would hide the add action.
     */
    var maxSubHostNum = 0

    override fun initViews() {
        setContentView(vb.root)
        vb.scrollContent.expandVirtualNavMargin(0f)

        // 注册 EventBus
        EventBus.getDefault().register(this)

        vb.vTitle.setTitle(getString(R.string.room_sub_host))
        vb.vTitle.setListener(this)
        // Hidden until a loaded count decides whether the add entry may show.
        vb.vTitle.hideRightAction()

        // 初始化 Adapter
        vb.rvAdmins.layoutManager = LinearLayoutManager(this)
        // subHostAdapter is a property initializer, so it already exists here even though it is
        // declared further down.
        vb.rvAdmins.adapter = subHostAdapter

        // 从接口加载数据
        loadSubHostList()
    }

    override fun initActions() {}

    override fun onBackClick(v: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // ==================== 加载数据（对接接口） ====================

    private fun loadSubHostList() {
        // With no current room info the load is skipped silently and the list keeps what it last
        // showed.
        val roomId = RoomDataManager.mRoomInfo?.roomUid ?: return
        lifecycleScope.launch {
            SubHostService.getAllRoomSubHostList(
                roomUid = roomId,
                onSuccess = { res ->
                    val resp = res ?: return@getAllRoomSubHostList
                    //刷新管理列表UI
                    subHostUsers.clear()
                    val newList = resp.list?.map {
                        // id comes from userId and is later sent as sid on removal and shown as
                        // the plain ID; uid is kept only for opening the profile.
                        SubHostUser(
                            id = "${it.userId}",
                            uid = "${it.uid}",
                            name = it.nickname,
                            avatarUrl = it.avatar,
                            avatarFrameId = it.avatarFrameId,
                            vipLevel = it.vipLevel,
                            premiumNo = it.premiumNo
                        )
                    } ?: emptyList()
                    subHostUsers.addAll(newList)

                    maxSubHostNum = resp.maxNum
                    updateTitle(resp.num, resp.maxNum)
                    updateRightAction(resp.num, resp.maxNum)
                    refreshAdmins()
                }
            )
        }
    }

    fun updateTitle(num: Int, maxNum: Int) {
        // For example, num 2 and maxNum 3 give the room_sub_host text followed by "(2/3)".
        vb.vTitle.setTitle(getString(R.string.room_sub_host) + "(" + num + "/" + maxNum + ")")
    }

    // 未满员时显示"添加"入口
    fun updateRightAction(num: Int, maxNum: Int) {
        // With 3 of 3 the add action is hidden, and with 2 of 3 it shows; a maxNum of 0 always
        // hides it.
        if (num >= maxNum) {
            vb.vTitle.hideRightAction()
        } else {
            vb.vTitle.setRightAction(getString(R.string.add)) { _ ->
                val intent = Intent(this, AudioRoomSubHostAddActivity::class.java)
                startActivity(intent)
            }
        }
    }

    fun refreshAdmins() {
        // The adapter keeps a separate copy, so changes to subHostUsers appear only after this
        // runs; the whole list is redrawn.
        subHostAdapter.items.clear()
        subHostAdapter.items.addAll(subHostUsers)
        subHostAdapter.notifyDataSetChanged()

        // The empty view and the list are never visible together.
        vb.viewAdminEmpty.isVisible = subHostUsers.isEmpty()
        vb.rvAdmins.isVisible = subHostUsers.isNotEmpty()
    }

    /**
     * As a data class it compares by value, so remove(user) drops the first entry whose fields all
     * match.
     */
    data class SubHostUser(
        val id: String,
        val uid: String,
        val name: String,
        val avatarUrl: String?,
        val avatarFrameId: Int?,
        val vipLevel: Int?,
        val premiumNo: String?
    )

    val subHostUsers = mutableListOf<SubHostUser>()

    // EventBus 监听方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSubHostUpdated(event: EBUpdateRoomSubHost) {
        /**
         * Replaces any local edits with a fresh list from the server.
         */
        loadSubHostList()
    }

    /**
     * If RoomDataManager.roomId is blank, the tap does nothing and no dialog appears; this differs
     * from the load, which uses mRoomInfo.roomUid.
     */
    private val subHostAdapter = AudioRoomSubHostUserAdapter(R.string.remove) { user ->
        val roomId = RoomDataManager.roomId
        if (roomId.isBlank()) return@AudioRoomSubHostUserAdapter
        CustomDialog.show(ConfirmDialogOnBind(
            getString(R.string.confirm),
            getString(R.string.remove_sub_host_confirm_message, user.name),
            false,
            {
                // The loading dialog is shown before the request, and both the success and failure
                // callbacks dismiss it.
                loadingDialog.show()
                submitRemoveSubHost(roomId, user)
            },
            R.layout.dialog_confirm
        )).setMaskColor(getColor(R.color.color_black_60))
            .setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
    }

    private fun submitRemoveSubHost(roomId: String, user: SubHostUser) {
        lifecycleScope.launch {
            // On success the counts come from the local list size, so removing one of 3 with a
            // maximum of 3 gives (2/3) and shows the add action again.
            SubHostService.setRoomSubHost(
                roomId = roomId,
                sid = user.id,
                isOpen = false,
                onSuccess = {
                    loadingDialog.dismiss()
                    subHostUsers.remove(user)
                    updateTitle(subHostUsers.size, maxSubHostNum)
                    updateRightAction(subHostUsers.size, maxSubHostNum)
                    refreshAdmins()
                },
                onFail = { msg ->
                    loadingDialog.dismiss()
                    ToastTools.show(msg)
                }
            )
        }
    }

    /**
     * A plain adapter that takes its button text resource and click callback from the activity; it
     * has no diffing and relies on full refreshes.
     */
    private class AudioRoomSubHostUserAdapter(
        private val actionTextRes: Int,
        private val onAction: (SubHostUser) -> Unit
    ) : RecyclerView.Adapter<AudioRoomSubHostUserAdapter.VH>() {

        val items = mutableListOf<SubHostUser>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemAudioRoomSubHostUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val user = items[position]
            // A uid that does not parse as a number becomes null, and a tap on that avatar then
            // does nothing.
            val uid = user.uid.toLongOrNull()
            // 头像
            holder.binding.ivAvatar.setAvatarFrame(user.avatarUrl, user.avatarFrameId)
            holder.binding.ivAvatar.setOnClickListener {
                if (uid != null) {
                    holder.itemView.context.startActivity(
                        Intent(holder.itemView.context, UserHomePageActivity::class.java).putExtra("arg_uid", uid)
                    )
                }
            }

            // 昵称
            holder.binding.tvName.setVipGradientName(user.name, user.vipLevel)

            // 展示ID/星级号
            val premiumNo = user.premiumNo?.trim().orEmpty()
            // premiumNo is trimmed first, so a null or whitespace-only value shows the plain ID.
            // Both visibilities are set on every bind because row views are recycled.
            if (premiumNo.isEmpty()) {
                holder.binding.tvId.visibility = View.VISIBLE
                holder.binding.vPremiumTag.visibility = View.GONE
                holder.binding.tvId.text = holder.binding.root.context.getString(R.string.user_id_format, user.id)
            } else {
                holder.binding.tvId.visibility = View.GONE
                holder.binding.vPremiumTag.visibility = View.VISIBLE
                holder.binding.vPremiumTag.setPremiumText(premiumNo)
            }

            holder.binding.btnAction.setText(actionTextRes)
            // The listener is set again on each bind so that it captures the user now at this
            // position.
            holder.binding.btnAction.setOnClickListener { onAction.invoke(user) }
        }

        override fun getItemCount(): Int = items.size

        class VH(val binding: ItemAudioRoomSubHostUserBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
