/*
 * Shows the signed-in user's friends as a paged, pull-to-refresh list, and lets each row be
 * followed or unfollowed. Each refresh or load-more requests one page from the friend list
 * endpoint and maps every entry to a FriendUser row. It stores the rows in friendUsers, which is
 * the list the screen renders from. refreshList copies those rows into FriendAdapter and switches
 * between the list and the empty view. Button taps come back to onFollowClick, which toggles the
 * follow state through UserService, while pendingActions ignores repeat taps on a row whose
 * request is still running.
 */
package com.zallatix.live.ui.home.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityFollowingBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemMeRelationUserBinding
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.dto.FriendListBean
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.service.UserService
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.profile.UserHomePageActivity
import kotlinx.coroutines.launch

/**
 * 好友列表页面
 */
class FriendsActivity : BaseActivity(), CommonTitleView.TitleViewListener {

    private val vb by lazy { ActivityFollowingBinding.inflate(layoutInflater) }

    /**
     * The adapter gets the click callback, so row buttons report back to the activity, which owns
     * the data.
     */
    private val adapter = FriendAdapter(::onFollowClick)
    private val friendUsers = mutableListOf<FriendUser>()
    /**
     * Holds the keys of rows that have a follow request running. A key is the uid as a string, so
     * the string removed in toggleFollow matches the one added in onFollowClick.
     */
    private val pendingActions = mutableSetOf<String>()

    /**
     * Holds the last page that loaded. Load-more asks for pageNo + 1, and pageNo only advances
     * after that page arrives.
     */
    private var pageNo = 1
    private val pageSize = 20
    /**
     * Set when a load-more returns an empty page, and cleared again by each refresh.
     */
    private var isNoMore = false

    override fun initViews() {
        setContentView(vb.root)
        vb.vTitle.setTransparent()
        vb.vTitle.setTitle(getString(R.string.friend_list_title))
        vb.vTitle.setListener(this)
        vb.rvFollowing.layoutManager = LinearLayoutManager(this)
        vb.rvFollowing.adapter = adapter
        vb.viewEmpty.setMessage(getString(R.string.friend_list_empty))

        vb.rslMain.setOnRefreshListener { fetchFriendList(isLoadMore = false) }
        // Once the end has been reached, a load-more gesture finishes at once without a request.
        vb.rslMain.setOnLoadMoreListener { loadMoreLayout ->
            if (isNoMore) {
                loadMoreLayout.finishLoadMoreWithNoMoreData()
            } else {
                fetchFriendList(isLoadMore = true)
            }
        }

        // The first load runs as a refresh, so it starts from page 1.
        fetchFriendList(isLoadMore = false)
    }

    override fun onBackClick(v: View) {
        finish()
    }

    private fun fetchFriendList(isLoadMore: Boolean) {
        // With no signed-in user, nothing is requested. The rows are emptied, the empty view
        // shows, and the pending refresh or load-more finishes as failed.
        if (AuthManager.userId.isBlank()) {
            friendUsers.clear()
            refreshList()
            if (isLoadMore) {
                vb.rslMain.finishLoadMore(false)
            } else {
                vb.rslMain.finishRefresh(0, false, null)
            }
            return
        }

        // Example: after pages 1 and 2 have loaded, pageNo is 2, so load-more asks for page 3,
        // while a refresh always asks for page 1.
        val targetPageNo = if (isLoadMore) pageNo + 1 else 1
        // Resetting here lets load-more work again after a refresh.
        if (!isLoadMore) {
            isNoMore = false
            vb.rslMain.setNoMoreData(false)
        }

        lifecycleScope.launch {
            // runCatching turns network and parse errors into onFailure, which leaves the current
            // rows unchanged.
            runCatching {
                RxHttp.get("/api/follow/friend/list")
                    .addQuery("pageNo", targetPageNo)
                    .addQuery("pageSize", pageSize)
                    .toAwaitResponse<FriendListBean>()
                    .await()
            }.onSuccess { result ->
                val list = result.list.orEmpty()
                val newUsers = list.map { item ->
                    val uid = item.uid.toString()
                    // The shown ID falls back to uid when userId is null or blank, and the name
                    // falls back to that ID when nickname is null.
                    val displayId = item.userId?.toString().orEmpty().ifBlank { item.uid.toString() }
                    // Every entry from the friend list starts in the followed state.
                    FriendUser(
                        key = uid,
                        uid = item.uid,
                        userId = item.userId,
                        name = item.nickname ?: displayId,
                        avatarUrl = item.avatar,
                        avatarFrameId = item.avatarFrameId,
                        vipLevel = item.vipLevel,
                        premiumNo = item.premiumNo,
                        displayId = displayId,
                        isFollowed = true
                    )
                }

                // Load-more appends, with no removal of duplicates. A refresh replaces the rows,
                // and it clears them only after a success, so a failed refresh keeps the old rows.
                if (isLoadMore) {
                    friendUsers.addAll(newUsers)
                } else {
                    friendUsers.clear()
                    friendUsers.addAll(newUsers)
                }

                if (isLoadMore) {
                    // Only an empty page marks the end. A short page that is not empty still
                    // advances pageNo.
                    if (newUsers.isEmpty()) {
                        isNoMore = true
                        vb.rslMain.finishLoadMoreWithNoMoreData()
                    } else {
                        pageNo = targetPageNo
                        vb.rslMain.finishLoadMore(true)
                    }
                } else {
                    pageNo = targetPageNo
                    vb.rslMain.finishRefresh(true)
                }
                refreshList()
            }.onFailure {
                if (isLoadMore) {
                    vb.rslMain.finishLoadMore(false)
                } else {
                    vb.rslMain.finishRefresh(0, false, null)
                }
                // Rendering runs on failure too, so the empty view matches the rows that are kept.
                refreshList()
            }
        }
    }

