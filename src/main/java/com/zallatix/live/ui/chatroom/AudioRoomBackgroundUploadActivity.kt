/*
 * Lets a user choose a PNG or GIF room background, preview it, pick a rental length and pay to
 * upload it. The type sheet sets bgFileType, clears any earlier pick and opens the system photo
 * picker. A PNG goes through UCrop and comes back in onActivityResult, while a GIF is copied
 * straight away; both paths end in previewBackground, which stores imagePath and reveals the price
 * section. Submit asks for confirmation, uploads the file with OssManager, then posts the returned
 * URL with type, days, price and room uid. bgFileType, days, imagePath and currentPrice are shared
 * state, and updatePrice must run after every type or day change so the shown, confirmed and sent
 * price agree.
 */
package com.zallatix.live.ui.chatroom

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.zallatix.live.common.tools.ImageLoaders

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomBackgroundUploadBinding
import com.zallatix.live.common.ext.expandVirtualNavMargin
import com.zallatix.live.common.ext.hide
import com.zallatix.live.common.ext.show
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.PhotoTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.upload.OssManager
import com.zallatix.live.common.widgets.cls.CommonTitleView.TitleViewListener
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.common.widgets.cls.showBottomMenu
import com.zallatix.live.dto.AppConfigResp
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.net.http.getCode
import com.zallatix.live.net.http.getMsg
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.reload.ReloadActivity
import com.yalantis.ucrop.UCrop

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.launch

import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

/**
 * The title bar reports its back button here, and onBackClick simply finishes the screen.
 */
class AudioRoomBackgroundUploadActivity : BaseActivity(), TitleViewListener {
    private val binding: ActivityAudioRoomBackgroundUploadBinding by lazy { ActivityAudioRoomBackgroundUploadBinding.inflate(layoutInflater) }
    /**
     * Empty means nothing has been picked yet; the submit handler and updatePriceContentVisibility
     * both test this before going further.
     */
    private var imagePath: String = ""

