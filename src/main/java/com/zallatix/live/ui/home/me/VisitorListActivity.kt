/*
 * Shows a paged list of users who visited the signed-in user and lets them follow the ones not yet
 * followed. initViews wires the pull-to-refresh layout so that refresh loads page 1 and load-more
 * asks for the next page. fetchVisitorList maps each response page into VisitorUser rows kept in
 * visitorUsers, and refreshList copies those rows into the adapter and switches between the list
 * and the empty view. The adapter's follow button calls followUser, which swaps the row for a
 * followed copy inside the service callback. pageNo and isNoMore carry the paging state from one
 * request to the next.
 */
package com.zallatix.live.ui.home.me

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityVisitorListBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemMeRelationUserBinding
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.dto.VisitorListResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.service.UserService
import com.zallatix.live.ui.base.BaseActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch

class VisitorListActivity : BaseActivity(), CommonTitleView.TitleViewListener {

    private val vb by lazy { ActivityVisitorListBinding.inflate(layoutInflater) }
    /**
     * The adapter is built with the activity, before any view exists; its row action sends taps to
     * followUser.
     */
    private val adapter = VisitorAdapter { user -> followUser(user) }
    /**
     * visitorUsers is the source list; adapter.items is only a copy that refreshList rebuilds.
     */
    private val visitorUsers = mutableListOf<VisitorUser>()
    /**
     * Keys of users whose follow request is still running, used to drop repeated taps.
     */
    private val pendingActions = mutableSetOf<String>()
    /**
     * pageNo is the last page loaded successfully. It advances only after a non-empty success, so
     * a failed load-more retries the same page.
     */
    private var pageNo = 1
    private val pageSize = 20
    /**
     * Set when a load-more returns an empty page and cleared by each refresh.
     */
    private var isNoMore = false

