/*
 * Wraps the room sub-host and lucky bag HTTP endpoints as suspend functions that report through
 * callbacks instead of returning values or throwing. Each method builds an RxHttp request and
 * resolves the Java type of the result it expects. It then picks a parser, awaits the response and
 * casts it, all inside runCatching. On success the parsed value goes to onSuccess, and a caught
 * throwable is turned into a message, plus a code for the two send/grab calls, for onFail. The
 * send and list calls read the current room id from RoomDataManager when they run, so it must
 * already be set.
 */
package com.zallatix.live.service

import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.dto.LuckyBagDetailsResp
import com.zallatix.live.dto.LuckyBagListResp
import com.zallatix.live.dto.LuckyBagSettingResp
import com.zallatix.live.dto.RoomSubHostAdminResp
import com.zallatix.live.dto.RoomSubHostResp
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.net.http.getCode
import com.zallatix.live.net.http.getMsg
import com.zallatix.live.rxhttp.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.lang.reflect.ParameterizedType

import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser

/**
 * The opt-in is required because typeOf(...).javaType is experimental stdlib API, and every method
 * uses it to build its parser.
 */
@OptIn(ExperimentalStdlibApi::class)
object SubHostService {

    /**
     * Sends a GET with roomUid and page as query parameters and passes the parsed admin/sub-host
     * list to onSuccess.
     */
    suspend fun getRoomAdminOrSubHostList(
        roomUid: String,
        page: Int,
        sid: String = "",
        onSuccess: (res: RoomSubHostAdminResp) -> Unit,
        onFail: (msg: String) -> Unit
    ) {
        runCatching {
            val request = RxHttp.get("/api/roomSubHost/adminSubHostList")
                .addQuery("roomUid", roomUid)
                .addQuery("page", page)
                .apply {
                    // A blank sid, such as the default, is left out of the query entirely rather
                    // than sent empty.
                    if (sid.isNotBlank()) addQuery("sid", sid)
                }
            // 响应类型若为 OkResponse<T>，则按 T 解析后再包装
            val type = typeOf<RoomSubHostAdminResp>().javaType
            // Here the type is the plain class RoomSubHostAdminResp, not a ParameterizedType, so
            // the safe cast gives null and dataType falls back to type itself.
            val dataType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<RoomSubHostAdminResp>(dataType)
            // dataType differs from type only when the OkResponse unwrapping above happened, so in
            // this method the plain parser is chosen and its result is cast straight to
            // RoomSubHostAdminResp.
            request
                .toAwait(if (dataType != type) OkResponseParser(parser) else parser)
                .await() as RoomSubHostAdminResp
        }.onSuccess {
            onSuccess.invoke(it)
        }.onFailure {
            // getMsg reduces any caught throwable, whether a network error or a parse failure, to
            // the string the caller shows or logs.
            onFail.invoke(it.getMsg())
        }
    }


    //添加子主持
    suspend fun setRoomSubHost(
        roomId: String,
        sid: String,
        isOpen: Boolean,
        onSuccess: (res: RoomSubHostAdminResp) -> Unit,
        onFail: (msg: String) -> Unit
    ) {
        // Although this is a form POST, roomId, sid and status go on the URL through addQuery, and
        // isOpen is encoded as 1 or 0.
        runCatching {
            val request = RxHttp.postForm("/api/roomSubHost/set")
                .addQuery("roomId", roomId)
                .addQuery("sid", sid)
                .addQuery("status", if (isOpen) 1 else 0)
            val type = typeOf<RoomSubHostAdminResp>().javaType
            val dataType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<RoomSubHostAdminResp>(dataType)
            request
                .toAwait(if (dataType != type) OkResponseParser(parser) else parser)
                .await() as RoomSubHostAdminResp
        }.onSuccess {
            onSuccess.invoke(it)
        }.onFailure {
            onFail.invoke(it.getMsg())
        }
    }

    //查看房间是否有子主持
    suspend fun getAllRoomSubHostList(
        roomUid: String,
        onSuccess: (res: RoomSubHostResp?) -> Unit,
    ) {
        // 失败时不回调
        runCatching {
            // Only the room owner's uid is sent, and the result tells whether the room has any
            // sub-host.
            val request = RxHttp.get("/api/roomSubHost/allList")
                .addQuery("roomUid", roomUid)  // 房间主播id
            val type = typeOf<RoomSubHostResp>().javaType
            val dataType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<RoomSubHostResp>(dataType)
            // A null body would fail the non-null cast, and that failure, like every other, is
            // dropped, so onSuccess never actually receives null.
            request
                .toAwait(if (dataType != type) OkResponseParser(parser) else parser)
                .await() as RoomSubHostResp
        }.onSuccess {
            onSuccess.invoke(it)
        }
    }

