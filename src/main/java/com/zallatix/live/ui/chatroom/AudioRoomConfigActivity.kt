/*
 * Shows the current voice-chat room's settings and sends edits to the server. initViews fills the
 * screen from the cached RoomDataManager.mRoomInfo, and initActions gives each settings row its
 * own AudioRoomConfigClickListener with a distinct integer code. A cropped image from UCrop is
 * copied to a file path and passed to uploadRoomAvatar. updateRoomInfo posts a form request and
 * can replace the cached room and broadcast EBUpdateRoom. The loading dialog is shared state:
 * callers show it, and tryGetRoomUid and updateRoomInfo dismiss it on their early-exit, success
 * and failure paths.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.common.tools.ImageLoaders
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomConfigBinding
import com.zallatix.live.common.events.EBUpdateRoom
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.dto.CountryRegionResp
import com.zallatix.live.dto.RoomInfoBean
import com.zallatix.live.dto.UpdateRoomInfoReq
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.model.RoomInfoModel
import com.zallatix.live.net.http.getMsg
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toResponse
import com.zallatix.live.ui.base.BaseActivity
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import rxhttp.awaitResult

/**
 * 语聊房信息配置
 */
class AudioRoomConfigActivity : BaseActivity(), CommonTitleView.TitleViewListener {

    /**
     * Inflated on first access, which is the setContentView call in initViews.
     */
    val vb: ActivityAudioRoomConfigBinding by lazy {
        ActivityAudioRoomConfigBinding.inflate(layoutInflater)
    }

