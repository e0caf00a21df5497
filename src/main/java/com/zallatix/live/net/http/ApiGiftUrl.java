/*
 * Server paths grouped by feature: the gift menu, backpack and send; red packet config, send,
 * grab, detail and claim list; the store's other-gift list and timed purchase; and custom
 * emoticons with listing, upload and deletion. The emoticon paths live under "/api/emotion/"
 * though they sit with the gift paths here. Every value is a compile-time constant, so Java copies
 * it into each caller at build time, and a changed path takes effect only in recompiled code.
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 礼物相关
 */
@StabilityInferred(parameters = 1)
public final class ApiGiftUrl {
    /**
     * Read by Compose; 0 flags the class stable.
     */
    public static final int $stable = 0;
    /**
     * Created once at class load; it carries no state of its own.
     */
    public static final ApiGiftUrl INSTANCE = new ApiGiftUrl();

    /**
     * 获取礼物菜单信息
     */
    @NotNull
    public static final String GIFT_MENU_INFO = "/api/roomGift/menuList";
    /**
     * 查询背包礼物信息
     */
    @NotNull
    public static final String GIFT_BACKPACK = "/api/roomGift/backpack";
    /**
     * 发送礼物
     */
    @NotNull
    public static final String SEND_GIFT = "/api/roomGift/send";
    /**
     * 获取红包设置信息
     */
    @NotNull
    public static final String REDBACK_SETTING = "/api/redPacket/config";
    /**
     * 发送红包
     */
    @NotNull
    public static final String REDBACK_SEND = "/api/redPacket/send";
    /**
     * 抢红包
     */
    @NotNull
    public static final String REDBACK_GRAB = "/api/redPacket/rob";
    /**
     * 查询红包及领取结果
     */
    @NotNull
    public static final String REDBACK_CHECK = "/api/redPacket/detail";
    /**
     * 查询红包领取列表
     */
    @NotNull
    public static final String REDBACK_LIST = "/api/redPacket/list";

    /**
     * 获取商店其他礼物列表
     */
    @NotNull
    public static final String STORE_OTHER_GIFT_LIST = "/api/roomGift/other/list";

    /**
     * 购买有期限其他礼物
     */
    @NotNull
    public static final String STORE_BUY_OTHER_GIFT = "/api/roomGift/buy";

    /**
     * 查询我的消息自定义表情列表
     */
    @NotNull
    public static final String GET_EMO_CUSTOM_LIST = "/api/emotion/customList";
    /**
     * 查询表情列表
     */
    @NotNull
    public static final String GET_EMO_LIST = "/api/emotion/list";
    /**
     * 上传表情
     */
    @NotNull
    public static final String UPLOAD_EMO = "/api/emotion/upload";
    /**
     * 删除表情
     */
    @NotNull
    public static final String DELETE_EMO = "/api/emotion/delete";

    /**
     * Private, so callers use the static fields or INSTANCE.
     */
    private ApiGiftUrl() {}
}