    // 获取红包配置
    suspend fun getLuckyBagConfig(
        onSuccess: (resp: LuckyBagSettingResp) -> Unit,
        onFail: (msg: String) -> Unit
    ) {
        kotlin.runCatching {
            // The config request takes no parameters, and it is one of only two calls here, with
            // the list call, that add retry() before await.
            val request = RxHttp.get("/api/redPacket/config")
            val type = typeOf<LuckyBagSettingResp>().javaType
            val dataType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<LuckyBagSettingResp>(dataType)
            request
                .toAwait(if (dataType != type) OkResponseParser(parser) else parser)
                .retry()
                .await() as LuckyBagSettingResp
        }.onSuccess {
            onSuccess(it)
        }.onFailure {
            onFail(it.getMsg())
        }
    }


    // 发送红包，接收人 和数量 的方法
    suspend fun sendLuckyBack(
        recipient: Int,
        amount: Int,
        onSuccess: () -> Unit,
        onFail: (code: Int, msg: String) -> Unit
    ) {
        runCatching {
            // The room id is read at call time, so a send made before RoomDataManager holds the
            // current room targets whatever id it has.
            val roomId = RoomDataManager.roomId
            // recipient, amount and roomId are sent as form body fields through add, unlike
            // setRoomSubHost, which puts its values in the query.
            val request = RxHttp.postForm("/api/redPacket/send")
                .add("recipient", recipient)
                .add("amount", amount)
                .add("roomId", roomId)
            // The Unit type is not parameterized, so the plain parser is used, and the awaited
            // value is discarded because onSuccess takes no arguments.
            val type = typeOf<Unit>().javaType
            val dataType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<Unit>(dataType)
            request
                .toAwait(if (dataType != type) OkResponseParser(parser) else parser)
                .await()
        }.onSuccess {
            onSuccess()
        }.onFailure {
            // The server code is passed along with the message so callers can tell failure kinds
            // apart, for example when a send is refused.
            onFail.invoke(it.getCode(), it.getMsg())
        }
    }

    // 红包列表
    suspend fun getLuckyBagList(
        onSuccess: (resp: LuckyBagListResp) -> Unit,
        onFail: (msg: String) -> Unit
    ) {
        kotlin.runCatching {
            // The list is scoped to whichever room id RoomDataManager holds at call time.
            val roomId = RoomDataManager.roomId
            val request = RxHttp.get("/api/redPacket/list")
                .addQuery("roomId", roomId)
            val type = typeOf<LuckyBagListResp>().javaType
            val dataType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<LuckyBagListResp>(dataType)
            request
                .toAwait(if (dataType != type) OkResponseParser(parser) else parser)
                .retry()
                .await() as LuckyBagListResp
        }.onSuccess {
            onSuccess(it)
        }.onFailure {
            onFail(it.getMsg())
        }
    }

    // 查看红包详情
    suspend fun checkLuckBagIfGrab(
        pocketId: Long,// 检查是否抢过这个红包
        onSuccess: (resp: LuckyBagDetailsResp) -> Unit,
        onFail: (msg: String) -> Unit
    ) {
        kotlin.runCatching {
            // pocketId is sent as the id query, and the returned details are what callers use to
            // see whether this bag was already grabbed.
            val request = RxHttp.get("/api/redPacket/detail")
                .addQuery("id", pocketId)
            val type = typeOf<LuckyBagDetailsResp>().javaType
            val dataType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<LuckyBagDetailsResp>(dataType)
            request
                .toAwait(if (dataType != type) OkResponseParser(parser) else parser)
                .await() as LuckyBagDetailsResp
        }.onSuccess {
            onSuccess(it)
        }.onFailure {
            onFail(it.getMsg())
        }
    }

    // 领取红包的方法
    suspend fun grabLuckBag(
        pocketId: Long,// 红包id
        onSuccess: () -> Unit,
        onFail: (code: Int, msg: String) -> Unit
    ) {
        runCatching {
            // A grab posts only the bag id as a form field, and the response carries no data
            // beyond success or a failure code.
            val request = RxHttp.postForm("/api/redPacket/rob")
                .add("id", pocketId)
            val type = typeOf<Unit>().javaType
            val dataType = (type as? ParameterizedType)
                ?.takeIf { it.rawType == OkResponse::class.java }
                ?.actualTypeArguments?.get(0) ?: type
            val parser = ResponseParser<Unit>(dataType)
            request
                .toAwait(if (dataType != type) OkResponseParser(parser) else parser)
                .await()
        }.onSuccess {
            onSuccess()
        }.onFailure {
            // As in sendLuckyBack, both code and message reach onFail, so the caller can react to
            // specific server codes returned for the grab.
            onFail.invoke(it.getCode(), it.getMsg())
        }
    }

}
