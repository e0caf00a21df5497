/*
 * Loads the startup configuration in the activity's lifecycle scope, chooses a parser from the
 * result type and awaits the request with retry. A successful response goes to AppConfigManager
 * first; then a blocked account posts a logout event and closes the activity. A failure only shows
 * a toast, which reads "null" when the error has no message.
 */
package com.zallatix.live.ui

import androidx.lifecycle.lifecycleScope
import com.zallatix.live.common.events.EBLogoutEvent
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.AppConfigResp
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

// 获取系统配置参数
@OptIn(ExperimentalStdlibApi::class)
fun MainActivity.initAppConfig() {
    lifecycleScope.launch {
        val type: Type = typeOf<AppConfigResp>().javaType
        // OkResponse<T> 时按内层类型 T 解析
        val actualType: Type = (if (type is ParameterizedType && type.rawType == OkResponse::class.java) {
            type.actualTypeArguments[0]
        } else {
            null
        }) ?: type
        val responseParser = ResponseParser<Any>(actualType)
        @Suppress("UNCHECKED_CAST")
        val parser = (if (actualType != type) OkResponseParser(responseParser) else responseParser) as Parser<AppConfigResp>
        val request = RxHttp.get("/api/app/config/startup").toAwait(parser).retry()
        runCatching {
            request.await()
        }.onSuccess { resp ->
            AppConfigManager.init(config = resp)
            // A null flag counts as not blocked.
            val blocked = resp.blockBySystem == true
            if (blocked) {
                EventBus.getDefault().post(EBLogoutEvent())
                finish()
                return@launch
            }
        }.onFailure { e ->
            ToastTools.show(e.message.toString())
        }
    }
}
