/*
 * Shows the signed-in user's own room card above a two-tab pager of room lists, plus a create-room
 * button when no room exists. fetchData and the EBUpdateRoom event both request /api/home/myRoom
 * and render the reply through setMyRoomView. setMyRoomView also stores myRoomId, which the room
 * card's click handler reads. Tab selection restyles the custom tab views and triggers a page's
 * first list load, while fetchData decides whether lists load only if not yet requested or all
 * reload. EventBus registration, the tab listener and the mediator live from view creation to
 * onDestroyView, where they are released before the binding is dropped.
 */
package com.zallatix.live.ui.home.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentHomeMyRoomBinding
import com.zallatix.live.common.events.EBUpdateRoom
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.HomeRoomBean
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.base.BaseFragment
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeMyRoomFragment : BaseFragment() {

    /**
     * Valid only between onCreateView and onDestroyView, so async callbacks go through vb?. and do
     * nothing once the view is gone.
     */
    private var vb: FragmentHomeMyRoomBinding? = null
    /**
     * Rebuilt in initViews for each new view and cleared in onDestroyView, so every view gets a
     * fresh adapter.
     */
    private var pagerAdapter: RoomListPagerAdapter? = null
    /**
     * Held so onDestroyView can detach it.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Held so onDestroyView can remove it from the tab layout.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Empty means no room is known, and the room card's click is ignored then; otherwise it holds
     * roomId converted to text.
     */
    private var myRoomId: String = ""

    /** 首次加载时只刷新尚未请求过的房间列表，之后每次都全部刷新。 */
    private var hasLoadedRoomListsOnce = false

    /**
     * Serves a fixed set of two pages, whose titles come from tabTitleResList by position.
     */
    class RoomListPagerAdapter(fragment: HomeMyRoomFragment) : FragmentStateAdapter(fragment) {

        val tabTitleResList: List<Int> = listOf(
            R.string.follow,
            R.string.recently
        )

        /**
         * Order must match tabTitleResList: page 0 uses list_type 1 under the follow title, page 1
         * uses list_type 2 under the recently title. After a restore the pager shows the pages its
         * fragment manager kept (tagged "f" + position), so those are taken instead of new ones.
         */
        val fragments: List<HomeMyRoomListFragment> = listOf(
            fragment.childFragmentManager.findFragmentByTag("f0") as HomeMyRoomListFragment? ?: HomeMyRoomListFragment().apply {
                arguments = Bundle().apply {
                    putInt("list_type", 1)
                }
            },
            fragment.childFragmentManager.findFragmentByTag("f1") as HomeMyRoomListFragment? ?: HomeMyRoomListFragment().apply {
                arguments = Bundle().apply {
                    putInt("list_type", 2)
                }
            }
        )

        /**
         * Always 2, matching the two titles.
         */
        override fun getItemCount(): Int = fragments.size

        /**
         * Returns the pre-built instance instead of a new one, so the pages shown are the same
         * objects the host calls refreshList on.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FragmentHomeMyRoomBinding.inflate(inflater, container, false)
        // Safe to force here only because the binding was assigned on the line above.
        return vb!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView, so room update events only arrive while this
        // view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed before vb is cleared, since the tab layout is reached through the binding.
        tabSelectedListener?.let { listener ->
            vb?.tabRoomList?.removeOnTabSelectedListener(listener)
        }
        tabSelectedListener = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        pagerAdapter = null
        EventBus.getDefault().unregister(this)
        vb = null
    }

    override fun initViews() {
        // Without a binding there is nothing to wire up.
        val vb = vb ?: return
        pagerAdapter = RoomListPagerAdapter(this)
        vb.vpRoomList.adapter = pagerAdapter
        // With two pages this is 2, so neither list page is dropped while the other is shown.
        vb.vpRoomList.offscreenPageLimit = pagerAdapter?.fragments?.size ?: 1
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The custom view is the one built in the mediator's configure block below.
                tab.customView?.let { v ->
                    v.isSelected = true
                    v.findViewById<TextView>(R.id.tvTab)?.apply {
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.color_country_filter_text_selected))
                    }
                }
                // Lazy loading: selecting a tab loads its list only if that page has never
                // requested, so later visits keep their data.
                pagerAdapter?.fragments?.getOrNull(tab.position)?.let { frag ->
                    if (!frag.hasRequested) {
                        frag.refreshList()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val v = tab.customView ?: return
                v.isSelected = false
                v.findViewById<TextView>(R.id.tvTab)?.apply {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_country_filter_text_unselected))
                }
            }

            // Reselecting does nothing, so tapping the current tab gives no reload.
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        }
        vb.tabRoomList.addOnTabSelectedListener(tabSelectedListener!!)
        tabLayoutMediator = TabLayoutMediator(vb.tabRoomList, vb.vpRoomList) { tab, position ->
            val titleRes = pagerAdapter?.tabTitleResList?.getOrNull(position) ?: R.string.follow
            // Only the first tab starts styled as selected, matching the pager's first page; after
            // that the listener restyles tabs.
            val selected = position == 0
            val tabView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_home_my_room_tab, null, false)
            tabView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(R.dimen.sw_32dp)
            ).apply {
                marginStart = 0
                marginEnd = 0
            }
            tabView.isSelected = selected
            tabView.findViewById<TextView>(R.id.tvTab)?.apply {
                setText(titleRes)
                setTextColor(
                    if (selected) {
                        ContextCompat.getColor(requireContext(), R.color.color_country_filter_text_selected)
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.color_country_filter_text_unselected)
                    }
                )
            }
            tab.customView = tabView
        }.also { it.attach() }
    }

    override fun initActions() {
        val vb = vb ?: return
        vb.llCreate.setDelayOnClickListener {
            loadingDialog.show()
            lifecycleScope.launch {
                runCatching {
                    // The reply is the same HomeRoomBean shape as the myRoom request, so it goes
                    // through setMyRoomView.
                    RxHttp.postForm("/api/room/createMyRoom").toAwaitResponse<HomeRoomBean>().await()
                }.onSuccess {
                    setMyRoomView(it)
                    loadingDialog.dismiss()
                    // After a successful create, both lists are reloaded whether or not they were
                    // requested before.
                    pagerAdapter?.fragments?.forEach { f -> f.refreshList() }
                }.onFailure {
                    // On failure only the dialog is closed; no message is shown, unlike fetchData.
                    loadingDialog.dismiss()
                }
            }
        }
        vb.clRoom.setDelayOnClickListener {
            // Nothing opens until a room id has been loaded.
            if (myRoomId.isEmpty()) return@setDelayOnClickListener
            AudioRoomActivity.start(requireActivity(), myRoomId)
        }
        vb.rslMain.setOnRefreshListener {
            // Each outcome of fetchData's room request calls finishRefresh, which stops the pull
            // indicator.
            fetchData()
        }

    }

    override fun fetchData() {
        // Until AuthManager.isRefreshed is true, neither the room card nor any list loads.
        if (!AuthManager.isRefreshed) return
        // Tied to the view lifecycle, so the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                RxHttp.get("/api/home/myRoom").toAwaitResponse<HomeRoomBean>().await()
            }.onSuccess {
                setMyRoomView(it)
                vb?.rslMain?.finishRefresh(true)
            }.onFailure {
                ToastTools.show(it.message.toString())
                vb?.rslMain?.finishRefresh(true)
            }
        }
        // launch returns at once, so list refreshes run alongside the room request. Example: if
        // tab 0 already loaded on selection, the first call refreshes only page 1; every later
        // call refreshes both.
        if (!hasLoadedRoomListsOnce) {
            pagerAdapter?.fragments?.forEach { frag ->
                if (!frag.hasRequested) {
                    frag.refreshList()
                }
            }
            hasLoadedRoomListsOnce = true
        } else {
            pagerAdapter?.fragments?.forEach { it.refreshList() }
        }
    }

    private fun setMyRoomView(it: HomeRoomBean) {
        // A null roomId means the user has no room: the id is cleared and the create button shown.
        if (it.roomId == null) {
            myRoomId = ""
            vb?.llCreate?.visibility = View.VISIBLE
        } else {
            vb?.run {
                llCreate.hide()
                clRoom.show()
                ImageTools.loadImage(ivAvatar.context, ivAvatar, it.avatar, 8)
                tvName.text = it.name
                // The room id is shown through the room_id_format string rather than raw.
                tvRoomId.text = root.context.getString(R.string.room_id_format, it.roomId.toString())
                tvDesc.text = it.notice
                // Stored as text for the room card's click, which opens AudioRoomActivity with it.
                myRoomId = it.roomId.toString()
            }
        }
    }


    /**
     * Delivered on the main thread, so the handler may touch views and start work on the view
     * scope.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventUpdateRoom(eb: EBUpdateRoom) {
        // Same request and rendering as fetchData, but without the isRefreshed check and without
        // refreshing the lists.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                RxHttp.get("/api/home/myRoom").toAwaitResponse<HomeRoomBean>().await()
            }.onSuccess {
                setMyRoomView(it)
                vb?.rslMain?.finishRefresh(true)
            }.onFailure {
                ToastTools.show(it.message.toString())
                vb?.rslMain?.finishRefresh(true)
            }
        }
    }
}
