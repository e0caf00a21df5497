/*
 * Searches chat rooms: typing filters a cached room list locally, and an explicit search (search
 * button, keyboard search action or a history tap) also fetches matching rooms from the server and
 * replaces that cache. Terms searched with the button or keyboard action are stored as a
 * most-recent-first history of at most 10 entries, saved as a JSON string in SharedPreferences and
 * shown as wrapping chips. Result rows let the user join a room once the record-audio permission
 * is granted, open the owner's profile, or toggle following the owner. The network load, the local
 * filter and the follow toggle all read or rewrite allRooms, and renderResults is the one place
 * that pushes a list into the result adapter.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.ui.profile.UserHomePageActivity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivitySearchRoomBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemSearchRoomHistoryBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemSearchRoomResultBinding
import com.zallatix.live.common.ext.expandStatusBarHeight
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.SearchRoomResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.service.UserService
import com.zallatix.live.ui.base.BaseActivity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser
import java.io.StringReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class SearchRoomActivity : BaseActivity() {

    /**
     * Inflated on first access; initViews sets its root as the content view before any other view
     * is touched.
     */
    val vb by lazy { ActivitySearchRoomBinding.inflate(layoutInflater) }

    /**
     * Newest term first, trimmed to 10 entries, and kept in step with the JSON stored under
     * KEY_HISTORY.
     */
    val history = mutableListOf<String>()
    val allRooms =
        mutableListOf<RoomItem>() // cached from api, filtered locally

    /**
     * A history tap fills the field with the cursor at the end and filters without recording
     * history, so the chip keeps its place, then fetches from the server.
     */
    val historyAdapter = HistoryAdapter { term ->
        vb.etSearch.setText(term)
        vb.etSearch.setSelection(term.length)
        performSearch(term, false)
        searchRequest(term)
    }

    /**
     * Looks up the shared RECORD_AUDIO permission object, creating and caching one when absent,
     * and opens the audio room only if the request comes back with nothing denied.
     */
    val resultAdapter = ResultAdapter({ room ->
        val roomId = room.id
        var permission: IPermission? = PermissionLists.getCachePermission("android.permission.RECORD_AUDIO")
        if (permission == null) {
            permission = StandardDangerousPermission("android.permission.RECORD_AUDIO", null, 23)
            PermissionLists.PERMISSION_CACHE_MAP["android.permission.RECORD_AUDIO"] = permission
        }
        XXPermissions.with(this).permission(permission).request { _, deniedList ->
            if (deniedList.isEmpty()) {
                AudioRoomActivity.start(this@SearchRoomActivity, roomId)
            }
        }
    }, { room ->
        val myUid = AuthManager.userId
        val ownerUid = room.ownerUid
        // The owner's own rooms and rooms with no owner uid are ignored, matching the hidden
        // follow button in ResultAdapter.
        if (myUid.isNotBlank() && myUid == ownerUid) return@ResultAdapter
        val targetUserId = ownerUid?.takeIf { it.isNotBlank() } ?: return@ResultAdapter
        // add returns false when a request for this owner is already running, so repeated taps
        // cannot send overlapping follow requests.
        if (!pendingActions.add(targetUserId)) return@ResultAdapter
        val like = !room.isFollowed
        lifecycleScope.launch {
            try {
                loadingDialog.show()
                UserService.likeOrUndoSomeone(targetUserId, like) {
                    // indexOf uses data-class equality; if no equal item remains in allRooms (for
                    // example after a new search), index is -1 and only the re-render runs, which
                    // rebinds rows with the current filter.
                    val index = allRooms.indexOf(room)
                    if (index >= 0) allRooms[index] = room.copy(isFollowed = like)
                    performSearch(vb.etSearch.text?.toString().orEmpty(), false)
                }
            } catch (ex: Exception) {
                ToastTools.show(ex.message ?: "")
            } finally {
                // Runs on success and on failure, so the owner can be followed again and the
                // loading dialog always closes.
                pendingActions.remove(targetUserId)
                loadingDialog.dismiss()
            }
        }
    })

    /**
     * Owner uids with a follow request in flight; it is declared after resultAdapter but only read
     * inside click lambdas, which run after construction.
     */
    val pendingActions = mutableSetOf<String>()

    override fun initViews() {
        setContentView(vb.root)

        vb.vStatusBar.expandStatusBarHeight()

        vb.rvHistory.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        vb.rvHistory.adapter = historyAdapter

        vb.rvResults.layoutManager = LinearLayoutManager(this)
        vb.rvResults.adapter = resultAdapter

        vb.viewEmpty.setMessage(getString(R.string.search_room_empty))

        // Closing the screen is the only action of the cancel button.
        vb.tvCancel.setOnClickListener { finish() }

        // Clearing the text fires the text watcher below, which shows history again and lists
        // every cached room.
        vb.ivClear.setOnClickListener { vb.etSearch.setText("") }

        vb.ivSearch.setOnClickListener {
            val term = vb.etSearch.text?.toString().orEmpty()
            performSearch(term, true)
            searchRequest(term)
        }

        // history clear
        vb.ivHistoryClear.setOnClickListener {
            // Clearing saves an empty JSON array, so the next start restores no history.
            history.clear()
            SPUtils.getInstance("").put(KEY_HISTORY, Gson().toJson(history), false)
            updateHistoryViews()
        }

        // Returns true only for the search action to consume it; other actions fall through to
        // default handling.
        vb.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val term = vb.etSearch.text?.toString().orEmpty()
                performSearch(term, true)
                searchRequest(term)
                true
            } else false
        }

        // Typing only filters locally and never records history; an empty field shows the history
        // block when it has entries, together with every cached room.
        vb.etSearch.addTextChangedListener {
            val term = it?.toString().orEmpty()
            if (term.isEmpty()) {
                vb.layoutHistory.isVisible = history.isNotEmpty()
                renderResults(allRooms)
            } else {
                vb.layoutHistory.isVisible = false
                performSearch(term, false)
            }
        }

        // init history
        val jsonStr = SPUtils.getInstance("").getString(KEY_HISTORY, "")
        // A blank string, a parse error or a null from Gson all leave the history empty.
        var list: List<String> = emptyList()
        if (jsonStr.isNotBlank()) {
            try {
                val type = object : TypeToken<List<String>>() {}.type
                list = Gson().fromJson<List<String>?>(StringReader(jsonStr), type) ?: emptyList()
            } catch (_: Exception) {
            }
        }
        history.addAll(list)
        // Trims a stored list that holds more than 10 entries.
        if (history.size > 10) {
            history.subList(10, history.size).clear()
        }
        updateHistoryViews()

        // init filter
        performSearch("", false)
    }

    /**
     * The term is trimmed; when recording, a repeated term moves to the front, e.g. history [a, b,
     * c] and search "b" gives [b, a, c], and an 11th distinct term drops the oldest. Filtering is
     * a case-insensitive substring match on id or name, so "12" matches room id "3120".
     */
    fun performSearch(term: String, recordHistory: Boolean) {
        val q = term.trim()
        if (recordHistory && q.isNotEmpty()) {
            history.remove(q)
            history.add(0, q)
            if (history.size > 10) {
                history.subList(10, history.size).clear()
            }
            SPUtils.getInstance("").put(KEY_HISTORY, Gson().toJson(history), false)
            updateHistoryViews()
        }

        val filtered = if (q.isEmpty()) {
            allRooms
        } else {
            allRooms.filter { room ->
                room.id.contains(q, ignoreCase = true) ||
                        room.name.contains(q, ignoreCase = true)
            }
        }
        renderResults(filtered)
    }

    /**
     * The items are copied into the adapter's own list, so later changes to allRooms show only
     * after the next call; the whole list is redrawn and the empty view swaps with it.
     */
    fun renderResults(list: List<RoomItem>) {
        resultAdapter.items.clear()
        resultAdapter.items.addAll(list)
        resultAdapter.notifyDataSetChanged()
        val empty = list.isEmpty()
        vb.rvResults.isVisible = !empty
        vb.viewEmpty.isVisible = empty
    }

    /**
     * Refreshes the chips from history and hides the block when it is empty.
     */
    fun updateHistoryViews() {
        historyAdapter.items.clear()
        historyAdapter.items.addAll(history)
        historyAdapter.notifyDataSetChanged()
        vb.layoutHistory.isVisible = history.isNotEmpty()
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun searchRequest(domain: String) {
        // Blank terms return before any request or loading dialog.
        val searchString = domain.trim().takeIf { it.isNotEmpty() } ?: return
        // Hides the empty view while the request runs so it does not show over the loading dialog.
        vb.viewEmpty.isGone = true
        loadingDialog.show()
        lifecycleScope.launch {
            val req = RxHttp.get("/api/search/room")
                .addQuery("keyword", searchString)
            // parse the body as the inner type when an OkResponse wrapper is requested
            val type = typeOf<List<SearchRoomResp>>().javaType
            // For List<SearchRoomResp> the raw type is List, not OkResponse, so actualType equals
            // type and the plain ResponseParser is used.
            val actualType: Type = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<Any>(actualType)
            @Suppress("UNCHECKED_CAST")
            val actualParser = (if (actualType != type) OkResponseParser(parser) else parser)
                    as Parser<List<SearchRoomResp>?>
            val resultCatching = runCatching { req.toAwait(actualParser).await() }
            if (resultCatching.isSuccess) {
                // A null body counts as an empty list; the fetched results replace the whole
                // cache.
                val list = resultCatching.getOrNull() ?: emptyList()
                allRooms.clear()
                // Items without a non-blank roomId are dropped, the title falls back to the id,
                // and a null follow flag counts as not followed.
                allRooms.addAll(list.mapNotNull { item ->
                    val id = item.roomId?.toString()?.takeIf { it.isNotBlank() }
                        ?: return@mapNotNull null
                    RoomItem(
                        id = id,
                        userId = item.userId.toString(),
                        name = item.roomTitle ?: id,
                        avatarUrl = item.roomAvatar,
                        premiumNo = item.premiumNo,
                        isFollowed = item.follow == true,
                        ownerUid = item.uid?.toString()
                    )
                })
                renderResults(allRooms)
                loadingDialog.dismiss()
            }
            if (resultCatching.isFailure) {
                // On failure the old results are cleared, the error is shown and the empty view is shown.
                allRooms.clear()
                renderResults(emptyList())
                // A failure with no message shows an empty toast text.
                ToastTools.show(resultCatching.exceptionOrNull()?.message ?: "")
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Equality compares every field; the follow toggle depends on this when it finds an item with
     * indexOf.
     */
    data class RoomItem(
        val id: String,
        val userId: String,
        val name: String,
        val avatarUrl: String?,
        val premiumNo: String?,
        val isFollowed: Boolean,
        val ownerUid: String?,
    )

    /**
     * Its items are only filled by updateHistoryViews; each chip passes its own term to onClick.
     */
    class HistoryAdapter(
        val onClick: (String) -> Unit
    ) : RecyclerView.Adapter<HistoryAdapter.VH>() {

        val items = mutableListOf<String>()

        class VH(val binding: ItemSearchRoomHistoryBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val b = ItemSearchRoomHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return VH(b)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder.binding.tvHistoryItem.text = item
            holder.binding.root.setOnClickListener { onClick(item) }
        }
    }

    /**
     * onGo handles the join button and onFollow the follow button; items are replaced only through
     * renderResults.
     */
    class ResultAdapter(
        val onGo: (RoomItem) -> Unit,
        val onFollow: (RoomItem) -> Unit,
    ) : RecyclerView.Adapter<ResultAdapter.VH>() {

        class VH(val binding: ItemSearchRoomResultBinding) :
            RecyclerView.ViewHolder(binding.root)

        val items = mutableListOf<RoomItem>()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val b = ItemSearchRoomResultBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return VH(b)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder.binding.apply {
                // Falls back to the default avatar when the url is missing.
                ImageTools.loadCircleImage(root.context, ivAvatar, item.avatarUrl, R.mipmap.ic_avatar_default)
                tvName.text = item.name
                tvRoomId.text = root.context.getString(R.string.room_id_format, item.id)
                // A non-blank premium number shows the premium tag instead of the user id; both
                // branches set both views because holders are recycled.
                val pid = item.premiumNo?.takeIf { it.isNotBlank() }
                if (pid != null) {
                    tvSid.isGone = true
                    vPremiumTag.isVisible = true
                    vPremiumTag.setPremiumText(pid)
                } else {
                    vPremiumTag.isGone = true
                    tvSid.isVisible = true
                    tvSid.text = root.context.getString(R.string.user_id_format, item.userId)
                }
                btnGo.setOnClickListener { onGo(item) }

                ivAvatar.setOnClickListener {
                    // The profile opens only when ownerUid parses as a Long.
                    val uid = item.ownerUid?.toLongOrNull() ?: return@setOnClickListener
                    it.context.startActivity(
                        Intent(it.context, UserHomePageActivity::class.java).putExtra("arg_uid", uid)
                    )
                }

                val myUid = AuthManager.userId
                val ownerUid = item.ownerUid
                // Uses the same own-room check as the follow callback; the listener is cleared so
                // a recycled row cannot keep a previous item's handler.
                val isSelf = myUid.isNotBlank() && myUid == ownerUid
                if (isSelf) {
                    btnFollow.isGone = true
                    btnFollow.setOnClickListener(null)
                } else {
                    if (item.isFollowed) {
                        btnFollow.isVisible = true
                        // isSelected carries the followed state for the button's selected look;
                        // both branches re-enable and rebind the button.
                        btnFollow.isSelected = true
                        btnFollow.isEnabled = true
                        btnFollow.setOnClickListener { onFollow(item) }
                    } else {
                        btnFollow.isVisible = true
                        btnFollow.isSelected = false
                        btnFollow.isEnabled = true
                        btnFollow.setOnClickListener { onFollow(item) }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Preferences key for the history, stored as a JSON array of strings.
         */
        private const val KEY_HISTORY = "search_room_history"
    }
}
