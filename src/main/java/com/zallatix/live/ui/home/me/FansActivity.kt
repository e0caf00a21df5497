/*
 * Shows the signed-in user's followers in a paged list with pull-to-refresh and lets the user
 * follow back or unfollow each row. initViews connects the refresh layout to fetchFansList.
 * fetchFansList requests one page, maps the response into FansUser rows and stores them in
 * fansUsers. refreshList then copies those rows into FansAdapter and switches between the list and
 * the empty view. A follow button click goes through the adapter's onAction lambda into
 * toggleFollow, where pendingActions blocks repeat requests for a uid until its current request
 * ends.
 */
package com.zallatix.live.ui.home.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityFansBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemMeRelationUserBinding
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.dto.FollowingListResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.service.UserService
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.profile.UserHomePageActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

/** 粉丝列表 Activity。 */
class FansActivity : BaseActivity(), CommonTitleView.TitleViewListener {

    /**
     * Set when a load-more returns an empty page, after which onLoadMore stops requesting. A
     * refresh clears it again.
     */
    private var isNoMore = false
    private val vb: ActivityFansBinding by lazy { ActivityFansBinding.inflate(layoutInflater) }
    /**
     * The lambda reads pendingActions, which is declared further down. This works because the
     * lambda only runs on a click, long after construction.
     */
    private val adapter = FansAdapter(onAction = action@{ item, isAdd ->
        val targetUid = item.uid?.toString()
        // Only uid is checked, so a row keyed by userId alone cannot be followed from here.
        if (targetUid.isNullOrBlank()) return@action
        // A second tap on a user whose request is still running is dropped.
        if (targetUid in pendingActions) return@action
        toggleFollow(targetUid, isAdd, item)
    })
    private val fansUsers = arrayListOf<FansUser>()
    private val pendingActions = mutableSetOf<String>()
    /**
     * Last page loaded successfully, counted from 1. Load-more asks for pageNo + 1.
     */
    private var pageNo = 1
    private val pageSize = 20

    override fun initViews() {
        setContentView(vb.root)
        vb.vTitle.setTitle(getString(R.string.fans_list_title))
        vb.vTitle.setListener(this)
        vb.vTitle.setTransparent()
        vb.rvFans.layoutManager = LinearLayoutManager(this)
        vb.rvFans.adapter = adapter
        vb.viewEmpty.setMessage(getString(R.string.fans_list_empty))

        // One object serves both gestures, so refresh and load-more share fetchFansList.
        val refreshListener = object: OnRefreshListener, OnLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                fetchFansList(loadMore = false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The gesture is closed as finished without sending a request.
                if (isNoMore) {
                    (refreshLayout as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
                    return
                }
                fetchFansList(loadMore = true)
            }

        }
        vb.rslMain.setOnRefreshListener(refreshListener)
        vb.rslMain.setOnLoadMoreListener(refreshListener)
        // Initial load with no gesture. The finishRefresh calls on rslMain still run afterwards.
        fetchFansList()
    }

    /**
     * 拉取"谁关注了自己"的粉丝列表。后端是 1 基 pageNo；下拉刷新复用第 1 页，
     * 上拉加载按当前页递增。
     */
    private fun fetchFansList(loadMore: Boolean = false) {
        val currentUid = AuthManager.userId
        // With no signed-in user the list is emptied and the running gesture is ended as failed,
        // with no request sent.
        if (currentUid.isBlank()) {
            fansUsers.clear()
            refreshList()
            if (loadMore) vb.rslMain.finishLoadMore(false)
            else vb.rslMain.finishRefresh(0, false, null)
            return
        }

        // For example, if pageNo is 3, load-more requests page 4 and refresh requests page 1.
        val requestPageNo = if (loadMore) pageNo + 1 else 1
        // A refresh resets the end-of-list state so load-more works again.
        if (loadMore.not()) {
            isNoMore = false
            vb.rslMain.setNoMoreData(false)
        }

        lifecycleScope.launch {
            // runCatching turns a network or parse failure into a failed Result, so the gesture is
            // always finished below.
            val result = runCatching {
                RxHttp.get("/api/follow/follower/list")
                    .addQuery("targetUid", currentUid)
                    .addQuery("pageNo", requestPageNo)
                    .addQuery("pageSize", pageSize)
                    .toAwaitResponse<List<FollowingListResp>?>()
                    .await()
            }

            if (result.isSuccess) {
                // A null body is treated as an empty page.
                val list = (result.getOrNull() ?: emptyList())
                val newItems = list.mapNotNull { item ->
                    val uid = when {
                        item.uid != null         -> item.uid.toString()
                        item.userId != null      -> item.userId.toString()
                        else                     -> null
                    } ?: return@mapNotNull null
                    // Prefers userId, falls back to uid, and is empty when both are missing. It is
                    // also the name when nickname is null.
                    val displayId = item.userId?.toString()?.takeIf { it.isNotBlank() }
                        ?: item.uid?.toString().orEmpty()
                    FansUser(
                        key = uid,
                        uid = item.uid,
                        userId = item.userId,
                        name = item.nickname ?: displayId,
                        avatarUrl = item.avatar,
                        avatarFrameId = item.avatarFrameId,
                        vipLevel = item.vipLevel,
                        displayId = displayId,
                        isFollowed = item.isEachFollow == true,
                        premiumNo = item.premiumNo
                    )
                }

                // Refresh replaces the list and load-more appends to it. No duplicate check is
                // made across pages.
                if (loadMore) fansUsers.addAll(newItems)
                else {
                    fansUsers.clear()
                    fansUsers.addAll(newItems)
                }
                if (loadMore) {
                    // An empty page marks the end of the list and leaves pageNo unchanged.
                    if (newItems.isEmpty()) {
                        isNoMore = true
                        vb.rslMain.finishLoadMoreWithNoMoreData()
                    } else {
                        // pageNo advances only after a page with items, so a failed load-more
                        // retries the same page number.
                        pageNo = requestPageNo
                        vb.rslMain.finishLoadMore(true)
                    }
                } else {
                    pageNo = requestPageNo
                    vb.rslMain.finishRefresh(true)
                }
                refreshList()
            }

            // On failure the gesture is closed as failed and the existing rows are shown again
            // unchanged.
            if (result.exceptionOrNull() != null) {
                if (loadMore) vb.rslMain.finishLoadMore(false)
                else vb.rslMain.finishRefresh(0, false, null)
                refreshList()
            }
        }
    }

