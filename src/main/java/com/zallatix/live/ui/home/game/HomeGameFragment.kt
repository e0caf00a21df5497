/*
 * Home game tab: a three-column grid with one full-width header cell followed by game entries, a
 * coin balance, avatars of the top three ranked users, and a news float. On first view creation
 * and on pull-to-refresh it starts separate coroutines that fetch balance, game list, rank and
 * news on IO, then post back to the view's queue to bind the results. Each coroutine suspends
 * until its posted block runs, or resumes at once when there is no view. The binding vb is the
 * shared state: it is set in onCreateView and cleared in onDestroyView, and each bind step returns
 * early when it is null. Taps on a game cell or a news float go through openGame, which routes by
 * gameId and gameType.
 */
package com.zallatix.live.ui.home.game

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentHomeGameBinding
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.ext.format
import com.zallatix.live.common.ext.formatKM
import com.zallatix.live.common.ext.getCurrentSettingLang
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.dto.GameNewsResp
import com.zallatix.live.dto.RKDataItem
import com.zallatix.live.dto.RKDataResp
import com.zallatix.live.manager.GameManager
import com.zallatix.live.net.http.ApiMiscUrl
import com.zallatix.live.net.socket.AppWebsocketMsgMnLambda16
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chatroom.RoomFloatMessage
import com.zallatix.live.ui.chatroom.RoomTopFloatAnimator
import com.zallatix.live.ui.chatroom.RoomTopFloatAnimator.TopFloatClickListener
import com.zallatix.live.ui.reload.ReloadActivity
import com.zallatix.live.ui.rk.RKActivity
import com.unity3d.player.UnityPlayerActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class HomeGameFragment : Fragment(), TopFloatClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; bind helpers check it before touching
     * any view.
     */
    internal var vb: FragmentHomeGameBinding? = null

    /**
     * Set while a gameType 3 init is running so repeated taps do not start a second one; cleared
     * by the failure callback and in onDestroyView.
     */
    var isYomiInitializing = false

    private var gameAdapter: HomeGameAdapter? = null

    internal var topFloatAnimator: RoomTopFloatAnimator? = null

    /**
     * Used to build the android.resource URI for the fallback game icon; filled in onAttach and
     * onCreateView, and again by renderGameMenus if it is still blank.
     */
    private var appPackageName: String = ""

    private var isGameNewsRequesting = false

    /**
     * True after a news load returned nothing or failed; setUserVisibleHint uses it to retry when
     * the tab becomes visible.
     */
    private var isLastGameNewsEmpty = false

    /**
     * The vb check comes first, so viewLifecycleOwner is only read while a view exists. A null
     * activity makes the let yield null, and null == true is false.
     */
    private fun canBindView(): Boolean {
        return vb != null &&
            isAdded &&
            viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED &&
            activity?.let { activity ->
                !activity.isFinishing && !activity.isDestroyed
            } == true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appPackageName = context.applicationContext.packageName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        vb = FragmentHomeGameBinding.inflate(inflater, container, false)
        appPackageName = inflater.context.applicationContext.packageName
        return vb!!.root
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindUserInfo()
        vb?.let {
            gameAdapter = HomeGameAdapter { openGame(it) }
            val recyclerView = it.rvList
            recyclerView.adapter = gameAdapter
            val gridLayoutManager = GridLayoutManager(it.root.context, 3)
            // The top section spans the whole row, game entries take one cell each
            gridLayoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if (isTopSection(position)) gridLayoutManager.spanCount else 1
                }
            recyclerView.layoutManager = gridLayoutManager
            // Adds the spacing decoration only once, so offsets do not stack if this runs again on
            // the same RecyclerView.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(GameGridSpaceDecoration(dip2px(8.0f)))
            }
        }
        vb?.rslMain?.setEnableLoadMore(false)
        // Refresh reruns the same four loads as the first display. Only loadGameList calls
        // finishRefresh, so the indicator ends when the game list is done, whatever the rank and
        // news loads do.
        vb?.rslMain?.setOnRefreshListener {
            requestUserInfo()
            viewLifecycleOwner.lifecycleScope.launch {
                loadGameList()
            }
            viewLifecycleOwner.lifecycleScope.launch {
                loadGameRank()
            }
            requestGameNews()
        }
        vb?.llGameBalance?.setOnClickListener {
            context?.let { startActivity(Intent(it, ReloadActivity::class.java)) }
        }
        vb?.llGameRank?.setOnClickListener {
            context?.let {
                it.startActivity(
                    Intent(it, RKActivity::class.java)
                        .putExtra("initial_rank_type", 4),
                )
            }
        }
        vb?.let { binding ->
            (activity as? AppCompatActivity)?.let { activity ->
                topFloatAnimator =
                    RoomTopFloatAnimator(
                        activity,
                        0,
                        "home_game_news",
                        this,
                        this,
                        binding.floatAnimView,
                    )
            }
        }
        // Draws the cached or fallback menu and three default avatars right away, so the screen is
        // filled before any reply arrives.
        renderGameMenus()
        bindGameRankAvatars(emptyList())
        requestUserInfo()
        viewLifecycleOwner.lifecycleScope.launch {
            loadGameList()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            loadGameRank()
        }
        requestGameNews()
    }

    override fun onResume() {
        super.onResume()
        // Shows the cached balance first, then fetches a fresh one, so a balance changed elsewhere
        // appears on return.
        bindUserInfo()
        requestUserInfo()
    }

    private fun bindUserInfo() {
        val bindingValue = vb ?: return
        bindingValue.tvCoinBalance.text = BalanceManager.balanceCoin.format()
    }

    private fun requestUserInfo() {
        viewLifecycleOwner.lifecycleScope.launch {
            loadUserInfo()
        }
    }

    /**
     * Runs getBalanceInfo on IO inside runCatching. On success it posts bindUserInfo and suspends
     * until that block runs; with no view it resumes at once. A thrown exception is swallowed and
     * nothing is rebound.
     */
    private suspend fun loadUserInfo() =
        withContext(Dispatchers.IO) {
            runCatching {
                BalanceManager.getBalanceInfo { }
            }.onSuccess {
                suspendCancellableCoroutine { continuation ->
                    view?.post {
                        // Skips binding when the coroutine was cancelled after the post, and
                        // avoids resuming a cancelled continuation.
                        if (continuation.isActive) {
                            bindUserInfo()
                            continuation.resume(Unit)
                        }
                    } ?: run {
                        if (continuation.isActive) {
                            continuation.resume(Unit)
                        }
                    }
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? BaseActivity)?.loadingDialog?.dismiss()
        // Stops the float animator and drops its handler, thread, queues, views and listeners, so
        // nothing keeps posting to or holding the destroyed view.
        topFloatAnimator?.let { animator ->
            animator.isStop.set(true)
            animator.h?.let {
                it.removeCallbacksAndMessages(null)
                animator.h = null
            }
            animator.mHandlerThread?.let {
                it.quit()
                animator.mHandlerThread = null
            }
            animator.mQueue.clear()
            animator.timeoutMap.clear()
            animator.removeAllViewsIfNeeded()
            animator.onLiveAnimaListener = null
            animator.mFrameLayout?.setOnClickListener(null)
            animator.mFrameLayout = null
        }
        topFloatAnimator = null
        vb?.rvList?.adapter = null
        gameAdapter = null
        isYomiInitializing = false
        // The lifecycle scope is cancelled with the view, so a running news load may never clear
        // this flag; resetting it lets a recreated view request news again.
        isGameNewsRequesting = false
        vb = null
    }

    /**
     * Fetches on IO and catches any failure, then applies the result on the view's queue. Both
     * outcomes redraw from GameManager.gameMenus, so a failure keeps the previous or fallback
     * list. The refresh ends with the matching success flag, and a failure also toasts the
     * exception message or a generic string.
     */
    private suspend fun loadGameList() =
        withContext(Dispatchers.IO) {
            val result = runCatching { getMinigameList() }
            suspendCancellableCoroutine { continuation ->
                view?.post {
                    if (!continuation.isActive) {
                        return@post
                    }
                    val bindingValue = vb
                    // The binding was cleared between the post and its run, so the coroutine
                    // resumes without drawing.
                    if (bindingValue == null) {
                        continuation.resume(Unit)
                        return@post
                    }
                    result
                        .onSuccess {
                            renderGameMenus()
                            bindingValue.rslMain.finishRefresh(true)
                        }.onFailure {
                            ToastTools.show(it.message ?: bindingValue.root.context.getString(R.string.something_wrong))
                            renderGameMenus()
                            bindingValue.rslMain.finishRefresh(false)
                        }
                    continuation.resume(Unit)
                } ?: run {
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }
        }

    private suspend fun loadGameRank() =
        withContext(Dispatchers.IO) {
            // Top three of rank sub type 1. Avatars with a null URL are dropped by mapNotNull and
            // later ones shift left. Example: if rank 2 has no avatar, slot 2 shows rank 3's
            // avatar and slot 3 the default.
            val result = runCatching { getCoinRank(1, 3) }
            suspendCancellableCoroutine { continuation ->
                view?.post {
                    if (!continuation.isActive) {
                        return@post
                    }
                    result
                        .onSuccess {
                            bindGameRankAvatars(it.mapNotNull { item -> item.avatarUrl })
                        }.onFailure {
                            // On failure all three slots show the default avatar.
                            bindGameRankAvatars(emptyList())
                        }
                    continuation.resume(Unit)
                } ?: run {
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }
        }

    /**
     * On success it clears the in-flight flag, records whether the list was empty, and hands the
     * list to the animator. On failure it also marks the result empty, binds an empty list and
     * clears the float view.
     */
    private suspend fun loadGameNews() =
        withContext(Dispatchers.IO) {
            val result = runCatching { getHomeNewsList() }
            suspendCancellableCoroutine { continuation ->
                view?.post {
                    if (!continuation.isActive) {
                        return@post
                    }
                    result
                        .onSuccess {
                            isGameNewsRequesting = false
                            isLastGameNewsEmpty = it.isEmpty()
                            topFloatAnimator?.bindRoomData(it)
                        }.onFailure {
                            isGameNewsRequesting = false
                            isLastGameNewsEmpty = true
                            topFloatAnimator?.bindRoomData(emptyList())
                            topFloatAnimator?.clearAnimaView()
                        }
                    continuation.resume(Unit)
                } ?: run {
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }
        }

    private fun renderGameMenus() {
        val bindingValue = vb ?: return
        if (appPackageName.isBlank()) {
            appPackageName = bindingValue.root.context.applicationContext.packageName
        }
        // When the server list is empty, a single local entry with gameId -1 is shown; openGame
        // sends that id to the Unity activity.
        val gameMenus = GameManager.gameMenus
            .ifEmpty {
                listOf(
                    HomeGameItem(
                        -1,
                        localImageUrl(appPackageName, R.mipmap.game_icon),
                        "Stickman",
                        null,
                        null,
                        null,
                        null,
                        null,
                    ),
                )
            }
        gameAdapter?.submitList(
            buildList {
                // The header must be item type 1 at position 0; isTopSection gives it the full-row
                // span and no spacing.
                add(HomeGameAdapter.HomeGameUiItem(1, null))
                gameMenus.forEach {
                    add(
                        HomeGameAdapter.HomeGameUiItem(
                            2,
                            it,
                        ),
                    )
                }
            },
        )
        val isEmpty = gameMenus.isEmpty()
        bindingValue.emptyView.setMessage(bindingValue.emptyView.context.getString(R.string.no_data_yet))
        bindingValue.emptyView.isVisible = isEmpty
        bindingValue.rvList.isVisible = !isEmpty
    }

    /**
     * Builds a resource URI from the package and mipmap id, so the local icon can be passed as a
     * URL string like the remote entries.
     */
    private fun localImageUrl(
        packageName: String,
        resId: Int,
    ): String = "android.resource://$packageName/$resId"

    private fun isTopSection(position: Int): Boolean {
        // Gives false for a missing adapter or an out-of-range position, so such positions get
        // span 1 and spacing.
        return gameAdapter?.items?.getOrNull(position)?.itemType == 1
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Retries only after an empty or failed load and only while a view exists; the guard in
        // requestGameNews stops duplicate loads.
        if (isVisibleToUser && vb != null && isLastGameNewsEmpty) {
            requestGameNews()
        }
    }

    /**
     * Fills the three avatar views by index. A missing index loads the default image: with one
     * URL, slot 1 shows that image and slots 2 and 3 show defaults.
     */
    private fun bindGameRankAvatars(avatars: List<String?>) {
        val bindingValue = vb ?: return
        if (!canBindView()) return
        val context = bindingValue.root.context
        listOf(bindingValue.ivRankAvatar1, bindingValue.ivRankAvatar2, bindingValue.ivRankAvatar3)
            .forEachIndexed { index, imageView ->
                ImageTools.loadCircleImage(context, imageView, avatars.getOrNull(index), R.mipmap.ic_avatar_default)
            }
    }

    fun showGameError() {
        // Uses the binding's context when the fragment is detached, and shows nothing if neither
        // context exists.
        val context = context ?: vb?.root?.context ?: return
        ToastTools.show(context.getString(R.string.something_wrong))
    }

    /**
     * Skips the call while a news load is running. The flag is cleared when loadGameNews
     * applies its result in the posted block, or when the view is destroyed.
     */
    internal fun requestGameNews() {
        if (isGameNewsRequesting) {
            return
        }
        isGameNewsRequesting = true
        viewLifecycleOwner.lifecycleScope.launch {
            loadGameNews()
        }
    }

    private fun openGame(item: HomeGameItem) {
        // gameId -1 opens the local Unity game
        if (item.gameId == -1) {
            context?.let { startActivity(Intent(it, UnityPlayerActivity::class.java)) }
            return
        }
        // Type 1 needs a non-blank full-screen URL and opens the web view; type 3 falls through to
        // the init below; any other type shows the error toast.
        when (item.gameType) {
            1 -> {
                val webGameUrl = item.ysGameFullScreenUrl?.takeIf { it.isNotBlank() }
                if (webGameUrl == null) {
                    showGameError()
                    return
                }
                context?.startActivity(
                    Intent(context, GameWebviewActivity::class.java)
                        .putExtra("game_url", webGameUrl)
                        .putExtra("game_type", 1),
                )
                return
            }
            3 -> Unit
            else -> {
                showGameError()
                return
            }
        }
        // Drops taps while an init is already running.
        if (isYomiInitializing) {
            return
        }
        val gameCode = item.gameId
        // A null user id or one at or below zero counts as missing and shows the error toast.
        val userId = AuthManager.getLongUserId()?.takeIf { it > 0 }
        if (gameCode == null || userId == null) {
            showGameError()
            return
        }
        // The flag and dialog are set before launch; the failure callback undoes both.
        isYomiInitializing = true
        (activity as? BaseActivity)?.loadingDialog?.show()
        viewLifecycleOwner.lifecycleScope.launch {
            // On success the init result opens the game page (AppWebsocketMsgMnLambda16's game
            // branch), after clearing the flag and the dialog.
            GameManager.initYomiGame(userId, gameCode, getCurrentSettingLang(), null, {
                AppWebsocketMsgMnLambda16(this@HomeGameFragment, gameCode, 2).invoke(it)
            }, {
                isYomiInitializing = false
                (activity as? BaseActivity)?.loadingDialog?.dismiss()
                showGameError()
            })
        }
    }

    /** Loads the game center list into GameManager.gameMenus. */
    private suspend fun getMinigameList() {
        val resp = RxHttp.get(ApiMiscUrl.GAME_LIST).toAwaitResponse<HomeGameListResp>().await()
        // A null list is stored as empty, so renderGameMenus then shows the fallback entry.
        GameManager.gameMenus = resp.list.orEmpty()
    }

    /**
     * Top [count] users of the game rank (rankType 4) for the given period, best rank first; the
     * rank button shows their avatars.
     */
    private suspend fun getCoinRank(rankSubType: Int, count: Int): List<RKDataItem> {
        val resp = RxHttp.get(ApiMiscUrl.RANK_DATA_LIST)
            .addQuery("rankType", 4)
            .addQuery("rankSubType", rankSubType)
            .toAwaitResponse<RKDataResp>()
            .await()
        // Null ranks sort last. Example: ranks 3, null, 1, 2 sort to 1, 2, 3, null, and take(3)
        // keeps 1, 2, 3.
        return resp.list.orEmpty().sortedBy { it.rank ?: Int.MAX_VALUE }.take(count)
    }

    /** Recent game rewards, as game reward floats (type 1) for the news float. */
    private suspend fun getHomeNewsList(): List<RoomFloatMessage> {
        // A null body maps to an empty list. Null fields become empty strings, 0 coins and gameId
        // 0. A gameId of 0 makes onTopFloatClick ignore taps on that float, because it needs an id
        // above 0.
        val news = RxHttp.get(ApiMiscUrl.GAME_NEWS).toAwaitResponse<List<GameNewsResp>?>().await()
        return news.orEmpty().map { item ->
            RoomFloatMessage().also { floatMessage ->
                floatMessage.userHead = item.avatar ?: ""
                floatMessage.nick = item.nickname ?: ""
                floatMessage.content = (item.coin ?: 0L).formatKM()
                floatMessage.gameId = item.gameId ?: 0
                floatMessage.gameHead = item.gameIconUrl
                floatMessage.mType = 1
            }
        }
    }

    /** Equal gaps around the game cells of the three-column grid; the header row gets none. */
    private inner class GameGridSpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Header cells and detached views get no offset.
            if (position == RecyclerView.NO_POSITION || isTopSection(position)) return
            // Half the gap goes on every side, so neighbouring cells end up one full space apart
            // and the grid edges get half. Example: a space of 24 px gives 12 px per side. Integer
            // division drops a pixel when space is odd.
            val half = space / 2
            outRect.set(half, half, half, half)
        }
    }

    override fun onTopFloatClick(message: RoomFloatMessage?) {
        // A float opens a game only if its positive id matches an entry in the current menu list;
        // otherwise the tap is ignored.
        val gameId = message?.gameId?.takeIf { it > 0 } ?: return
        val item = GameManager.gameMenus.firstOrNull { it.gameId == gameId } ?: return
        openGame(item)
    }
}
