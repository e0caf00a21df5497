package com.zallatix.live.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zallatix.live.dto.AllMessageCountResp
import com.zallatix.live.net.http.ApiChatUrl
import com.zallatix.live.net.http.ApiUrl
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addHeader
import com.zallatix.live.rxhttp.toAwaitResponse

/**
 * Total unread private chat messages, shown as the badge of the chat tab.
 */
object MessageCountManager {
    private val count = MutableLiveData(0)
    val allMessageCount: LiveData<Int> = count

    /** Safe from any thread; observers get the value on the main thread. */
    fun updateCount(newCount: Int) {
        count.postValue(newCount)
    }

    /** Asks the IM server for the unread total; a failed request keeps the current count. */
    suspend fun refreshCount() {
        if (!AuthManager.isLogin()) return
        runCatching {
            RxHttp.postJson(ApiUrl.getRealApiUrl(ApiChatUrl.GET_ALL_MESSAGE_COUNT))
                .addHeader(AuthManager.accessToken)
                .toAwaitResponse<AllMessageCountResp?>()
                .await()
        }.onSuccess { resp ->
            updateCount(resp?.new_msg_num ?: 0)
        }
    }
}
