/*
 * Holds app-wide settings in a process-wide singleton whose fields other code reads and writes
 * directly. init copies a server AppConfigResp into most of them. Fields init does not touch, such
 * as the lucky bag settings, fingerprint and kickout times, keep their declared defaults unless
 * assigned from outside.
 */
package com.zallatix.live.manager

import com.zallatix.live.dto.AppConfigResp
import com.zallatix.live.dto.RoomEmoticonPriceResp
import com.zallatix.live.dto.RoomEmoticonUploadRuleResp

object AppConfigManager {
    // 用户ip所在国家
    var clientCountryCode = ""
    // 国家列表
    var countryList: List<Any>? = null
    // 在房间内离开房间多久踢出
    val kickoutRoomTime = mutableListOf(1L, 2L, 24L, 72L, 168L, 720L)

    // 语音房内 幸运礼物个数列表
    var luckyBagAmountList: List<Int> = listOf()

    // 等待多久开奖
    var luckBagWaitingSec = 0

    // 最小中奖人数
    var luckBagRecipientMin = 0

    // 最大中奖人数
    var luckBagRecipientMax = 0

    // 指纹
    var fingerprint: String = ""

    // 收音音量
    var recordingSignalVolume = 90

    // 放音音量
    var playbackSignalVolume = 90

    // 用户协议 url
    var userAgreement = ""

    // 隐私协议 url
    var privacyPolicy = ""

    // 图片前缀
    var picHost = ""

    var rtcAppId: String = ""

    var roomEmoticonUploadRules: List<RoomEmoticonUploadRuleResp> = listOf()
    var roomEmoticonPriceList: List<RoomEmoticonPriceResp> = listOf()

    /**
     * Null strings become "" and null lists or maps become empty, so only countryList can end up
     * null. Calling init again overwrites each copied field with the new response.
     */
    fun init(config: AppConfigResp) {
        clientCountryCode = config.userCountry ?: ""
        countryList = config.homeCountryList
        userAgreement = config.userAgreement ?: ""
        privacyPolicy = config.privacyPolicy ?: ""
        picHost = config.picHost ?: ""
        rtcAppId = config.rtcAppId ?: ""
        buyBgPriceMap = config.roomBgPrice ?: mapOf()
        roomEmoticonUploadRules = config.roomEmoticonUploadRules ?: emptyList()
        roomEmoticonPriceList = config.roomEmoticonPriceList ?: emptyList()

        // A volume changes only when the response carries one; otherwise the current value is
        // kept, which starts at 90.
        config.recordingSignalVolume?.let { recordingSignalVolume = it.toInt() }
        config.playbackSignalVolume?.let { playbackSignalVolume = it.toInt() }
    }

    /**
     * 购买背景相关
     */
    var buyBgPriceMap: Map<String, Map<String, Int>> = mapOf()
    val roomBackgroundMapper = HashMap<Any, Any>()

}
