/*
 * Lets the current user grant or revoke room admin rights, picking people either from their paged
 * following list or from a one-user search by id. initViews loads page 1 of the following list and
 * shows it. A non-empty query switches the screen to search results, and an empty query reloads
 * page 1 and switches back. Taps in both lists go to setRoomAdmin, which, once the request
 * succeeds, patches followingUsers, the search adapter and RoomDataManager and posts
 * EBUpdateRoomAdmin. followingUsers, pageNo and isNoMore hold the paging state shared by
 * fetchFollowingList and refreshFollowingList, and tvSearchTitle's visibility marks which mode is
 * on screen.
 */
package com.zallatix.live.ui.chatroom

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomAdAddBinding
import com.zallatix.live.common.events.EBUpdateRoomAdmin
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.dto.FollowingListResp
import com.zallatix.live.dto.SearchUserResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.http.getCode
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toResponse
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chatroom.AudioRoomAdActivty.AdminUser
import com.zallatix.live.ui.chatroom.AudioRoomAdActivty.ChatRoomAdminUserAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AudioRoomAdAddActivity : BaseActivity(), CommonTitleView.TitleViewListener {

    /**
     * Set true once a load-more page comes back empty, and cleared only by a fresh page-1 fetch;
     * while true the load-more listener does not fetch.
     */
    var isNoMore = false

    val vb: ActivityAudioRoomAdAddBinding by lazy {
        ActivityAudioRoomAdAddBinding.inflate(layoutInflater)
    }

    /**
     * Both adapters send a tapped row to setRoomAdmin, so search and following rows toggle admin
     * state through the same path.
     */
    val searchAdapter = ChatRoomAdminUserAdapter(R.string.add) { setRoomAdmin(it) }
    val followingAdapter = ChatRoomAdminUserAdapter(R.string.add) { setRoomAdmin(it) }
    val followingUsers = mutableListOf<AdminUser>()
    /**
     * The last page loaded successfully; a load-more request asks for pageNo + 1.
     */
    var pageNo = 1
    val pageSize = 20

    override fun initViews() {
        setContentView(vb.root)
        vb.vTitle.setTitle(getString(R.string.add_admin_title))
        vb.vTitle.setListener(this)
        vb.rvSearchResults.layoutManager = LinearLayoutManager(this)
        vb.rvSearchResults.adapter = searchAdapter
        vb.rvFollowing.layoutManager = LinearLayoutManager(this)
        vb.rvFollowing.adapter = followingAdapter
        vb.viewFollowingEmpty.setMessage(getString(R.string.following_list_empty))
        vb.viewSearchEmpty.setMessage(getString(R.string.no_data_yet))
        // Pull-to-refresh is off, so paging only moves forward through load-more; the list goes
        // back to page 1 only through this initial load or an empty search.
        vb.rslMain.setEnableRefresh(false)
        vb.rslMain.setOnLoadMoreListener {
            if (!isNoMore) {
                fetchFollowingList(loadMore = true)
            }
        }
        // The fetch is asynchronous, so showFollowingList below first shows the empty state, and
        // refreshFollowingList fills the list when the response arrives.
        fetchFollowingList(loadMore = false)
        showFollowingList()
    }

    override fun initActions() {
        vb.btnSearch.setOnClickListener { performSearch() }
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
        // Null text becomes an empty string, so a cleared field takes the same path as a blank
        // one.
        val keyword = vb.etSearch.text?.toString()?.trim().orEmpty()
        if (keyword.isEmpty()) {
            fetchFollowingList(loadMore = false)
            showFollowingList()
            return
        }
        val roomId = RoomDataManager.roomId
        // The dialog is dismissed in both the success and the failure branch.
        loadingDialog.show()
        lifecycleScope.launch {
            runCatching {
                RxHttp.get("/api/user/query")
                    .addQuery("userId", keyword)
                    .addQuery("roomId", roomId)
                    .toResponse<SearchUserResp?>()
                    .await()
            }.onSuccess {
                loadingDialog.dismiss()
                // A response without a uid maps to null, so listOfNotNull submits an empty list
                // and the empty search view is shown. A missing nick falls back to the numeric id.
                val result = it?.let { resp ->
                    val id = resp.uid?.toLong() ?: return@let null
                    AdminUser(
                        id,
                        resp.userId.toString(),
                        resp.nick ?: id.toString(),
                        resp.avatar,
                        null, null, null,
                        resp.isRoomAdmin ?: false,
                        resp.isRoomSubHost ?: false
                    )
                }
                searchAdapter.submit(listOfNotNull(result))
                showSearchResults()
            }.onFailure {
                loadingDialog.dismiss()
                val code = it.getCode()
                // Code 1403 shows the empty search state instead of a toast.
                if (code == 1403) {
                    searchAdapter.submit(emptyList())
                    showSearchResults()
                } else {
                    ToastTools.show(it.message.toString())
                }
            }
        }
    }

    fun fetchFollowingList(loadMore: Boolean) {
        val selfId = AuthManager.getUserId()
        // For example, with pageNo 3 a load-more asks for page 4, and a fresh load always asks for
        // page 1.
        val targetPage = if (loadMore) pageNo + 1 else 1
        // Only a fresh load clears the no-more state, so the footer can load again after a reset.
        if (!loadMore) {
            isNoMore = false
            vb.rslMain.setNoMoreData(false)
        }
        lifecycleScope.launch {
            runCatching {
                RxHttp.get("/api/follow/list")
                    .addQuery("otherUid", selfId)
                    .addQuery("roomId", RoomDataManager.roomId)
                    .addQuery("pageNo", targetPage)
                    .addQuery("pageSize", pageSize)
                    .toResponse<List<FollowingListResp>?>()
                    .await()
            }.onSuccess { list ->
                val filteredList = list.orEmpty().filter { it.isRoomSubHost != true }
                // Rows that are already sub-hosts were dropped above. A null uid gives a blank id,
                // so that row is skipped here.
                val mapped = filteredList.mapNotNull { item ->
                    val id = item.uid?.toString().orEmpty()
                    if (id.isBlank()) return@mapNotNull null
                    AdminUser(
                        uid = item.uid ?: 0L,
                        id = id,
                        name = item.nickname ?: id,
                        avatarUrl = item.avatar,
                        avatarFrameId = item.avatarFrameId,
                        vipLevel = item.vipLevel,
                        premiumNo = item.premiumNo,
                        isRoomManager = item.isRoomAdmin ?: false,
                        isRoomSubHost = item.isRoomSubHost ?: false
                    )
                }
                if (loadMore) {
                    followingUsers.addAll(mapped)
                } else {
                    followingUsers.clear()
                    followingUsers.addAll(mapped)
                }

                if (loadMore) {
                    // The end check uses the raw response, not the filtered list, so a page
                    // holding only sub-hosts still counts as a page with rows and pageNo still
                    // advances.
                    if (list.isNullOrEmpty()) {
                        isNoMore = true
                        vb.rslMain.finishLoadMoreWithNoMoreData()
                    } else {
                        // pageNo advances only when a load-more page returns at least one row; an
                        // empty page instead marks the end of the list.
                        pageNo = targetPage
                        vb.rslMain.finishLoadMore(true)
                    }
                } else {
                    // A fresh load sets pageNo to 1 even when the page is empty.
                    pageNo = targetPage
                }
                refreshFollowingList()
            }.onFailure {
                // pageNo is left unchanged, so the next load-more asks for the same page again,
                // and followingUsers keeps its earlier rows.
                if (loadMore) {
                    vb.rslMain.finishLoadMore(false)
                }
                ToastTools.show(it.message.toString())
                refreshFollowingList()
            }
        }
    }

    fun refreshFollowingList() {
        // The adapter is always updated. The visibility lines below run only in following mode, so
        // a late page never covers the search results.
        followingAdapter.submit(followingUsers)
        if (vb.tvSearchTitle.isVisible) return
        vb.rvFollowing.isVisible = followingUsers.isNotEmpty()
        vb.viewFollowingEmpty.isVisible = followingUsers.isEmpty()
    }

    fun showFollowingList() {
        // Load-more is turned back on here because showSearchResults turns it off.
        vb.rslMain.setEnableLoadMore(true)
        vb.tvFollowingTitle.isVisible = true
        vb.tvSearchTitle.isVisible = false
        vb.rvSearchResults.isVisible = false
        vb.viewSearchEmpty.isVisible = false
        refreshFollowingList()
    }

    private fun showSearchResults() {
        // This is read after submit, so it reflects the row that was just set; a search yields at
        // most one row.
        val hasResults = searchAdapter.itemCount > 0
        vb.rslMain.setEnableLoadMore(false)
        vb.tvSearchTitle.isVisible = true
        vb.rvSearchResults.isVisible = hasResults
        vb.viewSearchEmpty.isVisible = !hasResults
        vb.tvFollowingTitle.isVisible = false
        vb.rvFollowing.isVisible = false
        vb.viewFollowingEmpty.isVisible = false
    }

    // Toggles the user's admin state in the current room
    private fun setRoomAdmin(user: AdminUser) {
        // isAdmin is the target state. A user whose isRoomManager is false is sent isSet 1, and a
        // current manager is sent isSet 0.
        val isAdmin = user.isRoomManager != true
        loadingDialog.show()
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("/api/roomMgr/setRoomAdmin")
                    .add("isSet", if (isAdmin) 1 else 0)
                    .add("roomId", RoomDataManager.roomId)
                    .add("targetUid", user.uid)
                    .add("uid", AuthManager.getLongUserId())
                    .add("token", AuthManager.getAccessToken())
                    .toResponse<Any>()
                    .await()
            }.onSuccess {
                loadingDialog.dismiss()
                val updated = user.copy(isRoomManager = isAdmin)
                // Rows are matched by uid. A user found only through search is not in
                // followingUsers, so only the search adapter is updated for them.
                val index = followingUsers.indexOfFirst { it.uid == updated.uid }
                if (index >= 0) {
                    followingUsers[index] = updated
                    refreshFollowingList()
                }
                searchAdapter.updateItem(updated)
                if (isAdmin) {
                    // RoomDataManager tracks admins by the string form of the uid.
                    RoomDataManager.addRoomAdmin(user.uid.toString())
                } else {
                    RoomDataManager.removeRoomAdmin(user.uid.toString())
                }
                // The event carries no data, so listeners only learn that room admins changed.
                EventBus.getDefault().post(EBUpdateRoomAdmin())
            }.onFailure {
                // On failure no local list or RoomDataManager state is changed, and the row keeps
                // its previous admin state.
                ToastTools.show(it.message.toString())
                loadingDialog.dismiss()
            }
        }
    }
}
