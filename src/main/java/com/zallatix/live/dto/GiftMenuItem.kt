package com.zallatix.live.dto

import java.io.Serializable

data class GiftMenuItem(
    var isSelected: Boolean = false,

    /**
     * Basic gift type
     * @see BASE_GIFT_TYPE_LUCKY
     * @see BASE_GIFT_TYPE_CUSTOM
     * @see BASE_GIFT_TYPE_FUNNY
     * @see GiftMenuItem.isFunnyGift
     * @see GiftMenuItem.isCustomGift
     */
    var giftType: Int = 0,

    /**
     * Gift Name
     */
    var giftName: String = "",
    /**
     * Gift ID
     */
    var giftId: Int = 0,
    /**
     * Gift image resource
     */
    var giftUrl: String = "",
    /**
     * Cost of Gift
     */
    var coinPrice: Int = 0,

    /**
     * VAP文件地址
     */
    var vapUrl: String = "",
    /**
     * 是否有动效
     */
    var hasVap: Int = 0,

    var expAddon: Long = 0L,

    /**
     * 礼物动画类型
     * @see isSVGAAnimation
     * @see isMp4Animation
     */
    var effectType: Int = 0,

    /**
     * 头像地址
     */
    var avatar: String = "",
    /**
     * 背包数量
     */
    var countNum: Long = 0L,
    /**
     * 是否专属礼物，单独发送
     */
    var isSpecialGift: Boolean? = null,
    /**
     * 是否CP礼物，单独发送
     */
    var isCpGift: Boolean? = null,

    var isAllGift: Int = 0,

    var giftLevel: Int = 0,
    var giftLevelList: List<GiftLevelBean>? = null,
) : Serializable {

    companion object {
        const val BASE_GIFT_TYPE_LUCKY = 10
        const val BASE_GIFT_TYPE_CUSTOM = 11
        const val BASE_GIFT_TYPE_FUNNY = 15
        /**
         * isBackpackGift does not use this value; it goes by countNum > 0 instead.
         */
        const val BASE_GIFT_TYPE_BACKPACK = -1
    }

    /**
     * 是否背包礼物
     */
    val isBackpackGift: Boolean
        get() = countNum > 0

    /**
     * effectType 2 means MP4 and 1 means SVGA; any other value, including the default 0, matches
     * neither.
     */
    val isMp4Animation: Boolean
        get() = effectType == 2

    /**
     * Only an explicit true in either flag counts, so a null isSpecialGift or isCpGift is treated
     * as false, and such gifts must be sent singly.
     */
    val isSingleSendOnlyGift: Boolean
        get() = isSpecialGift == true || isCpGift == true

    val isSVGAAnimation: Boolean
        get() = effectType == 1

    /**
     * 是否自定义礼物
     * @see BASE_GIFT_TYPE_CUSTOM
     */
    val isCustomGift: Boolean
        get() = giftType == BASE_GIFT_TYPE_CUSTOM

    val isFunnyGift: Boolean
        get() = giftType == BASE_GIFT_TYPE_FUNNY
}
