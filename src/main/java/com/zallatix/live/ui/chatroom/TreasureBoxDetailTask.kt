/*
 * Fetches treasure box detail for a room with RxHttp on the IO scope and stores each result in
 * treasureBoxDetailCache. The dialog is rendered only when the call was made with loading shown. A
 * failure dismisses that loading dialog, and it shows a toast only when nothing has been cached
 * yet, so a failed refresh stays silent once any detail exists.
 */
package com.zallatix.live.ui.chatroom

import com.zallatix.live.rxhttp.addQuery
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.TreasureBoxBackBoxResp
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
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
 * 拉取宝箱详情数据
 *
 * @param roomUid 房间 UID
 * @param shouldShowLoading 是否显示加载动画
 */
@OptIn(ExperimentalStdlibApi::class)
fun AudioRoomActivity.showTreasureBoxDetailDialog(roomUid: String, shouldShowLoading: Boolean) {
    coroutineScopeIo.launch {
        runCatching {
            // 目标类型为 OkResponse<T> 时按 T 解析，再用 OkResponseParser 包装
            val type: Type = typeOf<TreasureBoxBackBoxResp>().javaType
            // TreasureBoxBackBoxResp has no type arguments, so its type is not parameterized,
            // actualType equals type, and the plain ResponseParser is used; OkResponseParser wraps
            // it only for an OkResponse<T> target.
            val actualType: Type = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0)
                ?: type
            val parser = ResponseParser<Any>(actualType)
            @Suppress("UNCHECKED_CAST")
            val actualParser = (if (actualType == type) parser else OkResponseParser(parser))
                as Parser<TreasureBoxBackBoxResp>
            RxHttp.get("/api/treasureBox/detail")
                .addQuery("roomUid", roomUid)
                .toAwait(actualParser)
                .await()
        }.onSuccess { data ->
            treasureBoxDetailCache = data
            // Without loading, the call only refreshes the cache and shows no dialog.
            if (shouldShowLoading) {
                loadingDialog.dismiss()
                renderTreasureBoxDetailDialog(data)
            }
        }.onFailure {
            if (shouldShowLoading) {
                loadingDialog.dismiss()
            }
            if (treasureBoxDetailCache == null) {
                ToastTools.show(it.message ?: getString(R.string.something_wrong))
            }
        }
    }
}