    private fun onFollowClick(user: FriendUser) {
        if (user.key in pendingActions) return
        pendingActions.add(user.key)
        lifecycleScope.launch {
            // A row without a uid cannot be followed, so its key is released at once.
            user.uid?.let { uid ->
                toggleFollow(uid.toString(), !user.isFollowed, user)
            } ?: run {
                pendingActions.remove(user.key)
                refreshList()
            }
        }
    }

    private fun refreshList() {
        // Passes a snapshot, so later edits to friendUsers reach the adapter only on the next
        // call.
        adapter.updateItems(friendUsers.toList())
        val empty = friendUsers.isEmpty()
        vb.rvFollowing.visibility = if (empty) View.GONE else View.VISIBLE
        vb.viewEmpty.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * The row changes only inside the UserService callback. An exception becomes a toast, and
     * finally releases the pending key and hides the dialog on every path.
     */
    private suspend fun toggleFollow(targetUid: String, shouldFollow: Boolean, user: FriendUser) {
        try {
            loadingDialog.show()
            UserService.likeOrUndoSomeone(targetUid, shouldFollow) {
                val index = friendUsers.indexOfFirst { it.key == user.key }
                if (index != -1) {
                    // copy keeps every other field and flips only isFollowed, and the rebind that
                    // follows updates the button label.
                    friendUsers[index] = friendUsers[index].copy(isFollowed = shouldFollow)
                    refreshList()
                }
            }
        } catch (e: Exception) {
            ToastTools.show(e.message.orEmpty())
        } finally {
            pendingActions.remove(targetUid)
            loadingDialog.dismiss()
        }
    }

    private data class FriendUser(
        val key: String,
        val uid: Long?,
        val userId: Long?,
        val name: String,
        val avatarUrl: String?,
        val avatarFrameId: Int?,
        val vipLevel: Int?,
        val premiumNo: String?,
        val displayId: String,
        val isFollowed: Boolean
    )

    private class FriendAdapter(
        private val onFollowClick: (FriendUser) -> Unit
    ) : RecyclerView.Adapter<FriendAdapter.VH>() {

        private val items = mutableListOf<FriendUser>()

        class VH(val binding: ItemMeRelationUserBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemMeRelationUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            val binding = holder.binding
            binding.ivAvatar.setAvatarFrame(item.avatarUrl, item.avatarFrameId)
            binding.tvName.setVipGradientName(item.name, item.vipLevel)
            // 有靓号时显示靓号，否则显示 ID
            val premiumNo = item.premiumNo?.takeIf { it.isNotBlank() }
            // takeIf turns a blank premium number into null, so a blank value shows the plain ID.
            if (!premiumNo.isNullOrEmpty()) {
                binding.tvId.visibility = View.GONE
                binding.vPremiumTag.visibility = View.VISIBLE
                binding.vPremiumTag.setPremiumText(premiumNo)
            } else {
                binding.vPremiumTag.visibility = View.GONE
                binding.tvId.visibility = View.VISIBLE
                binding.tvId.text = binding.root.context.getString(
                    R.string.user_id_format,
                    item.displayId
                )
            }
            binding.btnAction.setText(
                if (item.isFollowed) R.string.followed else R.string.follow
            )
            // The click passes the row captured at bind time. Every change is followed by a full
            // rebind, so the isFollowed it carries is current.
            binding.btnAction.setOnClickListener {
                onFollowClick(item)
            }
            // 点击头像跳转到用户资料页
            binding.ivAvatar.setOnClickListener {
                // A row without a uid ignores avatar taps.
                UserHomePageActivity.start(binding.root.context, item.uid ?: return@setOnClickListener)
            }
        }

        override fun getItemCount(): Int = items.size

        fun updateItems(newItems: List<FriendUser>) {
            items.clear()
            items.addAll(newItems)
            // Every visible row is rebound, and this is how a changed follow state reaches its
            // button.
            notifyDataSetChanged()
        }
    }
}
