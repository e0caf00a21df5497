/*
 * Shows a user's profile page for the uid passed in the "arg_uid" extra. onCreate builds a
 * three-tab wall pager holding empty grids, then launches getData, which fetches the profile and
 * fills the header, badges, CP card, stats, bio, photo banner and bottom action bar. getData also
 * swaps the wall's three BadgeWallAdapters and resizes the pager to fit the grid of the selected
 * tab. Follow state lives in isFollowed: setFollowStatus sets it and toggleFollow flips it. A
 * photo preview that returns "extra_refresh" runs getData again, so every step in getData has to
 * be safe to repeat on a page that is already filled.
 */
package com.zallatix.live.ui.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityUserHomePageBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemProfileWallPageBinding
import com.zallatix.live.common.events.EBUpdateMe
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.format
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.UserBadgeData
import com.zallatix.live.dto.PhotoBean
import com.zallatix.live.dto.UserProfileResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.service.UserService
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chat.ConversationListHelper
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.setting.EditMeActivity
import com.yalantis.ucrop.decoration.GridSpacingItemDecoration
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class UserHomePageActivity : BaseActivity() {

    companion object {
        /**
         * Holds the most recently created profile page. onDestroy clears it only while it still
         * points at the page being destroyed, so an older page closing under a newer one (for
         * example a CP user's page) leaves the newer reference in place.
         */
        var currentInstance: UserHomePageActivity? = null

        /** Opens the profile of uid (extra "arg_uid"). */
        fun start(context: Context, uid: Long?) {
            // A null uid becomes 0, and onCreate treats 0 as "nothing to load": it returns before
            // getData runs.
            context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("arg_uid", uid ?: 0L))
        }
    }

    private val vb by lazy { ActivityUserHomePageBinding.inflate(layoutInflater) }

    /**
     * Holds the last successful profile response. The room and chat click handlers read it when
     * clicked, not when wired, so they see data from the latest refresh.
     */
    private var mUserHomePageInfo: UserProfileResp? = null
    private var uid = 0L
    /**
     * Stays null until the setFollowStatus callback reports a value; the follow button ignores
     * clicks until then.
     */
    private var isFollowed: Boolean? = null

    private var bannerAdapter: ProfileBannerAdapter? = null
    private var wallPagerAdapter: ProfileWallPagerAdapter? = null

    private var mAvatar: String? = null

    /**
     * Holds the server photos only, without the avatar fallback the banner may show. When the user
     * has no photos this list is empty while the banner shows one avatar item.
     */
    private var curPrivatePhotoList: List<PhotoBean> = emptyList()

    /**
     * The launcher is registered as a field initializer because the Activity Result API requires
     * registration before the activity reaches STARTED. The page reloads only when the preview
     * returns RESULT_OK with "extra_refresh" set and a real uid is loaded.
     */
    private val photoPreviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) return@registerForActivityResult
            val data = result.data
            if (data?.getBooleanExtra("extra_refresh", false) == true) {
                if (uid != 0L) {
                    lifecycleScope.launch { getData() }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        currentInstance = this
        // A missing extra yields 0, which later skips loading entirely.
        uid = intent.getLongExtra("arg_uid", 0)

        vb.llBottom.expandVirtualNavMargin(0f)

        // 自己编辑
        if (isMyself) {
            vb.ivEdit.show()
            vb.ivEdit.setOnClickListener {
                startActivity(Intent(this, EditMeActivity::class.java))
            }
        }
        // 返回
        vb.ivBack.setOnClickListener { finish() }

        // TabLayoutMediator sets these titles on attach, but updateWallTabCounts then replaces
        // every tab's text with "label (count)" using R.string.frame for the first tab. These
        // strings therefore show only briefly.
        val wallTabTitles = listOf(
            getString(R.string.avatar_frame),
            getString(R.string.car),
            getString(R.string.gifts)
        )
        wallPagerAdapter = ProfileWallPagerAdapter()
        vb.vpWall.adapter = wallPagerAdapter
        // A limit equal to the page count keeps all three wall pages created while the user
        // switches tabs, rather than recycling them.
        vb.vpWall.offscreenPageLimit = wallTabTitles.size
        TabLayoutMediator(vb.tlWall, vb.vpWall) { tab, position ->
            tab.text = wallTabTitles[position]
        }.attach()
        // Each wall page is a grid of a different length, so the pager height is recomputed from
        // the newly selected page's item count. Otherwise a short tab would keep a tall tab's
        // height, or the reverse.
        vb.tlWall.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                wallPagerAdapter?.let { pagerAdapter ->
                    val selectedAdapter = pagerAdapter.adapters.getOrNull(tab.position)
                    updateWallPagerHeight(selectedAdapter?.itemCount ?: 0)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        updateWallTabCounts()
        // Before data arrives every page is empty, so the pager starts at the one-row minimum
        // height.
        updateWallPagerHeight(0)
        vb.vpWall.setCurrentItem(0, false)

        // With uid 0 the page stays on empty walls with zero counts, and no request is made.
        if (uid == 0L) return
        lifecycleScope.launch {
            getData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (currentInstance === this) {
            currentInstance = null
        }
    }

    /**
     * Appends the count in parentheses and colors everything from the last '(' to the end in the
     * brand color. For example, label "Car" with count 3 gives "Car (3)": lastIndexOf('(') is 4,
     * so the span covers "(3)". Using the last '(' keeps a parenthesis inside the label itself
     * from being colored.
     */
    private fun setWallTabText(tabIndex: Int, count: Int, label: String) {
        val title = "$label ($count)"
        val countStart = title.lastIndexOf('(')
        val spannable = SpannableString(title)
        if (countStart >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_brand)),
                countStart,
                title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        vb.tlWall.getTabAt(tabIndex)?.text = spannable
    }

    /**
     * The grid has five columns and rows round up, with a floor of one row. For example, 7 items
     * give (7+4)/5 = 2 rows, so the height is 2×92dp + 1×5dp converted to px; 0 items give 1 row,
     * or 92dp. The early return avoids a layout request when the height is unchanged.
     */
    private fun updateWallPagerHeight(itemCount: Int) {
        val rows = ((itemCount + 4) / 5).coerceAtLeast(1)
        val itemHeight = dip2px(92f)
        val rowSpacing = dip2px(5f)
        val targetHeight = itemHeight * rows + rowSpacing * (rows - 1)
        val layoutParams = vb.vpWall.layoutParams
        if (layoutParams.height == targetHeight) return
        layoutParams.height = targetHeight
        vb.vpWall.layoutParams = layoutParams
    }

    /**
     * The defaults of zero let onCreate show "(0)" on every tab before any data exists.
     */
    private fun updateWallTabCounts(
        frameCount: Int = 0,
        carCount: Int = 0,
        giftCount: Int = 0,
    ) {
        setWallTabText(0, frameCount, getString(R.string.frame))
        setWallTabText(1, carCount, getString(R.string.car))
        setWallTabText(2, giftCount, getString(R.string.gifts))
    }

    /**
     * Any request failure or null response is swallowed and returns early, leaving the previously
     * shown profile untouched.
     */
    private suspend fun getData() {
        val resp = runCatching {
            RxHttp.get("/api/user/profile/data")
                .addQuery("targetUid", uid)
                .toAwaitResponse<UserProfileResp>()
                .await()
        }.getOrNull() ?: return

        mUserHomePageInfo = resp
        resp.let {
            vb.tvName.setVipGradientName(it.nickname.toString(), it.vipLevel)
            // A blank premium number counts as absent, so the plain user ID line is shown instead.
            val premiumNo = it.premiumNo?.takeIf { no -> no.isNotBlank() }
            if (premiumNo != null) {
                vb.tvId.hide()
                vb.vPremiumTag.show()
                vb.vPremiumTag.setPremiumText(premiumNo)
            } else {
                vb.vPremiumTag.hide()
                vb.tvId.show()
                vb.tvId.text = getString(R.string.user_id_format, it.userId.toString())
            }
            vb.vUserBadge.bind(
                badgeData = UserBadgeData(it.vipLevel, it.wealthLevel, it.charmLevel, it.gameLevel),
                imgTags = it.tags,
                cpUser = it.cpUser,
            )
            ImageTools.loadCircleImage(vb.ivCpHead.context, vb.ivCpHead, it.cpUser?.avatar, com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_avatar_default)
            vb.ivHead.setAvatarFrame(it.avatar, it.avatarFrameId)
            // The copy handler uses resp captured from this fetch, so it copies the id from the
            // most recent successful load.
            vb.llCopy.setOnClickListener { _ ->
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("id", resp.userId.toString()))
            }
            vb.llExtraInfo.show()
            // The room id is read at click time. If RoomDataManager already holds this room
            // (compared as strings), only a toast appears. Otherwise the running audio room is
            // finished before the new one starts.
            vb.llRoom.setDelayOnClickListener {
                mUserHomePageInfo?.userRoomId?.let { roomId ->
                    if (RoomDataManager.roomId == roomId.toString()) {
                        ToastTools.show(getString(R.string.already_in_this_room))
                    } else {
                        AudioRoomActivity.currentInstance?.finishAndClear()
                        AudioRoomActivity.start(this, roomId.toString())
                    }
                }
            }
            vb.tvFollowNum.text = it.followingCount.toString()
            vb.tvFansNum.text = it.followerCount.toString()
            vb.tvSentNum.text = (it.sentCount ?: 0L).format()
            vb.tvReceiveNum.text = (it.receivedCount ?: 0L).format()
            // getData resumes after a network wait, so the CP card is skipped if the activity is
            // already finishing or destroyed.
            if (!isFinishing && !isDestroyed) {
                val cpUser = it.cpUser
                vb.layoutCpCard.show()
                // The "self" side shows the profile owner, not the signed-in user. Its listeners
                // are cleared because that side is not clickable.
                fun setupSelfSide() {
                    ImageTools.loadCircleImage(vb.ivCpSelfAvatar.context, vb.ivCpSelfAvatar, it.avatar)
                    vb.tvCpSelfName.text = it.nickname.orEmpty()
                    vb.ivCpSelfAvatar.setOnClickListener(null)
                    vb.ivCpSelfAvatarFrame.setOnClickListener(null)
                    vb.tvCpSelfName.setOnClickListener(null)
                }

                setupSelfSide()

                // With no CP, the other side resets to the default avatar with no level, days or
                // exp. Its listeners are cleared so handlers from an earlier refresh that had a CP
                // stop working.
                if (cpUser == null) {
                    ImageTools.loadCircleImage(vb.ivCpOtherAvatar.context, vb.ivCpOtherAvatar, null, com.fenvebex.stickman.fighting.squad.idle.master.R.mipmap.ic_avatar_default)
                    vb.tvCpOtherName.text = ""
                    vb.tvCpLevel.hide()
                    vb.tvCpDays.hide()
                    vb.pbCpExp.hide()
                    vb.tvCpExp.hide()
                    vb.ivCpOtherAvatar.setOnClickListener(null)
                    vb.ivCpOtherAvatarFrame.setOnClickListener(null)
                    vb.tvCpOtherName.setOnClickListener(null)
                } else {
                    ImageTools.loadCircleImage(vb.ivCpOtherAvatar.context, vb.ivCpOtherAvatar, cpUser.avatar)
                    vb.tvCpOtherName.text = cpUser.nickname.orEmpty()
                    vb.tvCpLevel.show()
                    vb.tvCpDays.show()
                    // A null level shows "LV.0"; a null days value formats as 0.
                    vb.tvCpLevel.text = "LV." + (cpUser.level ?: 0)
                    vb.tvCpDays.text = getString(R.string.cp_days_format, cpUser.days ?: 0)

                    // Opens a new profile page for the CP user on top of this one, rather than
                    // reusing this page.
                    val openCpUserPage = {
                        startActivity(
                            Intent(this, UserHomePageActivity::class.java)
                                .putExtra("arg_uid", cpUser.uid)
                        )
                    }

                    vb.ivCpOtherAvatar.setDelayOnClickListener {
                        openCpUserPage()
                    }
                    vb.ivCpOtherAvatarFrame.setDelayOnClickListener {
                        openCpUserPage()
                    }
                    vb.tvCpOtherName.setDelayOnClickListener {
                        openCpUserPage()
                    }
                    vb.ivCpHead.setDelayOnClickListener {
                        openCpUserPage()
                    }
                }
            }
            vb.tvBio.text = it.bio
            // Car and frame counts come from server count fields and may differ from the number of
            // items in the grid. The gift count is just the size of the gift list.
            val carCount = it.carCount ?: 0
            val carAdapter = BadgeWallAdapter().apply {
                items = (it.cars ?: emptyList()).map { car ->
                    BadgeBean(car.name, car.picUrl)
                }
            }
            val frameCount = it.avatarFrameCount ?: 0
            val frameAdapter = BadgeWallAdapter().apply {
                items = (it.avatarFrames ?: emptyList()).map { frame ->
                    BadgeBean(frame.name, frame.picUrl)
                }
            }
            val gifts = it.gifts ?: emptyList()
            val giftCount = gifts.size
            val giftAdapter = BadgeWallAdapter().apply {
                items = gifts.map { gift ->
                    BadgeBean(gift.name, gift.picUrl)
                }
            }
            // The pager's adapter list is replaced in place and the pager is notified, so each
            // page rebinds and onBindViewHolder attaches the new grid adapter and its observer.
            // The size check passes while the list keeps three entries. The height is then
            // recomputed for the tab currently shown, because no tab-selected event fires here.
            wallPagerAdapter?.let { adapter ->
                val nextAdapters = listOf(frameAdapter, carAdapter, giftAdapter)
                if (nextAdapters.size == adapter.adapters.size) {
                    adapter.adapters.clear()
                    adapter.adapters.addAll(nextAdapters)
                    adapter.notifyDataSetChanged()

                    val resetAdapter = adapter.adapters.getOrNull(vb.vpWall.currentItem)
                    updateWallPagerHeight(resetAdapter?.itemCount ?: 0)
                }
            }
            updateWallTabCounts(frameCount, carCount, giftCount)

            // 底部按钮
            if (it.userRoomId == null || it.userRoomId == 0L) {
                if (isMyself) {
                    vb.llBottom.hide()
                    vb.llBottomLine.hide()
                    return@let
                }
            }
            vb.llBottom.show()
            vb.llBottomLine.show()

            // The room entry appears only when the user owns a room.
            if (it.userRoomId == null || it.userRoomId == 0L) {
                vb.llRoom.hide()
                vb.llRoomGap.hide()
            }
            // Follow, chat and track make no sense on your own profile; the room gap is hidden too
            // because only the room entry can remain.
            if (isMyself) {
                vb.llFollow.hide()
                vb.llChat.hide()
                vb.llTrack.hide()
                vb.llRoomGap.hide()
            } else {
                vb.llFollow.show()
                vb.llChat.show()
                vb.llTrack.show()
            }
            // For your own profile the follow, track and chat handlers are never attached.
            if (isMyself) return@let
            lifecycleScope.launch {
                setFollowStatus()
            }

            vb.llBottom.show()
            // Clicks are ignored until the follow state has loaded; the request asks for the
            // opposite of the current state.
            vb.llFollow.setDelayOnClickListener {
                isFollowed?.let { followed ->
                    lifecycleScope.launch { toggleFollow(!followed) }
                }
            }

            // 追踪房间
            vb.llTrack.setDelayOnClickListener {
                lifecycleScope.launch { joinUserRoom() }
            }
            // Opens a conversation keyed by this page's uid. A missing nickname becomes the text
            // "null" through toString, and a missing avatar becomes an empty string.
            vb.llChat.setOnClickListener {
                val name = mUserHomePageInfo?.nickname.toString()
                val userId = uid.toString()
                val headIcon = mUserHomePageInfo?.avatar ?: ""
                val nobleIcon = ""
                ConversationListHelper.start(
                    this,
                    name,
                    userId,
                    headIcon,
                    nobleIcon,
                    1
                )
            }
        }

        // With no photos the banner shows a single PhotoBean built from rawAvatar, so the banner
        // is never empty.
        val photos = resp.photos ?: emptyList()
        val rawAvatar = resp.rawAvatar
        val photoList = if (photos.isEmpty()) {
            listOf(PhotoBean(rawAvatar, -1))
        } else {
            photos
        }
        mAvatar = rawAvatar
        curPrivatePhotoList = photos
        // The banner and its click listener are set up on the first load only; later refreshes
        // just swap the data through setDatas.
        if (bannerAdapter == null) {
            bannerAdapter = ProfileBannerAdapter(this, photoList)
            vb.bannerPhoto.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)
                .setOnBannerListener { data, position ->
                    val photo = data as PhotoBean? ?: return@setOnBannerListener
                    val photoUrls = ArrayList(curPrivatePhotoList)
                    val intent = Intent(this, PrivatePhotoActivity::class.java)
                        .putExtra("extra_urls", photoUrls)
                        .putExtra("extra_index", position)
                        .putExtra("extra_placeholder", mAvatar)
                    photoPreviewLauncher.launch(intent)
                }
            // 其他信息
            vb.llExtraInfo.setOnClickListener { }
        } else {
            bannerAdapter?.setDatas(photoList)
        }
    }

    /**
     * The callback stores the result and marks the button when already following. A false result
     * leaves the button in its default follow look.
     */
    private suspend fun setFollowStatus() {
        UserService.checkUserIfLike(uid.toString()) {
            isFollowed = it
            if (isFollowed == true) {
                vb.tvFollow.text = getString(R.string.followed)
                vb.llFollow.isSelected = true
            }
        }
    }

    /**
     * The success callback flips isFollowed rather than setting it to isAdd, then updates the
     * button and posts EBUpdateMe. Any exception is shown as a toast with its message, and the
     * loading dialog is dismissed in every case by the finally block.
     */
    private suspend fun toggleFollow(isAdd: Boolean) {
        try {
            loadingDialog.show()
            UserService.likeOrUndoSomeone(uid.toString(), isAdd) {
                isFollowed = isFollowed != true
                if (isFollowed == true) {
                    vb.tvFollow.text = getString(R.string.followed)
                    vb.llFollow.isSelected = true
                } else {
                    vb.tvFollow.text = getString(R.string.follow)
                    vb.llFollow.isSelected = false
                }
                EventBus.getDefault().post(EBUpdateMe())
            }
        } catch (e: Exception) {
            ToastTools.show(e.message ?: "")
        } finally {
            loadingDialog.dismiss()
        }
    }

    /**
     * Fetches the profile again to learn which room the user is in right now, since the cached
     * response may be stale. A failure shows the error message; a null or zero room shows the
     * track tip instead of opening anything.
     */
    private suspend fun joinUserRoom() {
        val resp = runCatching {
            RxHttp.get("/api/user/profile/data")
                .addQuery("targetUid", uid)
                .toAwaitResponse<UserProfileResp>()
                .await()
        }.getOrElse { e ->
            ToastTools.show(e.message ?: "")
            return
        } ?: return
        if (resp.userInCurrentRoomId == null || resp.userInCurrentRoomId == 0L) {
            ToastTools.show(getString(R.string.track_tip))
            return
        }
        if (resp.userInCurrentRoomId.toString() == RoomDataManager.roomId) {
            ToastTools.show(getString(R.string.already_in_this_room))
        } else {
            AudioRoomActivity.currentInstance?.finishAndClear()
            AudioRoomActivity.start(this, resp.userInCurrentRoomId.toString())
        }
    }

    /**
     * A public computed property, evaluated fresh on each read against the current
     * AuthManager.userId.
     */
    val isMyself: Boolean
        get() = uid.toString() == AuthManager.userId

    /**
     * Outer ViewPager2 adapter: each of its three pages is a five-column RecyclerView grid that
     * hosts one BadgeWallAdapter from adapters, in frame, car, gift order. getData replaces those
     * adapters in place.
     */
    private inner class ProfileWallPagerAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val adapters = arrayListOf(
            BadgeWallAdapter().apply { items = emptyList() },
            BadgeWallAdapter().apply { items = emptyList() },
            BadgeWallAdapter().apply { items = emptyList() }
        )

        /**
         * The page count follows the size of adapters, which holds three pages.
         */
        override fun getItemCount(): Int = adapters.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ItemProfileWallPageBinding.inflate(layoutInflater, parent, false)
            return WallViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val wallHolder = holder as WallViewHolder
            val adapter = adapters[position]

            wallHolder.binding.rvWall.apply {
                // Holders are reused across binds, so the layout manager and spacing decoration
                // are added once only. Adding the decoration on every bind would stack extra
                // spacing.
                if (layoutManager == null) {
                    layoutManager = GridLayoutManager(this@UserHomePageActivity, 5)
                }
                if (this.adapter !== adapter) {
                    this.adapter = adapter
                }
                isNestedScrollingEnabled = false

                var hasSpacingDecoration = false
                for (i in 0 until itemDecorationCount) {
                    if (getItemDecorationAt(i) is GridSpacingItemDecoration) {
                        hasSpacingDecoration = true
                        break
                    }
                }
                if (!hasSpacingDecoration) {
                    addItemDecoration(
                        GridSpacingItemDecoration(
                            5,
                            dip2px(5f),
                            false
                        )
                    )
                }
            }

            // When a holder is rebound to a different grid adapter, its old observer is removed
            // first. Without this, the old adapter would keep toggling this holder's empty state.
            if (wallHolder.boundAdapter !== adapter) {
                wallHolder.boundAdapter?.let { boundAdapter ->
                    wallHolder.dataObserver?.let(boundAdapter::unregisterAdapterDataObserver)
                }
                // Only full changes, inserts and removals refresh the empty state; range-changed
                // and move notifications leave it as is.
                val observer = object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        wallHolder.updateEmptyState(adapter)
                    }

                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        wallHolder.updateEmptyState(adapter)
                    }

                    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                        wallHolder.updateEmptyState(adapter)
                    }
                }
                adapter.registerAdapterDataObserver(observer)
                wallHolder.dataObserver = observer
                wallHolder.boundAdapter = adapter
            }
            // The empty state is refreshed on every bind, covering adapters that changed before
            // the observer was attached.
            wallHolder.updateEmptyState(adapter)
        }

        private inner class WallViewHolder(
            val binding: ItemProfileWallPageBinding,
        ) : RecyclerView.ViewHolder(binding.root) {
            var boundAdapter: BadgeWallAdapter? = null
            var dataObserver: RecyclerView.AdapterDataObserver? = null

            /**
             * An empty grid is hidden behind the placeholder view; any items show the grid
             * instead.
             */
            fun updateEmptyState(adapter: BadgeWallAdapter) {
                if (adapter.itemCount == 0) {
                    binding.rvWall.hide()
                    binding.vEmptyPlaceholder.show()
                } else {
                    binding.rvWall.show()
                    binding.vEmptyPlaceholder.hide()
                }
            }
        }
    }
}