    // 选取图片
    val pickLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), AudioRoomConfigResultCallback(this, 0))

    // 选取Gif表情
    val gifPickLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), AudioRoomConfigResultCallback(this, 1))

    // 国家列表
    val countryList = arrayListOf<CountryRegionResp>()
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, which is one day.
     */
    val countryCacheDuration: Long = 24 * 60 * 60 * 1000L

    /**
     * Each row gets a new listener that holds this activity and a code. The codes 0 to 11 are each
     * used exactly once, so the listener can tell the rows apart.
     */
    override fun initActions() {
        vb.itemRoomAvatar.setOnClickListener(AudioRoomConfigClickListener(this, 0))
        vb.itemRoomName.setOnClickListener(AudioRoomConfigClickListener(this, 8))
        vb.itemAnnouncement.setOnClickListener(AudioRoomConfigClickListener(this, 9))
        vb.itemRoomMode.setOnClickListener(AudioRoomConfigClickListener(this, 10))
        vb.itemRoomBackground.setOnClickListener(AudioRoomConfigClickListener(this, 11))
        vb.itemRoomCustomMeme.setOnClickListener(AudioRoomConfigClickListener(this, 1))
        vb.itemRoomCountry.setOnClickListener(AudioRoomConfigClickListener(this, 2))
        vb.itemPrivateRoom.setOnClickListener(AudioRoomConfigClickListener(this, 3))
        vb.itemRoomAdmin.setOnClickListener(AudioRoomConfigClickListener(this, 4))
        vb.itemRoomSubHost.setOnClickListener(AudioRoomConfigClickListener(this, 5))
        vb.itemKickOutList.setOnClickListener(AudioRoomConfigClickListener(this, 6))
        vb.itemBanMessagesList.setOnClickListener(AudioRoomConfigClickListener(this, 7))
    }

    override fun initViews() {
        setContentView(vb.root)
        vb.scrollContent.expandVirtualNavMargin(0f)

        vb.vTitle.setListener(this)
        vb.vTitle.setTitle(getString(R.string.room_information_title))

        // Reads only the local cache, so the fields show whatever RoomDataManager holds at this
        // moment. No request is made here.
        fetchRoomInfo()
    }

    fun fetchRoomInfo() {
        // When there is no cached room, both images load with a null source and the name shows the
        // placeholder text. The country and password fields are left blank.
        val roomInfo = RoomDataManager.mRoomInfo

        // 房间头像
        ImageTools.loadImage(
            vb.ivRoomAvatar.context,
            vb.ivRoomAvatar,
            roomInfo?.roomAvatar,
            8
        )
        // 房间名称
        vb.tvRoomNameValue.setText(
            roomInfo?.roomName ?: getString(R.string.room_value_placeholder)
        )

        // 房间国家
        ImageTools.loadImage(
            vb.ivCountryFlag.context,
            vb.ivCountryFlag,
            roomInfo?.roomCountryUrl,
            null
        )
        // This shows the country name. showCountrySelectDialog later matches this displayed text
        // against the country list.
        vb.tvRoomCountryValue.setText(roomInfo?.roomCountryName ?: "")

        // 房间密码
        vb.tvPrivateValue.setText(
            roomInfo?.roomPassword ?: ""
        )
    }

    /**
     * Only a successful UCrop crop is handled. Any other request or result code is left to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 处理裁剪结果
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = data?.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
            resultUri?.let { uri ->
                var path: String? = ""
                try {
                    // The crop output is copied to a file path because the upload takes a path
                    // string, not a Uri. If the copy throws, the path falls back to an empty
                    // string and the upload is still called with it.
                    path = ImageLoaders.getPathByCopyFile(Utils.getApp(), uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    path = ""
                }

                Log.i("im_log", "image_path:$path")
                uploadRoomAvatar(path ?: "")
            }
        }
    }

    override fun onBackClick(v: View) {
        finish()
    }

    private fun uploadRoomAvatar(filePath: String) {
        getLoadingDialog().show()
        // The work runs in lifecycleScope, so it is cancelled if the activity is destroyed. The
        // loading dialog shown just above is not dismissed here.
        lifecycleScope.launch { UploadRoomAvatarAction(this@AudioRoomConfigActivity, filePath).run() }
    }

    /**
     * 执行带有群主和副群主权限的操作
     * @param function 需要执行的逻辑操作
     */
    fun runWithOwnerOrSubHostPermission(function: () -> Unit) {
        // Room owners and sub-hosts both pass this check. Everyone else gets a toast, and the
        // block is never run.
        if (RoomDataManager.isRoomOwner() || RoomDataManager.isRoomSubHost()) {
            function()
        } else {
            ToastTools.show(getString(R.string.room_owner_or_sub_host_only))
        }
    }

    /**
     * 展示国家选择对话框
     */
    @SuppressLint("CheckResult")
    fun showCountrySelectDialog() {
        // With an empty list, the dialog is never shown.
        if (countryList.isEmpty()) return // 没有国家可选

        // 获取当前选定的索引
        val currentCountry = vb.tvRoomCountryValue.text?.toString() ?: ""
        // The displayed text may equal either a country's name or its code. For example, a blank
        // country field matches nothing, so the index is -1 and the next line resets it to 0.
        var selectedIndex = countryList.indexOfFirst { it.name == currentCountry || it.code == currentCountry }
        if (selectedIndex < 0) selectedIndex = 0 // 如果未找到，默认选中第一项
        // A shared mutable holder. The pick listener writes the latest choice into it, and the
        // confirm listener reads it only when the positive button is pressed.
        val chooseIndex = Ref.IntRef().apply { element = selectedIndex }

        val adapter = CountryListAdapter(this, countryList, selectedIndex)

        val alertDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.room_country))
            .setSingleChoiceItems(adapter, selectedIndex, CountryPickListener(chooseIndex, adapter))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm, CountryConfirmListener(this, chooseIndex, currentCountry))
            .create()

        // Stops a stray outside tap from dropping the selection. Only the buttons or the back key
        // close the dialog.
        alertDialog.setCanceledOnTouchOutside(false)

        // The list view only exists once the dialog is shown, so scrolling to the current entry
        // waits for the show event.
        alertDialog.setOnShowListener {
            // 滚动到当前选中项
            alertDialog.listView?.setSelection(selectedIndex)
        }

        alertDialog.show()
    }

    fun tryGetRoomUid(): String? {
        // Returns null when there is no cached room or it has no uid. In that case it also
        // dismisses the loading dialog, so the caller can simply stop.
        return RoomDataManager.mRoomInfo?.roomUid ?: let {
            getLoadingDialog().dismiss()
            return null
        }
    }

    suspend fun updateRoomInfo(
        req: UpdateRoomInfoReq,
        fluBack: Boolean = false,
        action: (RoomInfoBean) -> Unit
    ) {
        // 获取请求参数
        val reqParams = AppJsonTools.dataClassToHashMap(req) ?: let {
            // If the request cannot be turned into a map, no request is sent and action is never
            // called.
            getLoadingDialog().dismiss()
            return
        }
        RxHttp
            .postForm("/api/room/updateRoomInfo")
            .addAll(reqParams)
            .toResponse<RoomInfoBean>()
            .awaitResult()
            .onSuccess {
                // Only when fluBack is true does the server's reply replace the cached room. The
                // cache is updated before the event is posted, so subscribers read the new data.
                if (fluBack) {
                    // 保存房间信息、通知房间状态发生改变
                    RoomDataManager.mRoomInfo = it.toRoomInfoModel()
                    EventBus.getDefault().post(EBUpdateRoom())
                }
                // The dialog is dismissed before action runs, so action may open further UI
                // without the loading dialog still showing.
                getLoadingDialog().dismiss()
                action.invoke(it)
            }
            .onFailure {
                // On failure the server or error message is shown and action is not called.
                ToastTools.show(it.getMsg())
                getLoadingDialog().dismiss()
            }
    }
}
