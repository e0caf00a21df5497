/*
 * Runs one room-settings action chosen by kind. Kind 0 inflates and returns the screen's view
 * binding. The other kinds open editors, confirmation dialogs or image pickers against
 * AudioRoomConfigActivity and return Unit. Text edits go through AudioRoomConfigInputCallback.
 * Password unlock and country loading show the activity's loadingDialog before launching
 * coroutines on its lifecycleScope.
 */
package com.zallatix.live.ui.chatroom

import android.content.DialogInterface
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomConfigBinding
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.AppInputPopupView
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.common.widgets.cls.SignInPopupView
import com.zallatix.live.dto.CountryRegionResp
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.manager.UserManager
import kotlinx.coroutines.launch

/**
 * Instances act as plain no-argument functions, so an action can be passed wherever a callback is
 * needed, as kinds 5 and 6 are below.
 */
internal class AudioRoomConfigAction(
    private val activity: AudioRoomConfigActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return ActivityAudioRoomConfigBinding.inflate(activity.layoutInflater)
            1 -> {
                // The announcement shown in the editor is also handed to the callback, which then
                // skips the request when the submitted text equals it.
                val current = RoomDataManager.mRoomInfo?.roomNotice.orEmpty()
                AppInputPopupView.show(
                    activity,
                    activity.getString(R.string.room_announcement),
                    current,
                    5,
                    180,
                    forbidLeadingSpace = true,
                    leadingSpaceError = activity.getString(R.string.somthing_no_edge_space, activity.getString(R.string.room_announcement)),
                    lengthError = activity.getString(R.string.somthing_length_limit, activity.getString(R.string.room_announcement)),
                    onFallback = { AudioRoomConfigInputCallback(current, activity, 1).invoke(it) }
                )
            }
            2 -> {
                // countries is the activity's own mutable list, so filling it here also fills what
                // the dialog and the country listeners index into.
                val countries = activity.countryList
                if (countries.isEmpty()) {
                    // The cached country list is only used while it is still fresh
                    val cachedAt = SPUtils.getInstance("").getLong("chat_room_country_cache_time", 0L)
                    // A missing timestamp reads as 0, so the age equals the current epoch time and
                    // the cache counts as stale unless countryCacheDuration exceeds that.
                    val fresh = System.currentTimeMillis() - cachedAt <= activity.countryCacheDuration
                    val cached = if (fresh) {
                        // An empty stored string becomes null and is treated like no cache.
                        SPUtils.getInstance("").getString("chat_room_country_cache", "").ifEmpty { null }
                    } else {
                        null
                    }
                    var ready = false
                    if (cached != null) {
                        val parsed = AppJsonTools.parseJsonList(CountryRegionResp::class.java, cached)
                        if (parsed != null) {
                            countries.clear()
                            countries.addAll(parsed.filterNotNull())
                            if (countries.size > 1) {
                                // Entries without a name sort by their code, e.g. a null name with
                                // code "FR" sorts as "FR".
                                countries.sortBy { it.name ?: it.code.orEmpty() }
                            }
                            // A cache that fails to parse or parses to an empty list leaves ready
                            // false and falls through to the fetch.
                            ready = countries.isNotEmpty()
                        }
                    }
                    if (!ready) {
                        // Fetch the list from the server, then show the dialog
                        val callback = AudioRoomConfigAction(activity, 6)
                        activity.loadingDialog.show()
                        activity.lifecycleScope.launch {
                            fetchCountyList(activity, callback)
                        }
                        // Returning here keeps the dialog from opening over an empty list while
                        // the fetch runs.
                        return Unit
                    }
                }
                activity.showCountrySelectDialog()
            }
            // An empty password label is read as no password set, so the user is asked for one;
            // otherwise a confirmation offers to clear it through kind 5.
            3 -> if (activity.vb.tvPrivateValue.text?.toString().orEmpty().isEmpty()) {
                SignInPopupView.show(
                    activity,
                    activity.getString(R.string.set_the_password),
                    {},
                    { password, dialog ->
                        // The prompt is handed over to be closed once the password is sent.
                        (dialog as? DialogInterface)?.dismiss()
                        // Without a room uid nothing is sent and the loading dialog is never
                        // shown.
                        val roomUid = activity.tryGetRoomUid()
                        if (roomUid != null) {
                            activity.loadingDialog.show()
                            // A null password is sent as an empty string, the same value kind 5
                            // uses to unlock.
                            activity.lifecycleScope.launch { UpdateRoomPwdAction(activity, roomUid, password.orEmpty()).run() }
                        }
                    }
                )
            } else {
                CustomDialog.show(
                    ConfirmDialogOnBind(
                        activity.getString(R.string.private_room_label),
                        activity.getString(R.string.unlock_room_confirm),
                        false,
                        { AudioRoomConfigAction(activity, 5).invoke() },
                        R.layout.dialog_confirm
                    )
                ).apply {
                    maskColor = activity.getColor(R.color.color_black_60)
                    refreshUI()
                    dialogImplMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
                }
            }
            4 -> {
                // Room-name edits route to callback kind 0, while announcements above use kind 1.
                val current = RoomDataManager.mRoomInfo?.roomName.orEmpty()
                AppInputPopupView.show(
                    activity,
                    activity.getString(R.string.room_name_label),
                    current,
                    4,
                    25,
                    forbidLeadingSpace = true,
                    leadingSpaceError = activity.getString(R.string.somthing_no_edge_space, activity.getString(R.string.room_name_label)),
                    lengthError = activity.getString(R.string.somthing_length_limit, activity.getString(R.string.room_name_label)),
                    onFallback = { AudioRoomConfigInputCallback(current, activity, 0).invoke(it) }
                )
            }
            5 -> {
                // Clearing the password unlocks the room
                val roomUid = activity.tryGetRoomUid()
                if (roomUid != null) {
                    activity.loadingDialog.show()
                    activity.lifecycleScope.launch { UpdateRoomPwdAction(activity, roomUid, "").run() }
                }
            }
            6 -> activity.showCountrySelectDialog()
            // Kind 7 picks still images only; GIFs use the separate launcher below.
            7 -> activity.pickLauncher.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build()
            )
            else -> if (UserManager.vipLevel < 3) {
                ToastTools.show(activity.getString(R.string.room_avatar_gif_vip_required))
            } else {
                activity.gifPickLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.SingleMimeType("image/gif"))
                        .build()
                )
            }
        }
        return Unit
    }
}
