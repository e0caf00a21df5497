/*
 * Caches the user's coin and diamond balances. getBalanceInfo refreshes them with a GET to
 * /api/balance/get, parsed through RxHttp and the project's ResponseParser.
 */
package com.zallatix.live.manager

import com.zallatix.live.dto.BalanceInfoResp
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpNoBodyParam
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.parse.OkResponseParser

object BalanceManager {

    var balanceCoin: Long = 0 // 金币
    var balanceDiamond: Double = 0.0 // 钻石

    /**
     * 获取余额
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getBalanceInfo(function: () -> Unit) {
        val param = RxHttpNoBodyParam(NoBodyParam("/api/balance/get", Method.GET))
        // BalanceInfoResp is a plain class, so type is not a ParameterizedType and actualType
        // equals type. The plain parser is therefore used, and the OkResponse unwrapping applies
        // only to an OkResponse<T> target.
        val type: Type = typeOf<BalanceInfoResp>().javaType
        // 若声明类型为 OkResponse<T>，则按 T 解析
        val actualType: Type = (type as? ParameterizedType)
            ?.takeIf { it.rawType == OkResponse::class.java }
            ?.actualTypeArguments?.get(0) ?: type
        val parser = ResponseParser<BalanceInfoResp>(actualType)
        val request = param.toAwait(if (actualType != type) OkResponseParser(parser) else parser)
        // Any failure returns silently, leaving both balances unchanged and function uncalled.
        val result = try {
            request.await()
        } catch (e: Throwable) {
            return
        }
        val data = result as BalanceInfoResp
        // A null field keeps its previous value; function runs only after a successful response
        // has been applied.
        balanceCoin = data.balanceCoin ?: balanceCoin
        balanceDiamond = data.balanceDiamond ?: balanceDiamond
        function.invoke()
    }

}
