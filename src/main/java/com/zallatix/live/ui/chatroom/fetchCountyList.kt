/*
 * Loads the country list from the server and replaces the activity's list with it, sorted by name
 * or code. It then caches the list with a timestamp in preferences, closes the loading dialog and
 * calls onLoaded. On failure it shows the error text and closes the dialog without calling
 * onLoaded.
 */
package com.zallatix.live.ui.chatroom

import com.blankj.utilcode.util.SPUtils
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.CountryRegionResp
import com.zallatix.live.net.http.getMsg
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import kotlin.coroutines.cancellation.CancellationException

suspend fun fetchCountyList(
    activity: AudioRoomConfigActivity,
    onLoaded: AudioRoomConfigCallback
) {
    // runCatching also catches coroutine cancellation, so a cancelled request is rethrown before the
    // failure toast.
    var result: Result<List<CountryRegionResp>> = runCatching {
        RxHttp.get("/api/user/country/list").toAwaitResponse<List<CountryRegionResp>>().await()
    }

    result.onSuccess {
        var out = it
        activity.countryList.clear()
        activity.countryList.addAll(out)
        if (activity.countryList.size > 1) {
            // Entries without a name sort by their code, and both keys are compared as plain
            // strings.
            activity.countryList.sortBy { it.name ?: it.code.orEmpty() }
        }
        SPUtils.getInstance("").put("chat_room_country_cache_time", System.currentTimeMillis())
        SPUtils.getInstance("")
            .put("chat_room_country_cache", AppJsonTools.toJsonString(activity.countryList))
        // The dialog closes after the cache is written and before onLoaded runs.
        activity.loadingDialog.dismiss()
        onLoaded.invoke()
    }.onFailure {
        if (it is CancellationException) throw it
        ToastTools.show(it.getMsg())
        activity.loadingDialog.dismiss()
    }
}
