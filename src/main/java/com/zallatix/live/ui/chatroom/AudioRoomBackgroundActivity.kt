/*
 * Shows a room's background images in two tabs, official ones and the user's own, and lets the
 * user apply one, reset the applied one, or open an upload screen. onCreate builds or reuses two
 * list fragments, hosts them in a ViewPager2 with tabs, marks the room's current background and
 * starts the list request. requestBackgroundList fills officialList and myList and pushes them to
 * the fragments. onApplyRequested posts the chosen id, stores the returned room info, updates the
 * in-use marking and posts an EventBus event. usingId and fragments are shared state, and the
 * helpers that touch fragments do nothing until onCreate has assigned that list.
 */
package com.zallatix.live.ui.chatroom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomBackgroundBinding
import com.zallatix.live.common.events.EBUpdateRoomBg
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.dto.ChatRoomBackgroundItem
import com.zallatix.live.dto.RoomInfoBean
import com.zallatix.live.dto.RoomThemeResp
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chatroom.background.ChatRoomBackgroundListFragment
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

/**
 * Gets back clicks from the title view and apply requests from the list fragments through the two
 * listener interfaces.
 */
class AudioRoomBackgroundActivity : BaseActivity(),
    CommonTitleView.TitleViewListener,
    ChatRoomBackgroundListFragment.BackgroundSelectListener {

    override fun onBackClick(v: View) = finish()

    /**
     * Inflated lazily on first access, which happens on the viewPager call just before
     * setContentView.
     */
    val binding by lazy { ActivityAudioRoomBackgroundBinding.inflate(layoutInflater) }

    /**
     * Both lists are cleared and refilled on each successful fetch; myList keeps items under
     * review ahead of approved ones.
     */
    val officialList = ArrayList<ChatRoomBackgroundItem>()
    val myList = ArrayList<ChatRoomBackgroundItem>()
    /**
     * Id of the background in use, or null when none; an apply request sends "0" when the chosen
     * item has this id.
     */
    var usingId: String? = null
    /**
     * Index 0 holds official backgrounds and index 1 the user's own, matching the tab titles by
     * position.
     */
    lateinit var fragments: List<ChatRoomBackgroundListFragment>

    /**
     * Registered as a field so it exists before the activity starts; an OK result reloads the list
     * so a new upload appears.
     */
    val uploadLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
            if (r.resultCode == Activity.RESULT_OK) { requestBackgroundList() }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewPager.expandVirtualNavMargin(0f)
        setContentView(binding.root)

        binding.vTitle.setTitle(getString(R.string.room_background_title))
        binding.vTitle.setListener(this)
        binding.vTitle.setRightAction(getString(R.string.add)) {
            uploadLauncher.launch(Intent(this, AudioRoomBackgroundUploadActivity::class.java).putExtra("extra_room_uid", RoomDataManager.mRoomInfo?.roomUid))
        }

        // After recreation the FragmentManager has already restored the fragments, so they are
        // matched by arg_type and reused; the -1 default keeps fragments without that argument
        // from matching.
        val restored = supportFragmentManager.fragments.filterIsInstance<ChatRoomBackgroundListFragment>()
        val officialFragment = restored.firstOrNull { it.arguments?.getInt("arg_type", -1) == 0 } ?: ChatRoomBackgroundListFragment().apply {
            arguments = Bundle().apply {
                putInt("arg_type", 0)
                // officialList is still empty here, so a new fragment starts blank until
                // requestBackgroundList delivers data.
                putSerializable("arg_list", ArrayList(officialList))
            }
        }
        val myFragment = restored.firstOrNull { it.arguments?.getInt("arg_type", -1) == 1 } ?: ChatRoomBackgroundListFragment().apply {
            arguments = Bundle().apply {
                putInt("arg_type", 1)
                putSerializable("arg_list", ArrayList(myList))
            }
        }
        fragments = listOf(officialFragment, myFragment)

        val tabs = listOf(getString(R.string.tab_official), getString(R.string.tab_my))
        // The adapter hands back the prebuilt instances rather than creating new ones.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.text = tabs[pos]
        }.attach()

        // Marks the current background before the list arrives; fragments without a view yet get
        // it as a pending value.
        updateUsingBackground(RoomDataManager.mRoomInfo?.roomBackgroundId)
        requestBackgroundList()
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun requestBackgroundList() {
        val roomId = RoomDataManager.roomId
        // With no room id the screen closes and no request is made.
        if (roomId.isEmpty()) { finish(); return }
        // The finally block turns refreshing off again whether the request succeeds, fails or is
        // cancelled.
        setRefreshing(true)
        lifecycleScope.launch {
            try {
                val call = RxHttp.get("/api/room/background/allList")
                    .addQuery("roomId", roomId)
                // Unwrap OkResponse<T> so the response parser works on the inner type
                val type = typeOf<RoomThemeResp>().javaType
                // RoomThemeResp is a plain class, so the cast gives null and actualType equals
                // type, and the parser is used without wrapping; for a type like OkResponse<X>,
                // actualType would be X and the parser would be wrapped in OkResponseParser.
                val actualType = (type as? ParameterizedType)
                    ?.takeIf { it.rawType == OkResponse::class.java }
                    ?.actualTypeArguments?.get(0) ?: type
                val parser = ResponseParser<Any>(actualType)
                @Suppress("UNCHECKED_CAST")
                val awaitParser = (if (actualType != type) OkResponseParser(parser) else parser) as Parser<RoomThemeResp>
                val request = call.toAwait(awaitParser)
                // There is no onFailure here, so a failed fetch leaves both lists as they were and
                // shows no message.
                runCatching { request.await() }
                    .onSuccess { resp ->
                        val official = resp.official.orEmpty().map {
                            // Ids become strings so they can be compared with usingId.
                            ChatRoomBackgroundItem(it.id.toString(), it.picUrl)
                        }
                        val my = resp.my.orEmpty().map {
                            ChatRoomBackgroundItem(it.id.toString(), it.picUrl)
                        }
                        val reviewing = resp.reviewing.orEmpty().map {
                            ChatRoomBackgroundItem(it.id.toString(), it.picUrl, reviewing = true)
                        }
                        // For example, 2 items under review and 3 approved give a list of 5, with
                        // the items under review at indices 0 and 1.
                        val mine = reviewing + my
                        officialList.clear()
                        officialList.addAll(official)
                        myList.clear()
                        myList.addAll(mine)
                        fragments.getOrNull(0)?.updateData(officialList)
                        fragments.getOrNull(1)?.updateData(myList)
                    }
            } finally {
                setRefreshing(false)
            }
        }
    }

    fun setRefreshing(refreshing: Boolean) {
        if (!::fragments.isInitialized) return
        // Fragments whose view has not been created have a null _binding and are skipped.
        fragments.forEach { it._binding?.swipeRefresh?.isRefreshing = refreshing }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onApplyRequested(item: ChatRoomBackgroundItem) {
        val roomUid = RoomDataManager.mRoomInfo?.roomUid
        // The dialog is dismissed in both the success and the failure branch.
        loadingDialog.show()
        lifecycleScope.launch {
            // Applying the background that is already in use resets it ("0")
            val call = RxHttp.postForm("/api/room/updateRoomInfo")
                .addQuery("roomBackgroundId", if (item.id == usingId) "0" else item.id)
                .addQuery("roomUid", roomUid)
            // Same unwrapping of an OkResponse type as in requestBackgroundList.
            val type = typeOf<RoomInfoBean>().javaType
            val actualType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<Any>(actualType)
            @Suppress("UNCHECKED_CAST")
            val awaitParser = (if (actualType != type) OkResponseParser(parser) else parser) as Parser<RoomInfoBean>
            val request = call.toAwait(awaitParser)
            runCatching { request.await() }
                .onSuccess { resp ->
                    loadingDialog.dismiss()

                    // The room info in RoomDataManager is replaced with the server's reply.
                    RoomDataManager.mRoomInfo = resp.toRoomInfoModel()

                    // An id of "0" from the server means the background was reset, so every
                    // fragment's selection is cleared.
                    if (resp.roomBackgroundId == "0") {
                        updateUsingBackground(null)
                        if (::fragments.isInitialized) {
                            fragments.forEach {
                                it.selectedItem = null
                                // The adapter is read only when the view exists; otherwise the
                                // fragment gets a flag to clear its selection later.
                                val adapter = if (it._binding != null) it.adapter else null
                                if (adapter != null && it._binding != null) {
                                    adapter.selectedId = null
                                    adapter.notifyDataSetChanged()
                                } else {
                                    it.pendingClearSelection = true
                                }
                                it.updateApplyButton()
                            }
                        }
                        // Stores an empty string as the background for this room id.
                        AppConfigManager.roomBackgroundMapper.put(RoomDataManager.roomId, "")
                    } else {
                        ToastTools.show(getString(R.string.operation_successful))
                        updateUsingBackground(item.id)
                    }

                    // usingId is then set to the id from the response; the fragments keep the
                    // value passed to updateUsingBackground above.
                    resp.roomBackgroundId?.let { urlId ->
                        this@AudioRoomBackgroundActivity.usingId = urlId
                        EventBus.getDefault().post(EBUpdateRoomBg(urlId, resp.roomBackgroundUrl))
                    }
                }
                .onFailure { e ->
                    loadingDialog.dismiss()
                    // If the exception has no message, the toast shows the text "null".
                    ToastTools.show(e.message.toString())
                }
        }
    }

    /**
     * The id is stored before the isInitialized check, so it is kept even when called before
     * fragments exist. Each fragment gets the id on its adapter with a refresh, or as
     * pendingUsingId when its view is not built, and then updates its apply button.
     */
    fun updateUsingBackground(usingId: String?) {
        this.usingId = usingId
        if (!::fragments.isInitialized) return
        fragments.forEach {
            it.usingId = usingId
            val adapter = if (it._binding != null) it.adapter else null
            if (adapter != null && it._binding != null) {
                adapter.usingId = usingId
                adapter.notifyDataSetChanged()
            } else {
                // Applied once the fragment's view and adapter exist
                it.pendingUsingId = usingId
            }
            it.updateApplyButton()
        }
    }
}
