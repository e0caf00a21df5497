/*
 * Shows the current room's administrators, loads them from the server, and lets the user revoke or
 * grant admin status row by row. initViews binds the layout, registers with EventBus and fetches
 * the list; onRoomAdminUpdated runs the same fetch whenever an EBUpdateRoomAdmin event arrives,
 * and onDestroy unregisters. The activity keeps adminUsers as its own list and pushes it into
 * ChatRoomAdminUserAdapter with submit or updateItem. Row button taps come back through the
 * adapter callback to setRoomAdmin, which posts the change and then updates the local list, the
 * adapter and RoomDataManager.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.zallatix.live.ui.chatroom

import com.zallatix.live.rxhttp.addQuery
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomAdActivtyBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemChatRoomAdminMemberBinding
import com.zallatix.live.common.events.EBUpdateRoomAdmin
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.dto.RoomAdminListResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chatroom.views.RoomUserPopupView
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

class AudioRoomAdActivty : BaseActivity(), CommonTitleView.TitleViewListener {

    val vb by lazy { ActivityAudioRoomAdActivtyBinding.inflate(layoutInflater) }
    
    /**
     * The activity's copy of the rows; submit copies it into the adapter's own items, so a change
     * must reach both lists, as setRoomAdmin does.
     */
    private val adminUsers = ArrayList<AdminUser>()
    /**
     * Rows with isRoomManager true ask for confirmation before revoking; false or null grants at
     * once. Every loaded row is marked true, so a first tap confirms a removal, while a row
     * already flipped to false re-grants without a dialog.
     */
    private val adminAdapter = ChatRoomAdminUserAdapter(R.string.remove) { user ->
        if (user.isRoomManager == true) {
            CustomDialog.show(
                ConfirmDialogOnBind(
                    getString(R.string.confirm),
                    getString(R.string.remove_admin_confirm_message, user.name),
                    false,
                    { setRoomAdmin(user, false) },
                    R.layout.dialog_confirm,
                )
            ).setMaskColor(getColor(R.color.color_black_60))
        } else {
            setRoomAdmin(user, true)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        setContentView(vb.root)
        vb.scrollContent.expandVirtualNavMargin(0f)
        // Pairs with the unregister in onDestroy; without it onRoomAdminUpdated never receives
        // events.
        EventBus.getDefault().register(this)

        vb.vTitle.setTitle(getString(R.string.room_admin))

        vb.vTitle.setListener(this)
        vb.vTitle.setRightAction(getString(R.string.add)) {

            // This screen does not reload when it resumes; its list changes only through
            // initViews, setRoomAdmin and onRoomAdminUpdated.
            startActivity(Intent(this, AudioRoomAdAddActivity::class.java))
        }

        vb.rvAdmins.layoutManager = LinearLayoutManager(this)
        vb.rvAdmins.adapter = adminAdapter

        // Read once, before the coroutine starts, so the request uses the room id current at this
        // moment.
        val roomId = RoomDataManager.roomId
        lifecycleScope.launch {
            val request = RxHttp.postJson("/api/roomMgr/getRoomAdminList")
                .addQuery("roomId", roomId)
                .add("token", AuthManager.getAccessToken())
            // Unwrap OkResponse<T> so the response parser gets the payload type
            val type = typeOf<RoomAdminListResp>().javaType
            // Trace: RoomAdminListResp is a plain class, not a ParameterizedType, so the safe cast
            // gives null, actualType equals type and the plain ResponseParser is used; the
            // OkResponseParser wrapper applies only when type is OkResponse<T>.
            val actualType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<Any>(actualType)
            val actualParser = if (actualType == type) parser else OkResponseParser(parser)
            @Suppress("UNCHECKED_CAST")
            val await = request.toAwait(actualParser as Parser<RoomAdminListResp>)
            // runCatching routes network and parse errors to onFailure instead of letting them
            // escape the coroutine.
            runCatching { await.await() }
                .onSuccess { resp ->
                    adminUsers.clear()
                    // A null list becomes empty, a null uid becomes 0 (the adapter then disables
                    // the avatar popup), and a null userId gives an empty id. Every row is marked
                    // manager and not sub-host, so each shows a visible Remove button.
                    adminUsers.addAll((resp.list ?: emptyList()).map { bean ->
                        AdminUser(
                            uid = bean.uid ?: 0L,
                            id = bean.userId?.toString().orEmpty(),
                            name = bean.nickname.orEmpty(),
                            avatarUrl = bean.avatar,
                            avatarFrameId = bean.avatarFrameId,
                            vipLevel = bean.vipLevel,
                            premiumNo = bean.premiumNo,
                            isRoomManager = true,
                            isRoomSubHost = false
                        )
                    })
                    adminAdapter.submit(adminUsers)
                    val isEmpty = adminUsers.isEmpty()
                    vb.viewAdminEmpty.isVisible = isEmpty
                    vb.rvAdmins.isVisible = !isEmpty
                    // The section title is shown once either outcome arrives, in both branches.
                    vb.tvAdminTitle.isVisible = true
                }
                .onFailure {
                    ToastTools.show(it.message.toString())
                    // On failure the previous list is resubmitted; on first load it is empty, so
                    // the empty view shows.
                    adminAdapter.submit(adminUsers)
                    val isEmpty = adminUsers.isEmpty()
                    vb.viewAdminEmpty.isVisible = isEmpty
                    vb.rvAdmins.isVisible = !isEmpty
                    vb.tvAdminTitle.isVisible = true
                }
        }
    }

    override fun onBackClick(v: View) {
        finish()
    }

    private fun setRoomAdmin(user: AdminUser, isAdd: Boolean) {
        // Dismissed in both the success and the failure branch.
        loadingDialog.show()
        lifecycleScope.launch {
            val request = RxHttp.postJson("/api/roomMgr/setRoomAdmin")
                .add("isSet", if (isAdd) 1 else 0)
                .add("roomId", RoomDataManager.roomId)
                .add("targetUid", user.uid)
                .add("token", AuthManager.getAccessToken())
            // Unwrap OkResponse<T> so the response parser gets the payload type
            val type = typeOf<Any>().javaType
            val actualType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<Any>(actualType)
            val actualParser = if (actualType == type) parser else OkResponseParser(parser)
            @Suppress("UNCHECKED_CAST")
            val await = request.toAwait(actualParser as Parser<Any>)
            runCatching { await.await() }
                .onSuccess { data ->
                    loadingDialog.dismiss()
                    // A removed admin stays in the list with its flag flipped, so after rebinding
                    // its button reads Add.
                    val updatedUser = user.copy(isRoomManager = isAdd)
                    val idx = adminUsers.indexOfFirst { it.uid == updatedUser.uid }
                    // If the uid is not in the list (idx -1) the local list and adapter stay
                    // unchanged, but RoomDataManager is still updated below.
                    if (idx >= 0) {
                        adminUsers[idx] = updatedUser
                        adminAdapter.updateItem(updatedUser)
                    }
                    // RoomDataManager receives the uid as a string, for example uid 1024 becomes
                    // "1024".
                    if (isAdd) RoomDataManager.addRoomAdmin(user.uid.toString()) else RoomDataManager.removeRoomAdmin(user.uid.toString())

                }
                .onFailure {
                    ToastTools.show(it.message.toString())
                    loadingDialog.dismiss()
                }
        }
    }

    /**
     * uid is the identity used by setRoomAdmin and updateItem; with duplicate uids only the first
     * match is changed.
     */
    data class AdminUser(
        val uid: Long,
        val id: String,
        val name: String,
        val avatarUrl: String?,
        val avatarFrameId: Int?,
        val vipLevel: Int?,
        val premiumNo: String?,
        val isRoomManager: Boolean?,
        val isRoomSubHost: Boolean?
    )

    /**
     * Holds its own copy of the rows in items; onAction gets the AdminUser that was bound when the
     * row was last bound.
     */
    class ChatRoomAdminUserAdapter(
        actionTextRes: Int,
        private val onAction: (AdminUser) -> Unit
    ) : RecyclerView.Adapter<ChatRoomAdminUserAdapter.VH>() {

        private val items = ArrayList<AdminUser>()

        class VH(val binding: ItemChatRoomAdminMemberBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemChatRoomAdminMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(binding)
        }

        override fun getItemCount(): Int = items.size

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            // A uid of 0 or below becomes null, so tapping the avatar of such a row opens nothing.
            val uidLong = item.uid.takeIf { it > 0L }
            holder.binding.ivAvatar.setAvatarFrame(item.avatarUrl, item.avatarFrameId)
            holder.binding.ivAvatar.setOnClickListener { uidLong?.let { RoomUserPopupView().show(holder.itemView.context, it) } }
            holder.binding.tvName.setVipGradientName(item.name, item.vipLevel)
            // The premium number is trimmed, so "  " counts as empty and the plain id is shown;
            // any other value hides the id and shows the premium tag.
            val pid = item.premiumNo?.trim().orEmpty()
            if (pid.isEmpty()) {
                holder.binding.tvId.isVisible = true
                holder.binding.vPremiumTag.isVisible = false
                holder.binding.tvId.text = holder.itemView.context.getString(R.string.user_id_format, item.id)
            } else {
                holder.binding.tvId.isVisible = false
                holder.binding.vPremiumTag.isVisible = true
                holder.binding.vPremiumTag.setPremiumText(pid)
            }
            // A null flag is treated as not a manager and labelled Add.
            holder.binding.btnAction.setText(if (item.isRoomManager == true) R.string.remove else R.string.add)
            holder.binding.btnAction.setOnClickListener { onAction(item) }
            
            // Both branches set visibility so a recycled holder does not keep a hidden button from
            // an earlier sub-host row.
            if (item.isRoomSubHost == true) {
                holder.binding.btnAction.hide()
            } else {
                holder.binding.btnAction.show()
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun submit(list: List<AdminUser>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        fun updateItem(item: AdminUser) {
            // Matches on uid and updates only the first match; an unknown uid does nothing.
            val idx = items.indexOfFirst { it.uid == item.uid }
            if (idx >= 0) {
                items[idx] = item
                notifyItemChanged(idx)
            }
        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread, where the views are touched. Unlike
     * initViews, a failed reload here shows no toast and keeps the old rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomAdminUpdated(event: EBUpdateRoomAdmin) {
        val roomId = RoomDataManager.roomId
        lifecycleScope.launch {
            val request = RxHttp.postJson("/api/roomMgr/getRoomAdminList")
                .addQuery("roomId", roomId)
                .add("token", AuthManager.getAccessToken())
            // Unwrap OkResponse<T> so the response parser gets the payload type
            val type = typeOf<RoomAdminListResp>().javaType
            val actualType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<Any>(actualType)
            val actualParser = if (actualType == type) parser else OkResponseParser(parser)
            @Suppress("UNCHECKED_CAST")
            val await = request.toAwait(actualParser as Parser<RoomAdminListResp>)
            runCatching { await.await() }
                .onSuccess { resp ->
                    adminUsers.clear()
                    adminUsers.addAll((resp.list ?: emptyList()).map { bean ->
                        AdminUser(
                            uid = bean.uid ?: 0L,
                            id = bean.userId?.toString().orEmpty(),
                            name = bean.nickname.orEmpty(),
                            avatarUrl = bean.avatar,
                            avatarFrameId = bean.avatarFrameId,
                            vipLevel = bean.vipLevel,
                            premiumNo = bean.premiumNo,
                            isRoomManager = true,
                            isRoomSubHost = false
                        )
                    })
                    adminAdapter.submit(adminUsers)
                    val isEmpty = adminUsers.isEmpty()
                    vb.viewAdminEmpty.isVisible = isEmpty
                    vb.rvAdmins.isVisible = !isEmpty
                    vb.tvAdminTitle.isVisible = true
                }
                .onFailure {
                    adminAdapter.submit(adminUsers)
                    val isEmpty = adminUsers.isEmpty()
                    vb.viewAdminEmpty.isVisible = isEmpty
                    vb.rvAdmins.isVisible = !isEmpty
                    vb.tvAdminTitle.isVisible = true
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this)
    }
}
