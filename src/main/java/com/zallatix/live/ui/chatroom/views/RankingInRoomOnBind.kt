/*
 * Fills in the content of DialogX dialogs once their views are bound, picking one of several
 * setups from clazzId. Both owner and activity are stored untyped, and each branch casts them to
 * the types it needs, so a caller must pass the pair that matches the id it gives. Depending on
 * the id, the setups build the ranking pager and tabs, show a zoomable image, wire the reply
 * buttons of a couple request, load the online-user or share lists, or show a drift-bottle card.
 * The ranking setup stores its tab mediator and page callback on the popup object, and that
 * popup's dismiss() later releases them.
 */
package com.zallatix.live.ui.chatroom.views

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.tabs.TabLayoutMediator
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogCoupleAskBinding
import com.zallatix.live.common.events.EBNoticeCpRequest
import com.zallatix.live.common.ext.setVipGradientName
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.MyBottleResp
import com.zallatix.live.dto.PickBottomResp
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.AudioRoomChatClickListener
import com.zallatix.live.ui.home.DriftBottle.DriftBottleHistoryListFragment
import com.zallatix.live.ui.home.DriftBottle.HomeDriftBottleFragment

class RankingInRoomOnBind<D : BaseDialog> : OnBindView<D> {
    /**
     * Main input of the chosen branch: a popup object, an image URL, a view binding or a bottle
     * response, depending on clazzId.
     */
    private val owner: Any
    /**
     * Second input, cast per branch to an activity, a fragment or a request event.
     */
    private val activity: Any
    /**
     * Selects the branch in onBind. Ids 0 to 5 have their own branch, and any other value, such as
     * 6 or -1, gets the picked-bottle setup.
     */
    private val clazzId: Int

    /**
     * Builds the dialog content from a layout resource id.
     */
    constructor(owner: Any, activity: Any, layoutId: Int, clazzId: Int) : super(layoutId) {
        this.clazzId = clazzId
        this.owner = owner
        this.activity = activity
    }

    /**
     * Builds the dialog content from an existing FrameLayout.
     */
    constructor(owner: Any, activity: Any, layout: FrameLayout, clazzId: Int) : super(layout) {
        this.clazzId = clazzId
        this.owner = owner
        this.activity = activity
    }

