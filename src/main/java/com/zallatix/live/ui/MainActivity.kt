/*
 * MainActivity hosts four home tabs (room, game, chat, me) in a pager driven by a bottom
 * navigation bar, plus a draggable floating mini-room view for an audio room that stays active.
 * onCreate wires the bar to the pager, registers with EventBus, builds the billing client shared
 * through GooglePayHelper, and starts its setup work: config, user info, message count, sign-in
 * check, IM and app sockets, gifts, items, lucky bag and update. The mini-room view follows
 * MiniRoomState, and both its close button and EBClearMiniRoom clear the room data and leave RTC.
 * onDestroy tears down sockets, billing, mini-room state and the update listener before calling
 * super.
 */
package com.zallatix.live.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityMainBinding
import com.zallatix.live.EBClearMiniRoom
import com.zallatix.live.common.events.EBLogoutEvent
import com.zallatix.live.common.ext._systemBarsNav
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.statusBarMode
import com.zallatix.live.common.google.GooglePayHelper
import com.zallatix.live.common.tools.ViewTouchTools.TouchListener
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.MessageCountManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.im.IMSocketClient
import com.zallatix.live.net.im.IMWebsocketManager
import com.zallatix.live.net.rtc.RTCManager
import com.zallatix.live.net.socket.AppWebsocketClient
import com.zallatix.live.net.socket.WebsocketManager
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chat.HomeChatFragment
import com.zallatix.live.ui.home.adapter.HomeTabAdapter
import com.zallatix.live.ui.home.game.HomeGameFragment
import com.zallatix.live.ui.home.me.HomeMeFragment
import com.zallatix.live.ui.home.room.HomeRoomFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {

    /**
     * Inflated on first access; onCreate passes its root to setContentView, and onDestroy still
     * reads it afterwards.
     */
    val vb by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * Order must match the bottom navigation items, because a selected tab position is used
     * directly as the pager index.
     */
    private val mFragments: MutableList<Fragment> = mutableListOf()
    /**
     * Position of the chat item (third of four), where the unread-message badge is drawn.
     */
    private val chatTabIndex = 2
    /**
     * Reset to empty whenever the mini room is shown.
     */
    var h5Params = ""

    /**
     * Holds the update manager and the install listener; onDestroy unregisters the listener.
     */
    var appUpdateManager: AppUpdateHelper? = null


    /**
     * Runs on the main thread: zeroes the unread count first, so the chat badge clears, then runs
     * logout in a coroutine tied to this activity's lifecycle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventLogout(event: EBLogoutEvent) {
        MessageCountManager.updateCount(0)
        lifecycleScope.launch {
            logout()
        }
    }

    /**
     * Instance field, so a recreated activity starts with false and checks again.
     */
    private var hasCheckedSignIn = false

    /**
     * Same teardown as the mini room's close button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClearMiniRoom(event: EBClearMiniRoom) {
        vb.ivWave.clearAnimation()
        vb.clMiniRoom.hide()
        MiniRoomState.isMini = false
        MiniRoomState.roomMessageCache = null
        RoomDataManager.clear()
        RTCManager.leaveRoom()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        // Pads the content container by the system bar insets and stores the navigation bar's
        // bottom height in _systemBarsNav; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(vb.contentContainer) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            _systemBarsNav = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            insets
        }
        statusBarMode(false)
        EventBus.getDefault().register(this)

        appUpdateManager = AppUpdateHelper(this)

        vb.bottomNav.run {
            addItems(
                arrayListOf(
                    AHBottomNavigationItem(R.string.room, R.mipmap.ic_main_tab_room, R.color.color_brand),
                    AHBottomNavigationItem(R.string.game, R.mipmap.ic_main_tab_game, R.color.color_brand),
                    AHBottomNavigationItem(R.string.chat, R.mipmap.ic_main_tab_chat, R.color.color_brand),
                    AHBottomNavigationItem(R.string.me, R.mipmap.ic_main_tab_me, R.color.color_brand)
                )
            )
            setBackgroundColor(Color.TRANSPARENT)
            setDefaultBackgroundColor(Color.TRANSPARENT)
            setAccentColor(Color.parseColor("#FDD4D2"))
            setInactiveColor(Color.parseColor("#CEB49D"))
            setSelectedBackgroundVisible(true)
            setForceTint(false)
            titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW

            // 角标颜色
            setNotificationTextColor(Color.WHITE)
            setNotificationBackgroundColor(Color.parseColor("#FF3B30"))

            // Returning true accepts the selection; tab position maps one to one onto the pager
            // page.
            setOnTabSelectedListener { position, _ ->
                vb.vp.currentItem = position
                true
            }
        }

        mFragments.clear()
        mFragments.add(HomeRoomFragment())
        mFragments.add(HomeGameFragment())
        mFragments.add(HomeChatFragment())
        mFragments.add(HomeMeFragment())
        vb.vp.adapter = HomeTabAdapter(supportFragmentManager).apply {
            fragments = mFragments
        }
        // With a limit of 4 around the current page, all four fragments stay loaded while tabs
        // change.
        vb.vp.offscreenPageLimit = mFragments.size
        vb.vp.currentItem = 0

        // For example, a count of 7 shows "7" on the chat tab; 0 or less passes an empty string,
        // which clears the badge.
        MessageCountManager.allMessageCount.observe(this) {
            vb.bottomNav.setNotification(if (it > 0) it.toString() else "", chatTabIndex)
        }

        // GooglePayHelper receives purchase updates as the listener; pending purchases are enabled
        // for one-time products. onDestroy ends this connection and sets the client to null.
        GooglePayHelper.billingClient =
            BillingClient.newBuilder(this).setListener(GooglePayHelper).enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts().build()
            ).build()

        // Each setup task has its own coroutine, so one that suspends does not hold up the others,
        // and all are cancelled with the lifecycle.
        lifecycleScope.launch {
            initAppConfig()
        }

        lifecycleScope.launch {
            initUserInfo()
        }

        lifecycleScope.launch {
            requestMessageCount()
        }
        // The check runs only for a non-null, positive user id; otherwise the flag stays false.
        if (!hasCheckedSignIn) {
            AuthManager.longUserId?.takeIf { it > 0 }?.let { id ->
                hasCheckedSignIn = true
                lifecycleScope.launch {
                    checkSignIn(id)
                }
            }
        }

        lifecycleScope.launch {
            initIMSocket()
        }

        lifecycleScope.launch {
            initAppSocket(0L)
        }

        lifecycleScope.launch {
            initGifts()
        }

        lifecycleScope.launch {
            getAppItems()
        }

        vb.clMiniRoom.isClickable = true

        // lowest top position the mini room may be dragged to
        val maxTop = {
            val validTop = ScreenUtils.getScreenHeight() - dip2px(50f) - if (vb.clMiniRoom.height > 0) vb.clMiniRoom.height else vb.clMiniRoom.measuredHeight
            if (validTop < 0) 0 else validTop
        }

        // maxTop is evaluated at touch time: with a screen height of 2000 px, 50 dp converting to
        // 150 px and a mini room 300 px high, it gives 1550. Before layout the height is 0, so the
        // measured height is used, and a negative result is clamped to 0.
        vb.clMiniRoom.setOnTouchListener(TouchListener(vb.clMiniRoom, maxTop))
        vb.ivRoomAvatar.setOnTouchListener(TouchListener(vb.clMiniRoom, maxTop))

        // Showing the mini room also clears h5Params; the view's visibility follows the status
        // either way.
        MiniRoomState.onMiniStatusChange = { isShow ->
            if (isShow) h5Params = ""
            vb.clMiniRoom.isVisible = isShow
        }

        // The room id is read at click time. The RECORD_AUDIO permission object is taken from the
        // library cache or created and cached, then AudioRoomActivity opens with the room id and
        // the minimize-return flag only when nothing was denied; if anything is denied, nothing
        // happens.
        vb.clMiniRoom.setOnClickListener {
            val roomId = RoomDataManager.roomId
            val builder = XXPermissions.with(this)
            var permission: IPermission? = PermissionLists.getCachePermission("android.permission.RECORD_AUDIO")
            if (permission == null) {
                permission = StandardDangerousPermission("android.permission.RECORD_AUDIO", null, 23)
                PermissionLists.PERMISSION_CACHE_MAP.put("android.permission.RECORD_AUDIO", permission)
            }
            builder.permission(permission)
            builder.request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    startActivity(Intent(this, AudioRoomActivity::class.java).putExtra(AudioRoomActivity.KEY_OF_ROOM_ID, roomId).putExtra(AudioRoomActivity.KEY_IS_MINIMIZE_RETURN_ROOM, true))
                }
            }
        }

        // The avatar starts the same permission request and room launch.
        vb.ivRoomAvatar.setOnClickListener {
            val roomId = RoomDataManager.roomId
            val builder = XXPermissions.with(this)
            var permission: IPermission? = PermissionLists.getCachePermission("android.permission.RECORD_AUDIO")
            if (permission == null) {
                permission = StandardDangerousPermission("android.permission.RECORD_AUDIO", null, 23)
                PermissionLists.PERMISSION_CACHE_MAP.put("android.permission.RECORD_AUDIO", permission)
            }
            builder.permission(permission)
            builder.request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    startActivity(Intent(this, AudioRoomActivity::class.java).putExtra(AudioRoomActivity.KEY_OF_ROOM_ID, roomId).putExtra(AudioRoomActivity.KEY_IS_MINIMIZE_RETURN_ROOM, true))
                }
            }

        }
        // Stops the wave animation, hides the view, resets MiniRoomState, clears room data and
        // leaves the RTC room, in the same order as eventClearMiniRoom.
        vb.ivRoomClose.setOnClickListener {
            vb.ivWave.clearAnimation()
            vb.clMiniRoom.hide()
            MiniRoomState.isMini = false
            MiniRoomState.roomMessageCache = null
            RoomDataManager.clear()
            RTCManager.leaveRoom()
        }

        lifecycleScope.launch {
            initLuckyBag()
        }

        lifecycleScope.launch { initAppUpdate() }

        // Back sends the whole task to the background instead of finishing, so this activity, its
        // sockets and any mini room stay alive.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })
    }



    /**
     * Resets the unread count before the teardown.
     */
    override fun onDestroy() {
        MessageCountManager.updateCount(0)
        // The manager is marked destroyed and closed before closeSocket, and
        // removeCallbacksAndMessages(null) drops every pending callback and message on its
        // handler.
        AppWebsocketClient.mSocketManager?.let { socketManager ->
            socketManager.isDestroy = true
            socketManager.status = WebsocketManager.StatusEnum.CLOSED
            socketManager.webSocketManagerHandler?.removeCallbacksAndMessages(null)
            socketManager.closeSocket()
        }
        // The app socket manager reference stays set, while isFirstInit returns to true for the
        // next setup.
        AppWebsocketClient.isFirstInit = true
        IMSocketClient.mSocketManager?.let { socketManager ->
            socketManager.isDestroy = true
            socketManager.status = IMWebsocketManager.StatusEnum.CLOSED
            socketManager.webSocketManagerHandler?.removeCallbacksAndMessages(null)
            socketManager.closeSocket()
        }
        // The IM client's manager is dropped entirely and its logged-in flag reset.
        IMSocketClient.mSocketManager = null
        IMSocketClient.hasLoggedInOnce = false
        EventBus.getDefault().unregister(this)
        GooglePayHelper.billingClient?.endConnection()
        GooglePayHelper.isBillServiceConnected = false
        GooglePayHelper.billingClient = null
        MiniRoomState.isMini = false
        MiniRoomState.roomMessageCache = null
        // A no-op replaces the callback, so later status changes no longer reach this activity's
        // views.
        MiniRoomState.onMiniStatusChange = { _ -> }
        RoomDataManager.clear()
        RTCManager.leaveRoom()
        vb.ivWave.clearAnimation()
        // stop listening for in-app update install state
        appUpdateManager?.let { manager ->
            val listener = manager.listener
            if (listener != null) {
                manager.updateManager.unregisterListener(listener)
            }
            manager.listener = null
            manager.isListenerRegistered = false
        }
        // super runs last, after every shared object above is torn down.
        super.onDestroy()
    }

    /**
     * Refreshes the unread count on every resume, so the chat badge is current after returning
     * from another screen.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            requestMessageCount()
        }
    }
}