    /** 1.png  2.gif*/
    private var bgFileType = 1
    /**
     * Starts at 7, the same value the radio listener's fallback branch gives; it is turned into a
     * string key for the price map and sent as the days query.
     */
    private var days = 7
    /**
     * Set to true by either choice in the type sheet and never reset, so after the first choice
     * only imagePath controls the price section.
     */
    private var hasSelectedType = false
    /**
     * Filled in by updatePrice. The same value appears in the confirm text, is sent as the price
     * query and is subtracted from the local balance on success; it is 0 when the config has no
     * entry.
     */
    private var currentPrice = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.vTitle.setTitle(getString(R.string.room_background_upload_title))
        binding.vTitle.setListener(this)
        val roomInfo = RoomDataManager.mRoomInfo
        // A null room or a blank name both show "-".
        binding.tvPreviewRoomName.text =
            roomInfo?.roomName?.takeIf { it.isNotBlank() } ?: "-"
        // Falls back to RoomDataManager.roomId when no room info is loaded.
        binding.tvPreviewRoomId.text = "ID: ${roomInfo?.roomId ?: RoomDataManager.roomId}"
        ImageTools.loadCircleImage(
            binding.ivPreviewRoomAvatar.context,
            binding.ivPreviewRoomAvatar,
            roomInfo?.roomAvatar,
            R.mipmap.ic_avatar_default
        )
        renderCurrentRoomBackground()
        binding.layoutPriceContent.expandVirtualNavMargin(22f)
        // Shows the cached balance at once, then shows it again once getBalanceInfo's callback
        // runs with fresh data.
        binding.tvMyBalance.text = BalanceManager.balanceCoin.toString()
        lifecycleScope.launch {
            BalanceManager.getBalanceInfo {
                binding.tvMyBalance.text = BalanceManager.balanceCoin.toString()
            }
        }
        binding.flSelectedContainer.setOnClickListener { showTypeSelectSheet() }
        binding.btnPickedImage.setOnClickListener { showTypeSelectSheet() }
        // Any checked id other than the 3-day or 15-day button, the 7-day one included, maps to 7.
        binding.radioGroupDay.setOnCheckedChangeListener { _, checkedId ->
            days = when (checkedId) {
                R.id.radio3Day -> 3
                R.id.radio15Day -> 15
                else -> 7
            }
            updatePrice()
        }
        binding.tvClearPreview.setOnClickListener { showTypeSelectSheet() }
        binding.flSubmit.setOnClickListener {
            // Without a picked image no dialog opens; a toast asks the user to select first.
            if (imagePath.isNotEmpty()) {
                // With currentPrice 500 and days 15 the format arguments are "500" and "15".
                val confirmContent = getString(
                    R.string.buy_item_for_days,
                    currentPrice.toString(),
                    days.toString()
                )
                CustomDialog.show(
                    ConfirmDialogOnBind(
                        getString(R.string.room_background_upload_confirm_title), confirmContent, false, {
                            // Reads imagePath at confirm time, so the confirmed image is the one
                            // that gets uploaded.
                            val path = imagePath
                            // A missing or blank room uid, or a blank path, stops the flow before
                            // any upload and shows a failure toast.
                            val roomUid = intent.getStringExtra("extra_room_uid")
                            if (!roomUid.isNullOrBlank() && path.isNotBlank()) {
                                loadingDialog.show(getString(R.string.uploading))
                                lifecycleScope.launch {
                                    // The upload callback receives the public URL of the stored
                                    // file, and updateRoomBG runs on it in a new coroutine because
                                    // it suspends.
                                    OssManager.uploadFile(
                                        this@AudioRoomBackgroundUploadActivity,
                                        "avatar",
                                        path,
                                        "",
                                        ""
                                    ) { publicUrl ->
                                        lifecycleScope.launch {
                                            updateRoomBG(publicUrl.toString(), roomUid)
                                        }
                                    }
                                }
                            } else {
                                ToastTools.show(getString(R.string.operation_failed))
                            }
                        },
                        R.layout.dialog_confirm
                    )
                ).setMaskColor(getColor(R.color.color_black_60))
                    .setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
            } else {
                ToastTools.show(getString(R.string.room_background_select_first))
            }
        }
    }

    /**
     * GIF mode limits the picker to the image/gif MIME type; PNG mode allows any image.
     */
    fun openPicker() {
        val request = PickVisualMediaRequest.Builder().apply {
            if (bgFileType == 2) {
                setMediaType(ActivityResultContracts.PickVisualMedia.SingleMimeType("image/gif"))
            } else {
                setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
            }
        }.build()
        pickLauncher.launch(request)
    }

    /**
     * Shared end point of the GIF copy and the UCrop result. It records the path that submit will
     * upload and swaps the pick button for the clear control.
     */
    fun previewBackground(imagePath: String) {
        this.imagePath = imagePath
        ImageTools.loadImage(binding.ivPreView.context, binding.ivPreView, imagePath, 8)
        binding.btnPickedImage.hide()
        binding.tvClearPreview.show()
        updatePriceContentVisibility()
    }

    /**
     * Shows the room's current background, or the bundled default when there is no URL, so the
     * preview never keeps an image that was dropped.
     */
    fun renderCurrentRoomBackground() {
        val bg = RoomDataManager.mRoomInfo?.roomBackgroundUrl
        if (bg.isNullOrBlank()) {
            binding.ivPreView.setImageResource(R.drawable.bg_room_def)
        } else {
            ImageTools.loadImage(binding.ivPreView.context, binding.ivPreView, bg, null)
        }
    }

    /**
     * The two branches differ only in bgFileType. Each one clears imagePath so an earlier pick of
     * the other type can't be submitted, hides the price section until a new pick arrives, and
     * then opens the picker.
     */
    fun showTypeSelectSheet() {
        showBottomMenu(
            this,
            arrayOf("PNG", "GIF"),
            getString(R.string.room_background_upload_title),
            { index ->
                if (index == 0) {
                    hasSelectedType = true
                    bgFileType = 1
                    imagePath = ""
                    renderCurrentRoomBackground()
                    binding.btnPickedImage.show()
                    binding.tvClearPreview.hide()
                    updatePriceContentVisibility()
                    updateTypeUI()
                    updatePrice()
                    openPicker()
                } else {
                    hasSelectedType = true
                    bgFileType = 2
                    imagePath = ""
                    renderCurrentRoomBackground()
                    binding.btnPickedImage.show()
                    binding.tvClearPreview.hide()
                    updatePriceContentVisibility()
                    updateTypeUI()
                    updatePrice()
                    openPicker()
                }
            }
        )
    }

    /**
     * Looks up the price by type, then by days. For example, GIF for 15 days reads
     * buyBgPriceMap["2"]["15"], and a missing key at either level gives 0.
     */
    fun updatePrice() {
        currentPrice = AppConfigManager.buyBgPriceMap[bgFileType.toString()]
            ?.get(days.toString()) ?: 0
        binding.tvThemePur.text = getString(
            R.string.room_background_purchase_price_with_coin_icon,
            currentPrice.toString()
        )
    }

    /**
     * Shown only when a type has been chosen and an image has been picked.
     */
    fun updatePriceContentVisibility() {
        binding.layoutPriceContent.visibility = if (hasSelectedType && imagePath.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun updateTypeUI() {
        binding.btnPickedImage.text = getString(
            if (bgFileType == 2) R.string.room_background_choose_gif else R.string.room_background_choose_image
        )
        binding.tvUploadTip.text = getString(
            if (bgFileType == 2) R.string.room_background_upload_tip_gif else R.string.room_background_upload_tip_png
        )
        updatePriceContentVisibility()
    }

    override fun onBackClick(v: View) {
        finish()
    }


    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * activity result API requires. A null result means the picker was dismissed and nothing
     * changes.
     */
    private val pickLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) {
        if (it != null) {
            startCompress(it)
        }
    }

    /**
     * A picked PNG goes through the cropper (to the screen's shape, compressed); a GIF would lose
     * its frames there, so its copy is previewed as it is.
     */
    private fun startCompress(uri: Uri) {
        // A copy failure or a blank result shows a toast and keeps the earlier state.
        if (bgFileType == 2) {
            val path = runCatching { ImageLoaders.getPathByCopyFile(Utils.getApp(), uri) }.getOrDefault("")
            if (path.isBlank()) ToastTools.show(getString(R.string.operation_failed)) else previewBackground(path)
        } else {
            // The crop ratio is height over width; a 2400 by 1080 screen gives about 2.22.
            PhotoTools.startCrop(this, uri, ScreenUtils.getScreenHeight().toFloat() / ScreenUtils.getScreenWidth())
        }
    }

    /**
     * The UCrop result comes back through this callback, not through pickLauncher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                data?.apply {
                    getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)?.let { uri ->
                        val originalPath = try {
                            ImageLoaders.getPathByCopyFile(Utils.getApp(), uri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        Log.i("im_log", "image_path:$originalPath")
                        previewBackground(originalPath.orEmpty())
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun updateRoomBG(
        url: String,
        roomUid: String
    ) {
        // All fields go on the request as query parameters.
        val param = RxHttp.postForm("/api/room/background/upload")
            .apply {
                addQuery("url", url)
                addQuery("isGif", bgFileType == 2)
                addQuery("days", days)
                addQuery("price", currentPrice)
                addQuery("roomUid", roomUid)
            }
        // Unwrap an OkResponse<T> type and parse the body of the response wrapper
        val type: Type = typeOf<Unit>().javaType
        // Unit is not a parameterized type, so the cast yields null, actualType equals type, and
        // the plain ResponseParser is chosen below.
        val actualType: Type = (type as? ParameterizedType)
            ?.takeIf { it.rawType == OkResponse::class.java }
            ?.actualTypeArguments?.get(0)
            ?: type
        val parser = ResponseParser<Unit>(actualType)
        @Suppress("UNCHECKED_CAST")
        val callAwait = param.toAwait(
            (if (actualType != type) OkResponseParser(parser) else parser) as Parser<Unit>
        )
        // runCatching turns network and parse errors into onFailure, which reads a code and
        // message from the throwable.
        runCatching { callAwait.await() }
            .onSuccess {
                loadingDialog.dismiss()
                ToastTools.show(getString(R.string.submitted_successfully_review))
                // Updates the cached balance without fetching, clamped at zero; with 300 coins and
                // a price of 500 it becomes 0, not -200.
                BalanceManager.balanceCoin =
                    (BalanceManager.balanceCoin - currentPrice).coerceAtLeast(0L)
                // The result extra tells the caller to refresh before this screen closes.
                setResult(RESULT_OK, Intent().putExtra("extra_refresh", true))
                finish()
            }
            .onFailure { e ->
                loadingDialog.dismiss()
                val code = e.getCode()
                val msg = e.getMsg()
                when (code) {
                    // This code opens the insufficient-balance dialog, whose confirm button starts
                    // ReloadActivity with tab 0.
                    201001 -> {
                        CustomDialog.show(
                            ConfirmDialogOnBind(
                                "", getString(R.string.Insufficient_balance_tip),
                                false,
                                {
                                    startActivity(
                                        Intent(this@AudioRoomBackgroundUploadActivity, ReloadActivity::class.java).apply {
                                            putExtra("extra_tab", 0)
                                        })
                                },
                                R.layout.dialog_confirm
                            )
                        ).setMaskColor(getColor(R.color.color_black_60))
                            .setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                    }

                    // This code reloads the startup config, re-initialises AppConfigManager and
                    // recomputes the price, so the next submit sends the updated value.
                    10010 -> {
                        loadingDialog.show(getString(R.string.loading))
                        lifecycleScope.launch {
                            val configParam = RxHttp.get("/api/app/config/startup")
                            // Same wrapper-unwrapping logic as in the upload request, applied to
                            // the config response type.
                            val configType: Type = typeOf<AppConfigResp>().javaType
                            val configActualType: Type = (configType as? ParameterizedType)
                                ?.takeIf { it.rawType == OkResponse::class.java }
                                ?.actualTypeArguments?.get(0)
                                ?: configType
                            val configParser = ResponseParser<AppConfigResp>(configActualType)
                            @Suppress("UNCHECKED_CAST")
                            val configAwait = configParam.toAwait(
                                (if (configActualType != configType) OkResponseParser(configParser) else configParser) as Parser<AppConfigResp>
                            )
                            runCatching { configAwait.await() }
                                .onSuccess {
                                    loadingDialog.dismiss()
                                    AppConfigManager.init(it)
                                    updatePrice()
                                    // The purchase itself did not go through, so a failure toast
                                    // is shown even though the config refresh worked; the newly
                                    // shown price lets the user retry.
                                    ToastTools.show(getString(R.string.operation_failed))
                                }
                                .onFailure { configError ->
                                    loadingDialog.dismiss()
                                    // Shows the message from the first failure when there is one,
                                    // otherwise the config error's message.
                                    ToastTools.show(msg ?: configError.message)
                                }
                        }
                    }

                    else -> {
                        // Any other code just shows the message from the first failure.
                        ToastTools.show(msg.toString())
                    }
                }
            }
    }
}