    override fun initViews() {
        setContentView(vb.root)
        vb.vTitle.setTitle(getString(R.string.visitor_list_title))
        vb.vTitle.setListener(this)
        vb.vTitle.setTransparent()

        vb.rvVisitors.layoutManager = LinearLayoutManager(this)
        vb.rvVisitors.adapter = adapter

        vb.viewEmpty.setMessage(getString(R.string.visitor_list_empty))

        vb.rslMain.setOnRefreshListener {
            fetchVisitorList(isLoadMore = false)
        }

        vb.rslMain.setOnLoadMoreListener {
            // Once the end has been reached, load-more stops at once without sending a request.
            if (isNoMore) {
                (it as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
                return@setOnLoadMoreListener
            }
            fetchVisitorList(isLoadMore = true)
        }

        fetchVisitorList(isLoadMore = false)
    }

    override fun onBackClick(v: View) {
        finish()
    }

    private fun fetchVisitorList(isLoadMore: Boolean) {
        // With a blank user id, the list is emptied, the indicator stops as failed, and no request
        // is sent.
        if (AuthManager.getUserId().isBlank()) {
            visitorUsers.clear()
            refreshList()
            if (isLoadMore) vb.rslMain.finishLoadMore(false)
            else vb.rslMain.finishRefresh(0, false, null)
            return
        }

        // For example, with pageNo 3 a load-more requests page 4, while a refresh always requests
        // page 1 and re-enables load-more.
        val requestPageNo = if (isLoadMore) pageNo + 1 else 1
        if (!isLoadMore) {
            isNoMore = false
            vb.rslMain.setNoMoreData(false)
        }

        lifecycleScope.launch {
            val request = RxHttp.get("/api/user/visitor/list")
                .addQuery("pageNum", requestPageNo)
                .addQuery("pageSize", pageSize)
                .toAwaitResponse<List<VisitorListResp>?>()

            // runCatching sends thrown request or parse errors to onFailure. A null body is
            // treated as an empty page.
            runCatching { request.await() }
                .onSuccess { data ->
                    // Entries without any id are skipped; the display id prefers userId over uid
                    val mappedList = data.orEmpty().mapNotNull { resp ->
                        val key = resp.uid?.toString() ?: resp.userId?.toString() ?: return@mapNotNull null
                        // The key prefers uid, while displayId prefers userId. For uid 7 and
                        // userId 12 the key is "7" and the shown id is "12". A null nickname falls
                        // back to the same id as displayId.
                        VisitorUser(
                            key = key,
                            uid = resp.uid,
                            userId = resp.userId,
                            name = resp.nickname ?: (resp.userId?.toString()?.takeIf { it.isNotBlank() }
                                ?: resp.uid?.toString().orEmpty()),
                            avatarUrl = resp.avatar,
                            avatarFrameId = resp.avatarFrameId,
                            vipLevel = resp.vipLevel,
                            premiumNo = resp.premiumNo,
                            displayId = resp.userId?.toString()?.takeIf { it.isNotBlank() }
                                ?: resp.uid?.toString().orEmpty(),
                            isFollowed = resp.isFollow == true
                        )
                    }

                    // Load-more appends the page and refresh replaces the list. Rows repeated
                    // across pages are kept as they are.
                    if (isLoadMore) visitorUsers.addAll(mappedList) else {
                        visitorUsers.clear()
                        visitorUsers.addAll(mappedList)
                    }

                    if (isLoadMore) {
                        // Only an empty page marks the end, so a short final page costs one more
                        // request. A page whose entries all lack ids also counts as the end.
                        if (mappedList.isEmpty()) {
                            isNoMore = true
                            vb.rslMain.finishLoadMoreWithNoMoreData()
                        } else {
                            pageNo = requestPageNo
                            vb.rslMain.finishLoadMore(true)
                        }
                    } else {
                        pageNo = requestPageNo
                        vb.rslMain.finishRefresh(true)
                    }
                    refreshList()
                }
                .onFailure {
                    // On failure, pageNo and visitorUsers stay unchanged and the current rows are
                    // drawn again.
                    if (isLoadMore) vb.rslMain.finishLoadMore(false)
                    else vb.rslMain.finishRefresh(0, false, null)
                    refreshList()
                }
        }
    }

    /**
     * Rebinds every row. The empty view is shown exactly when visitorUsers is empty.
     */
    private fun refreshList() {
        adapter.items.clear()
        adapter.items.addAll(visitorUsers)
        adapter.notifyDataSetChanged()

        val isEmpty = visitorUsers.isEmpty()
        vb.rvVisitors.isVisible = !isEmpty
        vb.viewEmpty.isVisible = isEmpty
    }

    private fun followUser(user: VisitorUser) {
        // The key is both the dedupe entry and the target passed to the follow call.
        val targetUid = user.key
        // Ignore repeated taps while a follow request for this user is still running
        if (!pendingActions.add(targetUid)) return
        lifecycleScope.launch {
            try {
                loadingDialog.show()
                // The callback finds the row by full data-class equality. If a refresh has
                // replaced the row with a differing object, indexOf returns -1 and nothing
                // changes.
                UserService.likeOrUndoSomeone(targetUid, true) {
                    val index = visitorUsers.indexOf(user)
                    if (index >= 0) {
                        visitorUsers[index] = user.copy(isFollowed = true)
                        refreshList()
                    }
                }
            } catch (e: Exception) {
                // A null exception message shows an empty toast.
                ToastTools.show(e.message.orEmpty())
            } finally {
                // Runs whether the call returns or throws, so the key is released and the user can
                // tap again.
                pendingActions.remove(targetUid)
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * One displayed visitor. Equality covers every field, which is what the indexOf lookup in
     * followUser depends on.
     */
    data class VisitorUser(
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

    class VisitorAdapter(val onAction: (VisitorUser) -> Unit) :
        RecyclerView.Adapter<VisitorAdapter.VH>() {
        val items = mutableListOf<VisitorUser>()

        class VH(val binding: ItemMeRelationUserBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): VH {
            val binding = ItemMeRelationUserBinding.inflate(
                android.view.LayoutInflater.from(parent.context), parent, false,
            )
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val user = items[position]
            val binding = holder.binding
            binding.ivAvatar.setAvatarFrame(user.avatarUrl, user.avatarFrameId)
            binding.tvName.setVipGradientName(user.name, user.vipLevel)
            // A blank premiumNo counts as absent. Each row shows either the premium tag or the id
            // line, never both.
            val premiumNo = user.premiumNo?.takeIf { it.isNotBlank() }
            if (premiumNo.isNullOrEmpty()) {
                binding.vPremiumTag.isVisible = false
                binding.tvId.isVisible = true
                binding.tvId.text = binding.root.context.getString(R.string.user_id_format, user.displayId)
            } else {
                binding.tvId.isVisible = false
                binding.vPremiumTag.isVisible = true
                binding.vPremiumTag.setPremiumText(premiumNo)
            }

            // Followed rows hide the button and clear its listener, so a recycled holder keeps no
            // old follow action.
            if (user.isFollowed) {
                binding.btnAction.isVisible = false
                binding.btnAction.setOnClickListener(null)
            } else {
                binding.btnAction.isVisible = true
                binding.btnAction.setText(R.string.follow)
                binding.btnAction.setOnClickListener { onAction(user) }
            }
            binding.ivAvatar.setOnClickListener { }
        }

        override fun getItemCount(): Int = items.size
    }
}
