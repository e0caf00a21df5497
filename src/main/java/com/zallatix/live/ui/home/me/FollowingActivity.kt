/*
 * Shows the signed-in user's following list with pull-to-refresh and load-more paging, and lets
 * each row follow or unfollow that user. fetchFollowingList requests one page from
 * /api/follow/list and maps each entry to a FollowingUser. It then replaces or extends
 * followingUsers, and refreshList copies that list into the adapter and switches between the list
 * and the empty view. pageNo advances only after a page succeeds, and isNoMore is set when a
 * load-more returns nothing and cleared on refresh. A row's button goes through the adapter
 * callback into toggleFollow, which blocks a repeat request for the same key while one is running.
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
import com.zallatix.live.dto.FollowingListResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.service.UserService
import com.zallatix.live.ui.base.BaseActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.ParameterizedType

class FollowingActivity : BaseActivity(), CommonTitleView.TitleViewListener {

    private val vb by lazy { ActivityFollowingBinding.inflate(layoutInflater) }
    /**
     * The callback asks for the opposite of the row's current state, so tapping a followed row
     * requests an unfollow.
     */
    private val adapter = FollowingAdapter { toggleFollow(it.key, !it.isFollowed, it) }
    private val followingUsers = mutableListOf<FollowingUser>()
    /**
     * Keys with a follow request in flight; a second tap on the same row is ignored until the
     * first request finishes.
     */
    private val pendingActions = mutableSetOf<String>()

    /**
     * The last page that loaded successfully; load-more asks for the page after it.
     */
    private var pageNo = 1
    private var isNoMore = false
    private val pageSize = 20

    override fun initViews() {
        setContentView(vb.root)
        vb.vTitle.setTransparent()
        vb.vTitle.setTitle(getString(R.string.following_list_title))
        vb.vTitle.setListener(this)
        vb.rvFollowing.layoutManager = LinearLayoutManager(this)
        vb.rvFollowing.adapter = adapter
        vb.viewEmpty.setMessage(getString(R.string.following_list_empty))
        val refreshListener = object : OnRefreshListener, OnLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                fetchFollowingList(isLoadMore = false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Once a load-more has come back empty, further pulls end at once without sending
                // a request.
                if (isNoMore) {
                    (refreshLayout as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
                    return
                }
                fetchFollowingList(isLoadMore = true)
            }
        }
        vb.rslMain.setOnRefreshListener(refreshListener)
        vb.rslMain.setOnLoadMoreListener(refreshListener)
        // The first load runs as a refresh, so it asks for page 1.
        fetchFollowingList(isLoadMore = false)
    }

    override fun onBackClick(v: View) {
        finish()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun fetchFollowingList(isLoadMore: Boolean) {
        val userId = AuthManager.getUserId()
        // With no signed-in user, the list is cleared and whichever indicator started this call
        // ends as failed, so the empty view shows.
        if (userId.isBlank()) {
            followingUsers.clear()
            refreshList()
            if (isLoadMore) {
                vb.rslMain.finishLoadMore(false)
            } else {
                vb.rslMain.finishRefresh(0, false, null)
            }
            return
        }
        // With pageNo at 3, a load-more asks for page 4 and a refresh asks for page 1; pageNo only
        // changes on success, so a failed load-more retries the same page.
        val nextPage = if (isLoadMore) pageNo + 1 else 1
        // A refresh clears the end-of-list state so load-more works again on the new list.
        if (isLoadMore.not()) {
            isNoMore = false
            vb.rslMain.setNoMoreData(false)
        }
        lifecycleScope.launch {
            runCatching {
                val request = RxHttp.get("/api/follow/list")
                    .addQuery("otherUid", userId)
                    .addQuery("pageNo", nextPage)
                    .addQuery("pageSize", pageSize)
                // The requested type is a List, not an OkResponse, so the takeIf below fails,
                // actualType equals type, and the plain ResponseParser is used.
                val type = typeOf<List<FollowingListResp>?>().javaType
                // An OkResponse<T> result is parsed as T and then wrapped back into OkResponse
                val actualType = (type as? ParameterizedType)
                    ?.takeIf { it.rawType == OkResponse::class.java }
                    ?.actualTypeArguments?.get(0)
                    ?: type
                val responseParser = ResponseParser<List<FollowingListResp>?>(actualType)
                @Suppress("UNCHECKED_CAST")
                val parser = (if (actualType != type) OkResponseParser(responseParser) else responseParser)
                    as Parser<List<FollowingListResp>?>
                // Any exception from the request or the parse is caught by runCatching and handled
                // in onFailure.
                request.toAwait(parser).await()
            }.onSuccess { resp ->
                val mapped = resp.orEmpty().mapNotNull { item ->
                    val key = item.uid?.toString() ?: item.userId?.toString() ?: return@mapNotNull null
                    val displayId = item.userId?.toString()?.takeIf { it.isNotBlank() }
                        ?: item.uid?.toString().orEmpty()
                    FollowingUser(
                        key = key,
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
                // On refresh the new page replaces the old rows; on load-more it is appended.
                if (isLoadMore) {
                    followingUsers.addAll(mapped)
                } else {
                    followingUsers.clear()
                    followingUsers.addAll(mapped)
                }
                if (isLoadMore) {
                    // An empty load-more page marks the end of the list and leaves pageNo
                    // unchanged.
                    if (mapped.isEmpty()) {
                        isNoMore = true
                        vb.rslMain.finishLoadMoreWithNoMoreData()
                    } else {
                        pageNo = nextPage
                        vb.rslMain.finishLoadMore(true)
                    }
                } else {
                    pageNo = nextPage
                    vb.rslMain.finishRefresh(true)
                }
                refreshList()
            }.onFailure {
                if (isLoadMore) {
                    vb.rslMain.finishLoadMore(false)
                } else {
                    vb.rslMain.finishRefresh(0, false, null)
                }
                refreshList()
            }
        }
    }

    private fun toggleFollow(targetKey: String, willFollow: Boolean, user: FollowingUser) {
        if (pendingActions.contains(targetKey)) return
        pendingActions.add(targetKey)
        lifecycleScope.launch {
            try {
                loadingDialog.show()
                // The block finds the row by data-class equality with the tapped value; if a
                // refresh has since replaced that row with a different value, nothing is updated.
                UserService.likeOrUndoSomeone(targetKey, willFollow) {
                    val index = followingUsers.indexOf(user)
                    if (index >= 0) {
                        followingUsers[index] = user.copy(isFollowed = willFollow)
                        refreshList()
                    }
                }
            } catch (e: Exception) {
                ToastTools.show(e.message.orEmpty())
            } finally {
                // Runs on success and on exception alike, so the key is released and the dialog is
                // dismissed either way.
                pendingActions.remove(targetKey)
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Copies the whole list and rebinds every row, so any change to followingUsers must be
     * followed by this call to appear on screen.
     */
    private fun refreshList() {
        adapter.items.clear()
        adapter.items.addAll(followingUsers)
        adapter.notifyDataSetChanged()
        val isEmpty = followingUsers.isEmpty()
        vb.rvFollowing.visibility = if (isEmpty) View.GONE else View.VISIBLE
        vb.viewEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * One row of the list; key is the id passed to the follow request and used by the
     * pending-request guard.
     */
    private data class FollowingUser(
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

    private class FollowingAdapter(
        private val onAction: (FollowingUser) -> Unit
    ) : RecyclerView.Adapter<FollowingAdapter.VH>() {
        /**
         * Filled only by refreshList, which copies followingUsers into it.
         */
        val items = mutableListOf<FollowingUser>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemMeRelationUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VH(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder.binding.apply {
                ivAvatar.setAvatarFrame(item.avatarUrl, item.avatarFrameId)
                tvName.setVipGradientName(item.name, item.vipLevel)
                // A blank premiumNo counts as missing. Each branch sets both views' visibility
                // because recycled holders keep the state from their previous item.
                val premiumNo = item.premiumNo?.takeIf { it.isNotBlank() }
                if (premiumNo != null) {
                    tvId.visibility = View.GONE
                    vPremiumTag.visibility = View.VISIBLE
                    vPremiumTag.setPremiumText(premiumNo)
                } else {
                    vPremiumTag.visibility = View.GONE
                    tvId.visibility = View.VISIBLE
                    tvId.text = root.context.getString(R.string.user_id_format, item.displayId)
                }
                btnAction.setText(if (item.isFollowed) R.string.followed else R.string.follow)
                // The listener captures the item from this bind, so a click reports the row's data
                // as of its last bind.
                btnAction.setOnClickListener { onAction(item) }
                ivAvatar.setOnClickListener { }
            }
        }

        class VH(val binding: ItemMeRelationUserBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