    override fun onBackClick(view: View) = finish()

    private fun refreshList() {
        // The adapter keeps its own copy, so later edits to fansUsers are not shown until this
        // runs again.
        adapter.submitList(fansUsers)
        vb.rvFans.visibility = if (fansUsers.isEmpty()) View.GONE else View.VISIBLE
        vb.viewEmpty.visibility = if (fansUsers.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 调关注/取消接口，成功后把该行的关注状态原地回写到列表与适配器。
     */
    private fun toggleFollow(
        targetUid: String,
        isAdd: Boolean,
        user: FansUser
    ) {
        // Marked before the coroutine starts, so taps arriving before it runs are already blocked.
        pendingActions.add(targetUid)
        lifecycleScope.launch {
            try {
                loadingDialog.show()
                // Builds a copy of the row with only isFollowed changed, then writes it back by
                // key into both fansUsers and the adapter's list. Only that one position is
                // redrawn.
                val callback: () -> Unit = {
                    FansUser(
                        key = user.key,
                        uid = user.uid,
                        userId = user.userId,
                        name = user.name,
                        avatarUrl = user.avatarUrl,
                        avatarFrameId = user.avatarFrameId,
                        vipLevel = user.vipLevel,
                        displayId = user.displayId,
                        isFollowed = isAdd,
                        premiumNo = user.premiumNo
                    ).let {
                        val idx = fansUsers.indexOfFirst { u -> u.key == it.key }
                        if (idx >= 0) {
                            fansUsers[idx] = it
                            val i = adapter.items.indexOfFirst { e -> e.key == it.key }
                            if (i >= 0) {
                                adapter.items[i] = it
                                adapter.notifyItemChanged(i)
                            }
                        }
                    }
                    Unit
                }
                // The row patch is handed to UserService.likeOrUndoSomeone as callback rather than
                // applied here.
                UserService.likeOrUndoSomeone(targetUid, isAdd, callback)
            } catch (e: Exception) {
                // Shows the exception message, or an empty text when it has none.
                ToastTools.show(e.message ?: "")
            } finally {
                // Runs after success or an exception, so the uid can be tapped again and the
                // dialog is dismissed.
                pendingActions.remove(targetUid)
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * 粉丝列表适配器；关注按钮点击时以 (用户, 目标关注状态) 回调 [onAction]。
     */
    private class FansAdapter(
        private val onAction: (FansUser, Boolean) -> Unit
    ) : RecyclerView.Adapter<FansAdapter.VH>() {
        /**
         * Separate from fansUsers. toggleFollow edits entries here directly by index.
         */
        val items = arrayListOf<FansUser>()

        /**
         * Replaces the whole content and redraws every row.
         */
        fun submitList(list: List<FansUser>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        class VH(val binding: ItemMeRelationUserBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(ItemMeRelationUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder.binding.apply {
                ivAvatar.setAvatarFrame(item.avatarUrl, item.avatarFrameId)
                tvName.setVipGradientName(item.name, item.vipLevel)
                // A blank premium number counts as absent. In that case the ID line shows
                // displayId; otherwise the premium tag takes its place.
                val pn = item.premiumNo?.takeIf { it.isNotBlank() }
                if (pn.isNullOrEmpty()) {
                    vPremiumTag.visibility = View.GONE
                    tvId.visibility = View.VISIBLE
                    tvId.text = root.context.getString(R.string.user_id_format, item.displayId)
                } else {
                    tvId.visibility = View.GONE
                    vPremiumTag.visibility = View.VISIBLE
                    vPremiumTag.setPremiumText(pn)
                }
                btnAction.setText(if (item.isFollowed) R.string.followed else R.string.follow)

                // Sends the opposite of the current state as the target: a followed row requests
                // an unfollow (isAdd false).
                btnAction.setOnClickListener { onAction(item, !item.isFollowed) }
                // Opens the profile only when uid is present. A click on a row without uid does
                // nothing.
                ivAvatar.setOnClickListener { UserHomePageActivity.start(it.context, item.uid ?: return@setOnClickListener) }
            }
        }
    }

    /**
     * 粉丝行数据。[key] 取 [uid]（缺失时取 [userId]），展示用 [displayId]。
     */
    data class FansUser(
        val key: String,
        val uid: Long?,
        val userId: Long?,
        val name: String,
        val avatarUrl: String?,
        val avatarFrameId: Int?,
        val vipLevel: Int?,
        val premiumNo: String?,
        val displayId: String,
        val isFollowed: Boolean,
    )
}
