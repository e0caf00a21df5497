/*
 * Lets the user add or remove sub-hosts for the current audio room. A paged list of candidate
 * members loads into one RecyclerView, and a text search fills a second one. Only one of the two
 * sections is shown at a time. Both use the same adapter type, whose row button calls
 * setRoomSubHost with the opposite of the row's flag. fetchList appends pages into listUsers,
 * which refreshList pushes to its adapter, while performSearch replaces the search adapter's rows.
 * A successful change patches both lists, posts EBUpdateRoomSubHost and updates RoomDataManager.
 */
package com.zallatix.live.ui.chatroom

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomSubHostAddBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemAudioRoomSubHostUserBinding
import com.zallatix.live.common.events.EBUpdateRoomSubHost
import com.zallatix.live.common.ext.avatarClickListener
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.dto.AdminMember
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.service.SubHostService
import com.zallatix.live.ui.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the title bar's listener so the back arrow closes the screen. initViews wires the views
 * and starts the first page load, and initActions hooks up the search triggers.
 */
@StabilityInferred(parameters = 0)
class AudioRoomSubHostAddActivity : BaseActivity(), CommonTitleView.TitleViewListener {

    val vb by lazy { ActivityAudioRoomSubHostAddBinding.inflate(layoutInflater) }
    /**
     * The callback flips the clicked row's flag, so a row already marked as sub-host requests
     * removal and any other row requests adding.
     */
    private val searchAdapter = SubHostUserAdapter { user -> setRoomSubHost(!user.isSubHost, user) }
    private val listAdapter = SubHostUserAdapter { user -> setRoomSubHost(!user.isSubHost, user) }

    /**
     * Holds the accumulated pages of the unfiltered list. refreshList copies it into listAdapter,
     * and setRoomSubHost edits it in place.
     */
    internal val listUsers = ArrayList<SubHostUser>()

    /**
     * Holds the last page that loaded successfully. It changes only in the success callback, so a
     * failed load-more asks for the same next page again.
     */
    internal var pageNo = 1
    internal var isNoMore = false

    /**
     * Row model built by toSubHostUser. id carries userId and is used for the sub-host call and
     * for matching rows, while uid drives the avatar click and the RoomDataManager updates.
     */
    data class SubHostUser(
        val id: String,
        val uid: String,
        val name: String,
        val avatarUrl: String?,
        val avatarFrameId: Int?,
        val vipLevel: Int?,
        val premiumNo: String?,
        val isSubHost: Boolean
    )

    override fun initViews() {
        setContentView(vb.root)
        vb.rslMain.expandVirtualNavMargin(0f)

        vb.vTitle.setTitle(getString(R.string.add_sub_host_title))
        vb.vTitle.setListener(this)

        vb.rvSearchResults.layoutManager = LinearLayoutManager(this)
        vb.rvSearchResults.adapter = searchAdapter
        vb.rvFollowing.layoutManager = LinearLayoutManager(this)
        vb.rvFollowing.adapter = listAdapter

        vb.viewFollowingEmpty.setMessage(getString(R.string.no_data_yet))
        vb.viewSearchEmpty.setMessage(getString(R.string.no_data_yet))

        vb.rslMain.setEnableRefresh(false)
        vb.rslMain.setOnLoadMoreListener { fetchList(true) }

        /**
         * Requests page 1 asynchronously. showList shows the list section at once, and it stays
         * empty until the response arrives and refreshList runs.
         */
        fetchList(false)

        showList()
    }

