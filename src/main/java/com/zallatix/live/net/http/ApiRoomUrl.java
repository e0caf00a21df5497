/*
 * Server paths for joining and running rooms: the home and "my" tab listings, single-room and
 * own-room info, password checks, creating and joining, updating info and backgrounds (preset list
 * and upload), sharing as text or to a friend, searching, and the treasure box. Two are heartbeat
 * paths, the CP-partner one and the keep-alive ping. Each string is a compile-time constant that
 * Java inlines into callers at build time, so an edited path reaches only code that is recompiled.
 */
package com.zallatix.live.net.http;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 房间相关
 */
@StabilityInferred(parameters = 1)
public final class ApiRoomUrl {
    /**
     * Read by Compose; 0 marks the class stable, which holds because the class has only immutable
     * constants.
     */
    public static final int $stable = 0;
    /**
     * Eagerly created when the class loads; it has no fields of its own to hold state.
     */
    public static final ApiRoomUrl INSTANCE = new ApiRoomUrl();

    /**
     * 获取主页房间列表
     */
    @NotNull
    public static final String HOME_ROOM_LIST = "/api/home/room/list";
    /**
     * 获取我的tab房间列表
     */
    @NotNull
    public static final String GET_MY_TAB_ROOM_LIST = "/api/home/my/relativeRoom";
    /**
     * 查询单个房间信息
     */
    @NotNull
    public static final String GET_ROOM_INFO = "/api/room/getRoomInfo";
    /**
     * 查询我的房间数据
     */
    @NotNull
    public static final String GET_MY_ROOM_INFO = "/api/home/myRoom";

    /**
     * 检查是否有房间密码
     */
    @NotNull
    public static final String CHECK_ROOM_PASSWORD = "/api/room/checkPassword";
    /**
     * 房间CP搭子心跳
     */
    @NotNull
    public static final String COUPLE_DEAL = "/api/room/couple/deal";
    /**
     * 房间分享文本
     */
    @NotNull
    public static final String SHARE_ROOM = "/api/room/share/text";
    /**
     * 分享房间到好友
     */
    @NotNull
    public static final String SHARE_ROOM_TO_FRIEND = "/api/room/share/friend";
    /**
     * 更新房间信息
     */
    @NotNull
    public static final String UPDATE_ROOM_INFO = "/api/room/updateRoomInfo";
    /**
     * 房间背景预设列表
     */
    @NotNull
    public static final String ROOM_BACKGROUND_LIST = "/api/room/background/allList";
    /**
     * 房间背景上传
     */
    @NotNull
    public static final String ROOM_UPLOAD_BACKGROUND = "/api/room/background/upload";

    /**
     * 查询房间宝箱
     */
    @NotNull
    public static final String TREASURE_BOX_DETAIL = "/api/treasureBox/detail";

    /**
     * 搜索房间
     */
    @NotNull
    public static final String SEARCH_ROOM = "/api/search/room";

    /**
     * 房间保活心跳
     */
    @NotNull
    public static final String PING_ROOM = "/api/room/ping";

    /**
     * 创建我的房间
     */
    @NotNull
    public static final String CREATE_MY_ROOM = "/api/room/createMyRoom";

    /**
     * 加入房间
     */
    @NotNull
    public static final String ENTER_ROOM = "/api/room/join";

    /**
     * Private, so INSTANCE stays the single instance.
     */
    private ApiRoomUrl() {}
}
