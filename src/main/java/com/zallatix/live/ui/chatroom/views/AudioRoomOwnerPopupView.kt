/*
 * Builds a bottom-sheet popup for the current audio room with three tabs: room info, admins and
 * supervisors. show() inflates the popup binding into a FrameLayout and passes it to a BottomMenu,
 * whose PopupBindView fills the header, creates the three fragments, attaches a TabLayoutMediator
 * and starts loading for the selected tab. Later tab changes go through TabSelectedListener to
 * ensureLoadTabData, which fetches each role list at most once per bind and stores the result in
 * that fragment's pendingData. Fragments render stored data in onViewCreated, so results that
 * arrive before a view exists are kept. dismiss() detaches the mediator and drops the fragment
 * references before closing the dialog.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.rxhttp.addQuery
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogRoomInfoPopupBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentRoomInfoPopupInfoBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentRoomInfoPopupRoleBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemRoomInfoPopupMemberBinding
import com.zallatix.live.common.ext.format
import com.zallatix.live.common.ReportService
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.widgets.cls.UserBadgeData
import com.zallatix.live.dto.RoomAdminListResp
import com.zallatix.live.dto.SocketMemberBean
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.model.RoomInfoModel
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpJsonParam
import com.zallatix.live.service.SubHostService
import com.zallatix.live.service.UserService
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.vip.SvipPagerAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

class AudioRoomOwnerPopupView {
    companion object {
        /**
         * Makes the selected tab's title bold and every other title normal. Tabs without a
         * TextView of id android.R.id.text1 are skipped. It runs after the mediator attaches and
         * on every select and unselect, so the styles follow the selection.
         */
        fun updateTabTextStyles(layout: TabLayout) {
            for (i in 0 until layout.tabCount) {
                val tab = layout.getTabAt(i) ?: continue
                val title = tab.view.findViewById<TextView>(android.R.id.text1) ?: continue
                title.typeface = if (tab.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }

    /**
     * Set by show() and cleared by dismiss(); the report and settings clicks close the popup
     * through dismiss().
     */
    var dialog: BottomMenu? = null
    /**
     * Read by PopupBindView.onBind, which fills nothing if this is still null, so show() must
     * assign it before the dialog binds.
     */
    var binding: DialogRoomInfoPopupBinding? = null
    /**
     * These fragment references are how async results from ensureLoadTabData reach the lists.
     * dismiss() nulls them, so a late response finds nothing and is dropped.
     */
    var infoFragment: RoomInfoMainFragment? = null
    var adminFragment: RoomInfoRoleListFragment? = null
    var supervisorFragment: RoomInfoRoleListFragment? = null
    var tabMediator: TabLayoutMediator? = null
    /**
     * Per-tab guards, reset on each bind. They are set before the request starts, so a failed or
     * empty request is not retried until the next bind.
     */
    var adminLoaded = false
    var supervisorLoaded = false

    /**
     * Inner class, so it can reach ensureLoadTabData and the loaded flags of the popup that
     * created it.
     */
    private inner class TabSelectedListener(
        private val bind: DialogRoomInfoPopupBinding,
        private val act: FragmentActivity,
        private val roomInfo: RoomInfoModel
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            updateTabTextStyles(bind.tlTabs)
            // Loads data only when a tab is shown. Position 0, the info tab, matches no branch in
            // ensureLoadTabData and loads nothing.
            ensureLoadTabData(act, roomInfo, tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            updateTabTextStyles(bind.tlTabs)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    // Loads the member list of a role tab (1 = admins, 2 = supervisors) once per popup
    @OptIn(ExperimentalStdlibApi::class)
    fun ensureLoadTabData(act: FragmentActivity, roomInfo: RoomInfoModel, pos: Int) {
        // Outside AudioRoomActivity nothing is loaded and neither flag changes.
        if (act !is AudioRoomActivity) return
        when (pos) {
            1 -> {
                if (adminLoaded) return
                // The flag is set before launching, so selecting the tab again while the request
                // is running does not start a second one.
                adminLoaded = true
                act.lifecycleScope.launch {
                    // POSTs to the admin list endpoint with the room id from RoomDataManager as a
                    // query parameter and adds the access token as a parameter.
                    val request = RxHttpJsonParam(JsonParam("/api/roomMgr/getRoomAdminList", Method.POST))
                        .addQuery("roomId", RoomDataManager.roomId)
                        .add("token", AuthManager.getAccessToken())
                    // RoomAdminListResp takes no type arguments, so its Java type is a plain
                    // Class, the cast below yields null and actualType ends up equal to javaType.
                    val javaType: Type = typeOf<RoomAdminListResp>().javaType
                    // Unwrap OkResponse<T> so the body is parsed as T and wrapped again afterwards
                    val actualType: Type = (javaType as? ParameterizedType)
                        ?.takeIf { it.rawType == OkResponse::class.java }
                        ?.actualTypeArguments?.get(0) ?: javaType
                    val parser = ResponseParser<RoomAdminListResp>(actualType)
                    @Suppress("UNCHECKED_CAST")
                    val finalParser = (if (actualType != javaType) OkResponseParser(parser) else parser)
                            as Parser<RoomAdminListResp>
                    // Any failure in the request or in parsing gives null and ends the coroutine
                    // without touching the fragment, while adminLoaded stays true.
                    val resp = runCatching {
                        request.toAwait(finalParser).await()
                    }.getOrNull() ?: return@launch

                    // A null list becomes empty, so the fragment shows its empty state. A null
                    // nickname becomes an empty name.
                    val data = resp.list.orEmpty().map {
                        RoleMember(
                            name = it.nickname.orEmpty(),
                            id = it.userId.toString(),
                            avatarUrl = it.avatar,
                            avatarFrameId = it.avatarFrameId,
                            vipLevel = it.vipLevel,
                            premiumNo = it.premiumNo
                        )
                    }
                    // pendingData is replaced in any case, so a view created later renders it in
                    // onViewCreated. render is called at once only when the view exists, because
                    // render dereferences the binding.
                    adminFragment?.let {
                        it.pendingData.clear()
                        it.pendingData.addAll(data)
                        if (it._binding != null) {
                            it.render(it.pendingData)
                        }
                    }
                }
            }
            2 -> {
                if (supervisorLoaded) return
                supervisorLoaded = true
                // If roomUid is missing, the method returns after setting the flag, so the
                // supervisor tab stays empty until the next bind.
                val userId = roomInfo.roomUid ?: return
                act.lifecycleScope.launch {
                    // Callback-based fetch. A null response maps to an empty list, the same as an
                    // empty one.
                    SubHostService.getAllRoomSubHostList(userId) { resp ->
                        val data = resp?.list.orEmpty().map {
                            RoleMember(
                                name = it.nickname,
                                id = it.userId.toString(),
                                avatarUrl = it.avatar,
                                avatarFrameId = it.avatarFrameId,
                                vipLevel = it.vipLevel,
                                premiumNo = it.premiumNo
                            )
                        }
                        supervisorFragment?.let {
                            it.pendingData.clear()
                            it.pendingData.addAll(data)
                            if (it._binding != null) {
                                it.render(it.pendingData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The FrameLayout fills the width and wraps its content. The binding is inflated into it and
     * attached to it before the dialog is built, so onBind can read binding when the dialog first
     * binds.
     */
    fun show(act: AudioRoomActivity, roomInfo: RoomInfoModel,
             onSettingClick: () -> Unit,
             onReportClick: () -> Unit) {
        val content = FrameLayout(act).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        binding = DialogRoomInfoPopupBinding.inflate(LayoutInflater.from(act), content, true)
        dialog = BottomMenu.build().apply {
            setCustomView(PopupBindView(this@AudioRoomOwnerPopupView, act, onSettingClick, onReportClick, content))
            setAllowInterceptTouch(true)
        }
        dialog?.show()
    }

    /**
     * The mediator is detached first, then the references are cleared, so pending loads in
     * ensureLoadTabData drop their results instead of writing into fragments of a closed popup.
     */
    fun dismiss() {
        tabMediator?.detach()
        tabMediator = null
        infoFragment = null
        adminFragment = null
        supervisorFragment = null
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Binds the dialog's custom view. All shared state is written onto owner, so
     * TabSelectedListener and ensureLoadTabData work on the same fragments and flags.
     */
    class PopupBindView(
        private val owner: AudioRoomOwnerPopupView,
        private val act: AudioRoomActivity,
        private val onSettingClick: () -> Unit,
        private val onReportClick: () -> Unit,
        customView: FrameLayout
    ) : OnBindView<BottomDialog>(customView) {

        override fun onBind(dialog: BottomDialog, v: View) {
            val activity = owner
            // The popup binding comes from owner and the room info from RoomDataManager. If either
            // is missing, the view is left unfilled.
            val bind = activity.binding ?: return
            val roomInfo = RoomDataManager.mRoomInfo ?: return

            val isOwner = RoomDataManager.isRoomOwner()
            // Only non-owners see a report button. For the owner the listener is cleared as well
            // as the button being hidden.
            bind.ivReport.visibility = if (!isOwner) View.VISIBLE else View.GONE
            bind.ivReport.setOnClickListener(
                if (!isOwner) View.OnClickListener {
                    // The popup closes before the caller's report action runs.
                    owner.dismiss()
                    onReportClick()
                } else null
            )
            ImageTools.loadCircleImage(act, bind.ivAvatar, roomInfo.roomAvatar, R.mipmap.ic_avatar_default)
            // Only roomIsLock == 1 shows the private mask and lock icon. Any other value, or null,
            // hides both.
            val isMask = roomInfo.roomIsLock == 1
            bind.vPrivateRoomMask.isVisible = isMask
            bind.ivPrivateRoomLock.isVisible = isMask

            bind.tvRoomName.text = roomInfo.roomName
            bind.tvRoomId.text = "Room:" + (roomInfo.roomId.orEmpty())
            val roomCountryUrl = roomInfo.roomCountryUrl
            // A null or blank flag URL hides the flag view instead of loading an image.
            if (roomCountryUrl.isNullOrBlank()) {
                bind.ivCountryFlag.hide()
            } else {
                ImageTools.loadImage(act, bind.ivCountryFlag, roomCountryUrl, null)
            }
            bind.ivRoleBadge.setLevel(roomInfo.roomLevel)

            // New fragments are created on every bind. The role fragments get their "type"
            // argument, but the shown RoomInfoRoleListFragment code never reads it.
            val infoFragment = RoomInfoMainFragment()
            val adminFragment = RoomInfoRoleListFragment().apply {
                arguments = Bundle().apply { putString("type", "admin") }
            }
            val supervisorFragment = RoomInfoRoleListFragment().apply {
                arguments = Bundle().apply { putString("type", "supervisor") }
            }
            // Resetting the flags lets the new fragments get data even if an earlier bind already
            // loaded those tabs.
            activity.adminLoaded = false
            activity.supervisorLoaded = false
            activity.infoFragment = infoFragment
            activity.adminFragment = adminFragment
            activity.supervisorFragment = supervisorFragment

            val titles = listOf("Room Info", "Admin", "Supervisor")

            // The previous mediator is detached before the pager gets a new adapter and a new
            // mediator is attached.
            activity.tabMediator?.detach()
            bind.vpTabContent.offscreenPageLimit = 1
            bind.vpTabContent.adapter = SvipPagerAdapter(owner, act)
            // Titles are indexed by page position: 0 Room Info, 1 Admin, 2 Supervisor. These match
            // the branches in ensureLoadTabData.
            activity.tabMediator = TabLayoutMediator(bind.tlTabs, bind.vpTabContent) { tab, position ->
                tab.text = titles[position]
            }.also { it.attach() }

            updateTabTextStyles(bind.tlTabs)
            bind.tlTabs.addOnTabSelectedListener(activity.TabSelectedListener(bind, act, roomInfo))
            // Loads the tab selected at bind time. This is usually 0, which loads nothing.
            // Position -1 (no selection) also matches no branch.
            activity.ensureLoadTabData(act, roomInfo, bind.tlTabs.selectedTabPosition)

            // roomInfo is stored first so onViewCreated can render it if the view does not exist
            // yet. Otherwise it renders now.
            activity.infoFragment?.let {
                it.roomInfo = roomInfo
                if (it._binding != null) {
                    it.render(roomInfo)
                }
            }
            activity.infoFragment?.let {
                // The settings click closes the popup, then runs the caller's callback. The button
                // is rebound now only if the view already exists, because render binds it later
                // anyway.
                it.onSettingClick = {
                    owner.dismiss()
                    onSettingClick()
                }
                if (it._binding != null) {
                    it.bindSettingsVisibility()
                }
            }
        }
    }

    /**
     * Shows the room notice, level progress, owner card and settings button. PopupBindView may set
     * roomInfo and onSettingClick before or after the view exists.
     */
    class RoomInfoMainFragment : Fragment() {

        /**
         * Public so the popup can tell whether the view exists. The binding getter throws while
         * this is null, so render must only run between onCreateView and onDestroyView.
         */
        var _binding: FragmentRoomInfoPopupInfoBinding? = null
        private val binding get() = _binding!!
        var roomInfo: RoomInfoModel? = null
        /**
         * Filled only after the owner's user info arrives. Until then the owner card click does
         * nothing.
         */
        var ownerMember: SocketMemberBean? = null
        var onSettingClick: (() -> Unit)? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            _binding = FragmentRoomInfoPopupInfoBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            _binding = null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            roomInfo?.let { render(it) }
        }

        fun render(roomInfo: RoomInfoModel) {
            // A detached fragment renders nothing.
            val context = context ?: return
            binding.tvRoomNotice.text = roomInfo.roomNotice.orEmpty()

            val levelInfo = roomInfo.roomLevelInfo
            // Missing level info gives level 0 and zero exp. Negative exp values are raised to 0.
            val level = levelInfo?.level ?: 0
            val curExp = (levelInfo?.curLevelExp ?: 0).coerceAtLeast(0).toLong()
            val nextExp = (levelInfo?.nextLevelExp ?: 0).coerceAtLeast(0).toLong()
            val isReachMaxLevel = levelInfo?.isReachMaxLevel == 1

            binding.tvLevelLeft.text = "Lv.${level}"
            // The right label shows the next level, or "Lv.Max" once the room is at its top level.
            binding.tvLevelRight.text = if (isReachMaxLevel) "Lv.Max" else "Lv.${level+1}"
            if (isReachMaxLevel) {
                binding.pbRoomLevel.progress = binding.pbRoomLevel.max
                binding.tvRoomLevelDesc.text = "Max Level"
            } else {
                // Progress is scaled to the bar's max and clamped. For example, curExp 300,
                // nextExp 1000 and max 100 give 30. With nextExp 0 the float division gives
                // Infinity or NaN, which toInt and the clamp turn into max or 0.
                val pb = (curExp.toFloat() * binding.pbRoomLevel.max / nextExp).toInt()
                    .coerceIn(0, binding.pbRoomLevel.max)
                // With the numbers above this is 700. The formatted amount plus " Exp" comes
                // first, and the level string is appended after it.
                val remain = (nextExp - curExp).coerceAtLeast(0)
                binding.pbRoomLevel.progress = pb
                val int = remain.format() + " Exp"
                val text = activity?.getString(R.string.lefts_to_newxt_level)
                // The color span covers only the exp amount, from 0 to int.length, and not the
                // appended text.
                binding.tvRoomLevelDesc.text = SpannableStringBuilder(int)
                    .append(text)
                    .apply {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_vip7_1)),
                            0,
                            int.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }

            bindSettingsVisibility()

            // Opens RoomUserPopupView for the owner with the ban flags taken from the seats. A
            // report from that popup is sent in the activity's scope. A missing ownerMember or uid
            // makes the click do nothing.
            binding.llOwnerCard.setOnClickListener {
                (activity as? AudioRoomActivity)?.let { act ->
                    val owner = ownerMember ?: return@let
                    val userId = owner.uid ?: return@let
                    RoomUserPopupView().show(act, userId, owner.isBanMic, owner.isBanMessage) { reportType ->
                        act.lifecycleScope.launch {
                            ReportService.request(act, userId, reportType)
                        }
                    }
                }
            }
            // A uid that is not numeric skips the user info fetch. The owner card click handler is
            // already set by this point; the answer fills the card and its ban flags come from the seats.
            val ownerId = roomInfo.roomUid?.toLongOrNull() ?: return
            // The coroutine is tied to the view's lifecycle. The callback still writes
            // ownerMember, but it touches views only through _binding?, so a reply that arrives
            // after the view is gone updates no views.
            viewLifecycleOwner.lifecycleScope.launch {
                UserService.fetchUserInfo(ownerId.toString(), { u, _ ->
                    val seated = RoomDataManager.getMicInfoByUid(ownerId.toString())?.mMember
                    // If the fetched user has no uid, the numeric ownerId is used so the card
                    // click can still open the profile.
                    ownerMember = SocketMemberBean(u.avatar, u.nickname, u.uid ?: ownerId, u.userId, u.premiumNo, null, u.avatarFrameId, u.vipLevel,
                        u.wealthLevel, u.charmLevel, u.gameLevel, null, null, null, null, null, seated?.isBanMic, seated?.isBanMessage, u.cpUser)
                    _binding?.run {
                        ivOwnerAvatar.setAvatarFrame(u.avatar, u.avatarFrameId)
                        tvOwnerName.setVipGradientName(u.nickname.orEmpty(), u.vipLevel)
                        vBadgeView.bind(UserBadgeData(u.vipLevel, u.wealthLevel, u.charmLevel, u.gameLevel), u.tags, u.cpUser)
                    }
                }, null)
            }
        }

        /**
         * Shown to the room owner, sub hosts and admins. The listener is always set and does
         * nothing while onSettingClick is null. It is called from render and also from
         * PopupBindView when the view already exists.
         */
        fun bindSettingsVisibility() {
            val canShow = RoomDataManager.isRoomOwner()
                    || RoomDataManager.isRoomSubHost()
                    || RoomDataManager.isRoomAdmin()
            binding.btnSettings.visibility = if (canShow) View.VISIBLE else View.GONE
            binding.btnSettings.setOnClickListener { onSettingClick?.invoke() }
        }
    }

    /**
     * Lists the members of one role. pendingData keeps the latest list across view recreation, and
     * onViewCreated always renders it.
     */
    class RoomInfoRoleListFragment : Fragment() {

        /**
         * Written by ensureLoadTabData. It survives onDestroyView, so when the pager recreates the
         * page the list shows again without a new request.
         */
        val pendingData = ArrayList<RoleMember>()
        /**
         * One adapter per fragment, reused by each new view.
         */
        val adapter = RoleMemberAdapter()
        var _binding: FragmentRoomInfoPopupRoleBinding? = null
        private val binding get() = _binding!!

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            _binding = FragmentRoomInfoPopupRoleBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            _binding = null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.rvRoleMembers.layoutManager = LinearLayoutManager(requireContext())
            binding.rvRoleMembers.adapter = adapter
            binding.tvRoleEmpty.setMessageColor(ContextCompat.getColor(requireContext(),R.color.color_white_50))
            render(pendingData)
        }

        /**
         * adapter.items is a separate list from pendingData, so clearing it does not empty the
         * data even when data is pendingData. The whole list is refreshed. An empty list hides the
         * RecyclerView and shows the empty message.
         */
        fun render(data: List<RoleMember>) {
            adapter.items.clear()
            adapter.items.addAll(data)
            adapter.notifyDataSetChanged()

            val empty = data.isEmpty()
            binding.rvRoleMembers.visibility = if (empty) View.GONE else View.VISIBLE
            binding.tvRoleEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        }
    }

    /**
     * One row of a role list. name is never null because both loaders map a missing nickname to
     * "".
     */
    data class RoleMember(
        val name: String,
        val id: String?,
        val avatarUrl: String?,
        val avatarFrameId: Int?,
        val vipLevel: Int?,
        val premiumNo: String?
    )

    /**
     * Renders RoleMember rows from items, which RoomInfoRoleListFragment.render replaces as a
     * whole before notifying.
     */
    class RoleMemberAdapter : RecyclerView.Adapter<RoleMemberAdapter.VH>() {

        val items = ArrayList<RoleMember>()

        class VH(val binding: ItemRoomInfoPopupMemberBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemRoomInfoPopupMemberBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            val binding = holder.binding
            binding.ivAvatar.setAvatarFrame(item.avatarUrl, item.avatarFrameId)
            binding.tvName.setVipGradientName(item.name, item.vipLevel)
            // The premium number is trimmed. If it is null or blank, the row shows the plain id,
            // formatted through user_id_format with "" for a null id. Otherwise it shows the
            // premium tag and hides the id. Both visibilities are set every time because holders
            // are recycled.
            val premiumNo = item.premiumNo?.trim().orEmpty()
            if (premiumNo.isEmpty()) {
                binding.tvId.isVisible = true
                binding.vPremiumTag.isVisible = false
                binding.tvId.text = binding.root.context.getString(R.string.user_id_format, item.id.orEmpty())
            } else {
                binding.tvId.isVisible = false
                binding.vPremiumTag.isVisible = true
                binding.vPremiumTag.setPremiumText(premiumNo)
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
