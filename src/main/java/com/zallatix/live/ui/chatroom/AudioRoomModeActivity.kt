/*
 * Lets the user pick how many mic seats an audio room has from six fixed options and posts that
 * choice to the server. usingCount holds the room's current seat count from RoomDataManager and
 * selectedCount holds the user's pick; each change is copied into the adapter and followed by a
 * full redraw. Pressing apply sends the pick as form fields, and on success the returned room info
 * replaces the shared room info and the pick becomes the new usingCount.
 */
package com.zallatix.live.ui.chatroom

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomModeBinding
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.statusBarMode
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.RoomInfoBean
import com.zallatix.live.dto.UpdateRoomInfoReq
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpFormParam
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.chatroom.mode.ChatRoomModeAdapter
import com.zallatix.live.ui.chatroom.mode.ChatRoomModeItem
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.parse.OkResponseParser

@Suppress("DEPRECATION")
class AudioRoomModeActivity : BaseActivity() {

    private val binding by lazy { ActivityAudioRoomModeBinding.inflate(layoutInflater) }

    private val adapter: ChatRoomModeAdapter by lazy {
        // The callback can refer to adapter itself because it runs only on a later item click,
        // after the lazy initializer has finished.
        ChatRoomModeAdapter { item ->
            selectedCount = item.micCount
            adapter.selectedCount = selectedCount
            adapter.notifyDataSetChanged()
            updateApplyButton()
        }
    }

    /**
     * usingCount stays null when RoomDataManager has no room info loaded.
     */
    private var usingCount: Int? = null
    private var selectedCount: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { finish() }
        binding.btnApply.expandVirtualNavMargin(0f)
        statusBarMode(false)

        // 初始化已占用/当前选中
        usingCount = RoomDataManager.mRoomInfo?.roomMicCount
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter

        // 列表数据（固定 6 档）
        adapter.submitList(
            listOf(
                ChatRoomModeItem(9),
                ChatRoomModeItem(12),
                ChatRoomModeItem(15),
                ChatRoomModeItem(17),
                ChatRoomModeItem(20),
                ChatRoomModeItem(30)
            )
        )
        adapter.usingCount = usingCount
        adapter.notifyDataSetChanged()

        // 当前模式（默认9位）：优先使用房间当前 roomMicCount，否则默认 9
        selectedCount = usingCount ?: 9
        adapter.selectedCount = selectedCount
        adapter.notifyDataSetChanged()
        updateApplyButton()

        binding.btnApply.setOnClickListener {
            // The apply click does nothing when nothing is selected, when the pick equals the
            // current count (for example both 12), or when no room uid is available.
            val selected = selectedCount ?: return@setOnClickListener
            if (selected == usingCount) return@setOnClickListener
            val roomId = RoomDataManager.mRoomInfo?.roomUid ?: return@setOnClickListener

            // If the request object cannot be turned into a map, a failure toast is shown and no
            // request is sent.
            val params = AppJsonTools.dataClassToHashMap(UpdateRoomInfoReq(roomUid = roomId, micCount = selected))
            if (params == null) {
                ToastTools.show(getString(R.string.operation_failed))
                return@setOnClickListener
            }

            loadingDialog.show()
            lifecycleScope.launch {
                runCatching {
                    val formParam = FormParam("/api/room/updateRoomInfo", Method.POST)
                    val rxHttp = RxHttpFormParam(formParam)
                    formParam.addAll(params)
                    // 解析数据类型：若为 OkResponse<T> 则取 T
                    @OptIn(ExperimentalStdlibApi::class)
                    val type: Type = typeOf<RoomInfoBean>().javaType
                    // RoomInfoBean is not a parameterized type, so the cast yields null and
                    // dataType equals type; the OkResponseParser wrapper is used only when the
                    // type is OkResponse of something.
                    val dataType: Type = (type as? ParameterizedType)
                        ?.takeIf { it.rawType == OkResponse::class.java }
                        ?.actualTypeArguments?.get(0) ?: type
                    val parser = ResponseParser<RoomInfoBean>(dataType)
                    val awaitParser = if (dataType != type) OkResponseParser(parser) else parser
                    rxHttp.toAwait(awaitParser).await()
                }.onSuccess {
                    loadingDialog.dismiss()
                    // The awaited value is cast back to RoomInfoBean and converted before it is
                    // stored as the shared room info.
                    RoomDataManager.mRoomInfo = (it as RoomInfoBean).toRoomInfoModel()

                    // 更新已占用
                    usingCount = selected
                    adapter.usingCount = usingCount
                    adapter.notifyDataSetChanged()
                    updateApplyButton()

                    ToastTools.show(getString(R.string.operation_successful))

                    adapter.selectedCount = selected
                    adapter.notifyDataSetChanged()
                }.onFailure {
                    // The loading dialog is dismissed on both paths, and usingCount is left
                    // unchanged on failure.
                    loadingDialog.dismiss()
                    ToastTools.show(it.message)
                }
            }
        }
    }

    private fun updateApplyButton() {
        // Because onCreate sets selectedCount to a non-null value before the first call, the
        // button is enabled from the start; the dimmed alpha of 0.55 appears only while
        // selectedCount is null.
        val canApply = selectedCount != null
        binding.btnApply.isEnabled = canApply
        binding.btnApply.alpha = if (canApply) 1f else 0.55f
    }
}