    override fun initActions() {
        vb.btnSearch.setOnClickListener { performSearch() }
        // The keyboard search action takes the same path as the button. Other IME actions return
        // false so their default handling still happens.
        vb.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else {
                false
            }
        }
    }

    override fun onBackClick(v: View) {
        finish()
    }

    fun performSearch() {
        // A blank or whitespace-only query is not sent; the screen switches back to the list
        // section instead.
        val query = vb.etSearch.text?.toString().orEmpty().trim()
        if (query.isEmpty()) {
            showList()
            return
        }

        // Without a room uid the method returns before the loading dialog appears.
        val roomId = RoomDataManager.mRoomInfo?.roomUid ?: return
        if (roomId.isBlank()) return
        getLoadingDialog().show()
        lifecycleScope.launch {
            // Search always asks for page 1 with the query, so the results are a single page, and
            // showSearchResults turns load-more off.
            SubHostService.getRoomAdminOrSubHostList(
                roomId,
                1,
                query,
                { resp ->
                    getLoadingDialog().dismiss()
                    val results = resp.list.map { m -> toSubHostUser(m) }
                    searchAdapter.submit(results)
                    showSearchResults()
                },
                { msg ->
                    getLoadingDialog().dismiss()
                    ToastTools.show(msg)
                    // On failure the search section is still shown, now cleared, so it displays
                    // its empty view rather than old results.
                    searchAdapter.submit(emptyList())
                    showSearchResults()
                }
            )
        }
    }

    private fun showSearchResults() {
        // The search title is always shown, either the rows or the empty view is shown depending
        // on the row count, and the whole list section is hidden.
        val hasResults = searchAdapter.items.size > 0
        vb.rslMain.setEnableLoadMore(false)
        vb.tvSearchTitle.visibility = VISIBLE
        vb.rvSearchResults.visibility = if (hasResults) VISIBLE else GONE
        vb.viewSearchEmpty.visibility = if (hasResults) GONE else VISIBLE
        vb.tvFollowingTitle.visibility = GONE
        vb.rvFollowing.visibility = GONE
        vb.viewFollowingEmpty.visibility = GONE
    }

    internal fun toSubHostUser(member: AdminMember): SubHostUser =
        SubHostUser(
            id = member.userId.toString(),
            uid = member.uid.toString(),
            name = member.nickname,
            avatarUrl = member.avatar,
            avatarFrameId = member.avatarFrameId,
            vipLevel = member.vipLevel,
            premiumNo = member.premiumNo,
            isSubHost = member.isRoomSubHost
        )

    /**
     * Runs after every page load and after a row change in the list.
     */
    fun refreshList() {
        listAdapter.submit(listUsers)
        if (vb.tvSearchTitle.visibility == VISIBLE) return
        val empty = listUsers.isEmpty()
        vb.rvFollowing.visibility = if (empty) GONE else VISIBLE
        vb.viewFollowingEmpty.visibility = if (empty) VISIBLE else GONE

    }

    /**
     * isSub is the requested new state. For example, clicking Add on a row whose isSubHost is
     * false sends true.
     */
    fun setRoomSubHost(isSub: Boolean, user: SubHostUser) {
        // Reads RoomDataManager.roomId, while the list and search read mRoomInfo's roomUid.
        val roomId = RoomDataManager.roomId.takeIf { it.isNotBlank() } ?: return
        getLoadingDialog().show()
        lifecycleScope.launch {
            SubHostService.setRoomSubHost(
                roomId,
                user.id,
                isSub,
                {
                    getLoadingDialog().dismiss()
                    val newUser = user.copy(isSubHost = isSub)
                    // The user may appear in either list, in both or in neither, so each list is
                    // searched by id and updated only where a match is found.
                    val idx = listUsers.indexOfFirst { it.id == newUser.id }
                    if (idx >= 0) {
                        listUsers[idx] = newUser
                        refreshList()
                    }
                    val i2 = searchAdapter.items.indexOfFirst { it.id == newUser.id }
                    if (i2 >= 0) {
                        searchAdapter.items[i2] = newUser
                        searchAdapter.notifyItemChanged(i2)
                    }
                    EventBus.getDefault().post(EBUpdateRoomSubHost())
                    // Adding registers the uid through addRoomAdmin, and removing marks the uid
                    // false in mRoomSubHostMap.
                    if (isSub) {
                        RoomDataManager.addRoomAdmin(user.uid)
                    } else {
                        RoomDataManager.mRoomSubHostMap[user.uid] = false
                    }

                    // While the search section is hidden, the response's list then replaces all
                    // search rows, after the single-row update above.
                    if (vb.tvSearchTitle.visibility != VISIBLE) {
                        val refreshed = it.list.map { member -> toSubHostUser(member) }
                        searchAdapter.submit(refreshed)
                    }

                },
                { msg ->
                    getLoadingDialog().dismiss()
                    ToastTools.show(msg)
                }
            )
        }
    }	

    /**
     * Re-enables load-more, which showSearchResults turns off.
     */
    fun showList() {
        vb.rslMain.setEnableLoadMore(true)
        vb.tvFollowingTitle.visibility = VISIBLE
        vb.tvSearchTitle.visibility = GONE
        vb.rvSearchResults.visibility = GONE
        vb.viewSearchEmpty.visibility = GONE
        refreshList()

    }

    fun fetchList(loadMore: Boolean) {
        val roomId = RoomDataManager.mRoomInfo?.roomUid
        // With no room uid, a pending load-more spinner is closed as failed so it does not keep
        // spinning.
        if (roomId.isNullOrBlank()) {
            if (loadMore) vb.rslMain.finishLoadMore(false)
            return
        }
        // A fresh load starts at page 1 and clears the no-more state. For example, with pageNo 3 a
        // load-more asks for page 4.
        val targetPage = if (loadMore) pageNo + 1 else 1
        if (!loadMore) {
            isNoMore = false
            vb.rslMain.setNoMoreData(false)
        }

        lifecycleScope.launch {
            SubHostService.getRoomAdminOrSubHostList(
                roomId,
                targetPage,
                "",
                { resp ->
                    pageNo = targetPage
                    val users = resp.list.map { m -> toSubHostUser(m) }
                    if (!loadMore) {
                        listUsers.clear()
                    }
                    listUsers.addAll(users)
                    refreshList()
                    // An empty page means there is nothing further to load
                    if (users.isEmpty()) {
                        isNoMore = true
                        vb.rslMain.setNoMoreData(true)
                    }
                    if (loadMore) vb.rslMain.finishLoadMore(true)
                },
                { msg ->
                    ToastTools.show(msg)
                    if (loadMore) vb.rslMain.finishLoadMore(false)
                }
            )
        }
    }

    @StabilityInferred(parameters = 0)
    class SubHostUserAdapter(
        private val onAction: (SubHostUser) -> Unit
    ) : RecyclerView.Adapter<SubHostUserAdapter.VH>() {

        /**
         * Public so the activity can read and patch single rows, as setRoomSubHost does before
         * notifyItemChanged.
         */
        val items = mutableListOf<SubHostUser>()

        /**
         * Replaces all rows and redraws the whole list. The rows are copied in, so later edits to
         * listUsers reach the adapter only on the next submit.
         */
        fun submit(list: List<SubHostUser>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemAudioRoomSubHostUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val user = items[position]
            // A non-numeric uid becomes null before it is passed to avatarClickListener.
            val uid = user.uid.toLongOrNull()
            val binding = holder.binding
            binding.ivAvatar.setAvatarFrame(user.avatarUrl, user.avatarFrameId)
            binding.ivAvatar.setOnClickListener(avatarClickListener(uid))
            binding.tvName.setVipGradientName(user.name, user.vipLevel)
            // A non-blank premium number shows the premium tag in place of the id line, and a
            // whitespace-only value counts as none.
            val premiumText = user.premiumNo?.trim().orEmpty()
            if (premiumText.isEmpty()) {
                binding.tvId.visibility = VISIBLE
                binding.vPremiumTag.visibility = GONE
                binding.tvId.text = binding.root.context.getString(R.string.user_id_format, user.id)
            } else {
                binding.tvId.visibility = GONE
                binding.vPremiumTag.visibility = VISIBLE
                binding.vPremiumTag.setPremiumText(premiumText)
            }

            val actionBtn = binding.btnAction
            if (user.isSubHost) {
                actionBtn.setText(R.string.remove)
            } else {
                actionBtn.setText(R.string.add)
            }
            // The listener captures the bound user, so after a row is patched and rebound the
            // click sends the updated flag.
            actionBtn.setOnClickListener { onAction(user) }
        }

        @StabilityInferred(parameters = 0)
        class VH(val binding: ItemAudioRoomSubHostUserBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
