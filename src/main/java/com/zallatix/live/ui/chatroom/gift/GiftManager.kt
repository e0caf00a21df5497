/*
 * Keeps one shared, flattened list of gift menu items loaded from the server, and finds the level
 * entry for a custom gift. getAllGift sends a GET to the menu-list endpoint and parses the reply
 * into a GiftMenuList. On success it passes that list to setAllGiftList, which merges every
 * category's subList into a single list and stores it in allGiftList. If the request or the
 * parsing fails, the error is swallowed and the earlier list stays in place.
 */
package com.zallatix.live.ui.chatroom.gift

import com.zallatix.live.dto.GiftLevelBean
import com.zallatix.live.dto.GiftMenuItem
import com.zallatix.live.dto.GiftMenuList
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpNoBodyParam

import java.lang.reflect.ParameterizedType

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

object GiftManager {
    @JvmField
    var allGiftList = arrayListOf<GiftMenuItem>()

    /**
     * 获取自定义的礼物
     * */
    @JvmStatic
    fun getCustomGiftLevelListByLevel(gift: GiftMenuItem?): GiftLevelBean? {
        // Only a custom gift with a positive giftLevel qualifies; the first entry matching that
        // level is returned, otherwise null.
        if (gift?.isCustomGift == true && gift.giftLevel > 0) {
            gift.giftLevelList?.forEach { giftLevel ->
                if (giftLevel.level == gift.giftLevel) {
                    return giftLevel
                }
            }
        }
        return null
    }

    @JvmStatic
    fun setAllGiftList(data: GiftMenuList) {
        // A new list is filled and assigned at the end, so the old list object is never changed. A
        // null list or null subList adds nothing, which leaves the result empty.
        val ls = arrayListOf<GiftMenuItem>()
        data.list?.forEach { entity ->
            entity.subList?.forEach { gift ->
                ls.add(gift)
            }
        }
        allGiftList = ls
    }

    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun getAllGift() {
        val param = RxHttpNoBodyParam(NoBodyParam("/api/roomGift/menuList", Method.GET))
        val type = typeOf<GiftMenuList>().javaType
        // an OkResponse<T> target is parsed as T and wrapped afterwards
        val actualType = (type as? ParameterizedType)
            ?.takeIf { it.rawType == OkResponse::class.java }
            ?.actualTypeArguments?.get(0) ?: type
        val parser = ResponseParser<Any>(actualType)
        // GiftMenuList is a plain class, not an OkResponse, so actualType equals type here and the
        // plain ResponseParser is used without wrapping.
        val awaitParser = if (actualType == type) parser else OkResponseParser(parser)
        val await = param.toAwait(awaitParser as Parser<GiftMenuList>)
        // Any failure is caught here, so getAllGift does not throw to its caller.
        runCatching {
            await.await()
        }.onSuccess { data ->
            setAllGiftList(data)
        }
    }
}