    /**
     * If owner or activity does not have the type the branch expects, the cast throws
     * ClassCastException when the dialog binds.
     */
    override fun onBind(dialog: D, v: View) {
        when (clazzId) {
            0 -> {
                val owner = this.owner as RankingInRoomPopupView
                val binding = owner.binding
                if (binding != null) {
                    // A mediator left from an earlier bind is detached before the adapter is
                    // replaced, so its listeners do not stay on the pager and tabs.
                    owner.typeTabMediator?.detach()
                    owner.typeTabMediator = null

                    // A new adapter is created on every bind, and the old pages go with the old
                    // adapter.
                    val adapter = RankPagerAdapter(activity as AudioRoomActivity, 0)
                    binding.vpRank.adapter = adapter
                    // Keeps up to two pages on each side of the current one alive.
                    binding.vpRank.offscreenPageLimit = 2

                    // The value 0 is clamped to the range 0..1 and stays 0, so the pager opens on
                    // its first page without animation.
                    val index = 0.coerceIn(0, 1)
                    binding.vpRank.setCurrentItem(index, false)

                    // The earlier callback is removed first, so binding again does not register it
                    // twice.
                    owner.pageChangeCallback?.let {
                        binding.vpRank.unregisterOnPageChangeCallback(
                            it
                        )
                    }
                    val callback = RankingInRoomPageChangeCallback(owner)
                    owner.pageChangeCallback = callback
                    binding.vpRank.registerOnPageChangeCallback(callback)

                    val tlType = binding.tlType
                    // Keeps the tabs in step with the pager pages. The configure lambda is empty,
                    // so tab text and icons are not set here.
                    val m = TabLayoutMediator(tlType, binding.vpRank) { _, _ ->
                    }
                    m.attach()
                    // Stored so that the popup's dismiss() can detach it.
                    owner.typeTabMediator = m

                    // Only the first tab keeps a trailing gap
                    val tabLayout = tlType
                    // The first child of TabLayout is the strip that holds the tab views. Margins
                    // are changed only when that strip is a LinearLayout.
                    val container = tabLayout.getChildAt(0)
                    if (container is LinearLayout) {
                        val gapPx = tabLayout.resources.getDimensionPixelSize(R.dimen.sw_25dp)
                        val count = container.childCount
                        for (i in 0 until count) {
                            val child = container.getChildAt(i)
                            // Tabs whose layout params are not LinearLayout params are skipped.
                            val lp = child.layoutParams as? LinearLayout.LayoutParams ?: continue
                            lp.marginEnd = if (i == 0) gapPx else 0
                            // The params are set again so the new margin takes effect on the next
                            // layout.
                            child.layoutParams = lp
                        }
                    }
                }
            }

            2 -> {
                // Branch 2: full-image preview, where owner is the image URL.
                val customDialog = dialog as CustomDialog
                val coverImg = v.findViewById<PhotoView>(R.id.photoView)
                val url = owner as String
                ImageTools.loadImage(
                    coverImg.context, coverImg,
                    url, null
                )
                // A tap on the background or on the image closes the dialog.
                v.setOnClickListener { customDialog.dismiss() }
                coverImg.setOnClickListener { customDialog.dismiss() }
                val response = activity as AudioRoomActivity
                // A long press opens the save menu. Returning true consumes the press, so no click
                // follows it.
                coverImg.setOnLongClickListener {
                    response.showSaveImageMenu(url)
                    true
                }
            }

            // Branch 4 only starts loading the friend list, with false as its flag.
            4 -> {
                val owner = this.owner as RoomSharePopupView
                owner.fetchFriendList(activity as AudioRoomActivity, false)
            }

            // Branch 1: owner is the couple-request dialog binding and activity is the request
            // event. Reject passes false and accept passes true to replyCpRequest, which also
            // receives the dialog.
            1 -> {
                val customDialog = dialog as CustomDialog
                val binding = owner as DialogCoupleAskBinding
                val response = activity as EBNoticeCpRequest
                binding.btnReject.setOnClickListener {
                    AudioRoomActivity.replyCpRequest(response, customDialog, false)
                }
                binding.btnAccept.setOnClickListener {
                    AudioRoomActivity.replyCpRequest(response, customDialog, true)
                }
            }

            // Branch 3: online-user list.
            3 -> {
                val owner = this.owner as RoomOnlineUserPopupView
                val binding = owner.binding
                val response = activity as AudioRoomActivity
                if (binding != null) {
                    // One search handler serves the text button, the icon and the keyboard action
                    // key. Returning true consumes the editor action.
                    val search = OnlineUserSearchClick(owner, binding, response)
                    binding.tvSearchBtn.setOnClickListener(search)
                    binding.ivSearch.setOnClickListener(search)
                    binding.etSearch.setOnEditorActionListener { view, _, _ ->
                        search.onClick(view)
                        true
                    }
                    val main = binding.rslMain
                    // Pull-to-refresh calls fetchData with false as its second argument, and
                    // load-more calls it with true.
                    main.setOnRefreshListener {
                        owner.fetchData(response, false, false)
                    }
                    main.setOnLoadMoreListener {
                        owner.fetchData(response, true, false)
                    }
                }
                // The first load runs even when binding is null.
                owner.fetchData(response, false, false)
            }

            // Branch 5: card for the user's own bottle. Every view lookup is null-safe, so a
            // layout that lacks an id only skips that part.
            5 -> {
                val customDialog = dialog as CustomDialog
                val data = owner as MyBottleResp
                val bottle = data.bottle
                val user = data.user

                val v_user_info = v.findViewById<View>(R.id.lay_user_info)
                val v_avatar = v.findViewById<View>(R.id.iv_avatar) as? ImageView
                val v_name = v.findViewById<TextView>(R.id.tv_nickname)

                if (user == null) {
                    v_user_info?.visibility = View.GONE
                } else {
                    v_user_info?.visibility = View.VISIBLE
                    // A null nickname is shown as an empty string.
                    v_name?.setVipGradientName(user.nickname ?: "", user.vipLevel)
                    if (v_avatar != null) {
                        ImageTools.loadCircleImage(v_avatar.context, v_avatar, user.avatar)
                    }
                }
                val v_content = v.findViewById<TextView>(R.id.chatcontent)
                v_content?.text = bottle?.content ?: ""

                v.findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
                    customDialog.dismiss()
                }
                val v_ok = v.findViewById<View>(R.id.btn_ok)
                // With no user, or no uid, the uid is empty, so the OK button is disabled. The
                // listener is still attached.
                val uid = user?.uid?.toString() ?: ""
                v_ok?.isEnabled = uid.isNotEmpty()
                if (v_ok != null) {
                    val fragment = activity as DriftBottleHistoryListFragment
                    // Host fragment for this branch, with 1 as the last argument.
                    v_ok.setOnClickListener(AudioRoomChatClickListener(fragment, uid, user, customDialog, 1))
                }
            }

            else -> {
                // Same steps as branch 5, but with PickBottomResp data, a HomeDriftBottleFragment
                // host and 2 as the last argument.
                val customDialog = dialog as CustomDialog
                val data = owner as PickBottomResp
                val bottle = data.bottle
                val user = data.user

                val v_user_info = v.findViewById<View>(R.id.lay_user_info)
                val v_avatar = v.findViewById<View>(R.id.iv_avatar) as? ImageView
                val v_name = v.findViewById<TextView>(R.id.tv_nickname)

                if (user == null) {
                    v_user_info?.visibility = View.GONE
                } else {
                    v_user_info?.visibility = View.VISIBLE
                    v_name?.setVipGradientName(user.nickname ?: "", user.vipLevel)
                    if (v_avatar != null) {
                        ImageTools.loadCircleImage(v_avatar.context, v_avatar, user.avatar)
                    }
                }
                val v_content = v.findViewById<TextView>(R.id.chatcontent)
                v_content?.text = bottle?.content ?: ""

                v.findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
                    customDialog.dismiss()
                }
                val v_ok = v.findViewById<View>(R.id.btn_ok)
                val uid = user?.uid?.toString() ?: ""
                v_ok?.isEnabled = uid.isNotEmpty()
                if (v_ok != null) {
                    // The host must be a HomeDriftBottleFragment, or this cast throws.
                    val fragment = activity as HomeDriftBottleFragment
                    v_ok.setOnClickListener(AudioRoomChatClickListener(fragment, uid, user, customDialog, 2))
                }
            }
        }
    }
}
